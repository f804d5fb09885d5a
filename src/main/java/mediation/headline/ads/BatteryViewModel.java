/*
 * Handles a dislike choice on an interstitial held by EncodeRules. The ad is taken out of the
 * holder by item key, destroyed if present, and the item is told it closed.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.feed.view.AdItem;

/** The user's dislike of an interstitial drops and closes it. */
public class BatteryViewModel implements TTNativeExpressAd.DislikeInteractionCallback {
    private final EncodeRules holder;
    private final AdItem item;

    public BatteryViewModel(EncodeRules holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        TTNativeExpressAd ad = holder.ads.remove(item.getKey());
        if (ad != null) {
            ad.destroy();
        }
        item.notifyClosed();
    }

    /**
     * Cancelling the dislike dialog leaves the ad as it is.
     */
    @Override
    public void onCancel() {
    }
}
