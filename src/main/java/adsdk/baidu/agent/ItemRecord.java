/*
 * Loads one Baidu rewarded video for an AdItem and relays its lifecycle to the item. A loaded ad
 * is kept in loadedAds by ad id and passed to onLoaded with its price level and a cleanup that
 * drops it from the map again. Failure goes to onError with an empty code; show, click, reward
 * check and play completion are reported to the item, and close also clears openingItem when it is
 * this item.
 */
package adsdk.baidu.agent;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;

import com.baidu.mobads.sdk.api.RewardVideoAd;

/** Baidu rewarded-video agent. */
public class ItemRecord extends BaiduAgent<RewardVideoAd> {

    public void load(final AdItem item) {
        // A one-element array lets the anonymous listener reach the ad that its own constructor
        // call creates; the callbacks read holder[0] only after load() below, which runs after the
        // assignment.
        final RewardVideoAd[] holder = new RewardVideoAd[1];
        holder[0] = new RewardVideoAd(AdManager.sharedInstance().getApplication(), item.getPlacementId(),
                new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onAdLoaded() {
                        loadedAds.put(item.getAdId(), holder[0]);
                        // The Runnable removes this ad from loadedAds; when it runs is up to
                        // onLoaded.
                        onLoaded(item, holder[0].getECPMLevel(), new Runnable() {
                            @Override
                            public void run() {
                                loadedAds.remove(item.getAdId());
                            }
                        });
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        onError(item, "", reason);
                    }

                    @Override
                    public void onAdShow() {
                        item.reportExposure();
                    }

                    @Override
                    public void onAdClick() {
                        item.reportClick();
                    }

                    @Override
                    public void onRewardVerify(boolean verified) {
                        item.setRewardVerified(verified);
                    }

                    @Override
                    public void onPlayCompletion() {
                        item.onAdComplete();
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        item.notifyClosed();
                        // Reference comparison: the opening slot is cleared only when this very
                        // item was the one being shown, so a close for another item leaves it set.
                        if (openingItem == item) {
                            openingItem = null;
                        }
                    }
                });
        holder[0].load();
    }
}
