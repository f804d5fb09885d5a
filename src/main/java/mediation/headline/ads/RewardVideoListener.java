/*
 * Forwards one rewarded video's show, click, completion, reward verification and video error to
 * its AdItem. On close it removes the video from the holder's map, but only when the stored entry
 * is this same ad, and then closes the item.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.feed.view.AdItem;

/** A rewarded video's events, reported on its item; its close drops it and closes the item. */
public class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final VideoAdHolder holder;
    private final AdItem item;
    private final TTRewardVideoAd ad;

    public RewardVideoListener(VideoAdHolder holder, AdItem item, TTRewardVideoAd ad) {
        this.holder = holder;
        this.item = item;
        this.ad = ad;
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
        // Identity check: if a newer video was cached under the same key in the meantime, closing
        // this one leaves the newer entry in place.
        if (holder.ads.get(item.getKey()) == ad) {
            holder.ads.remove(item.getKey());
        }
        item.notifyClosed();
    }

    @Override
    public void onVideoComplete() {
        item.onAdComplete();
    }

    @Override
    public void onVideoError() {
        // The code is an empty string because this callback carries no error code.
        item.notifyShowFailed("", "video error");
    }

    @Override
    public void onRewardVerify(boolean verified, int amount, String name) {
        // The amount and name are ignored; only the verified flag is passed on.
        item.setRewardVerified(verified);
    }

    @Override
    public void onSkippedVideo() {
    }
}
