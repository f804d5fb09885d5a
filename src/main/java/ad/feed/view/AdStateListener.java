/*
 * Callback pair signalling that an ad became ready or failed.
 */
package ad.feed.view;

public interface AdStateListener {
    void onAdReady();
    void onAdFailed();
}
