/*
 * Handles a dislike on a banner. Choosing an option goes through BannerHolder.close, which removes
 * its view, destroys the ad and tells the item it closed. Cancelling does nothing.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.feed.view.AdItem;

/** The user's dislike of a banner closes it. */
public class ExpressDislikeListener implements TTNativeExpressAd.DislikeInteractionCallback {
    private final BannerHolder holder;
    private final AdItem item;

    public ExpressDislikeListener(BannerHolder holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        holder.close(item);
    }

    @Override
    public void onCancel() {
    }
}
