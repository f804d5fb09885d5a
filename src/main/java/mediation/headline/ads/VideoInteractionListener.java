/*
 * Passes a full-screen video's show, bar click and completion to its AdItem. On close it removes
 * the item's key from the Item holder's map before closing the item. Skipping is ignored.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.feed.view.AdItem;

/** A full-screen video's events, reported on its item; its close drops it and closes the item. */
public class VideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final Item holder;
    private final AdItem item;

    public VideoInteractionListener(Item holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onAdShow() {
        item.reportExposure();
    }

    @Override
    public void onAdVideoBarClick() {
        item.reportClick();
    }

    @Override
    public void onAdClose() {
        // The key is removed before notifyClosed runs.
        holder.ads.remove(item.getKey());
        item.notifyClosed();
    }

    @Override
    public void onVideoComplete() {
        item.onAdComplete();
    }

    @Override
    public void onSkippedVideo() {
    }
}
