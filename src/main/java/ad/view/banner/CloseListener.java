/*
 * Callback that BaseAdView.closeAd runs after removing its child views.
 */
package ad.view.banner;

public interface CloseListener {
    void onClose();
}
