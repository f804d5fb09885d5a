/*
 * Loads a Baidu express interstitial for an item and routes the SDK's events back to that item. A
 * load needs the current activity. The loaded ad is stored under the item's ad id and reported
 * through onLoaded, whose loss action removes it again. Closing the ad clears openingItem when it
 * was this item.
 */
package adsdk.baidu.agent;

import android.app.Activity;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

/** Baidu interstitial (express) agent. */
public class AdParam extends BaiduAgent<ExpressInterstitialAd> {

    public void load(final AdItem item) {
        Activity activity = AdManager.sharedInstance().getCurrentActivity();
        if (activity == null) {
            // Without an activity the SDK ad cannot be built, so the load fails at once with an
            // empty code.
            item.notifyLoadFailed("", "no activity");
            return;
        }
        final ExpressInterstitialAd ad = new ExpressInterstitialAd(activity, item.getPlacementId());
        ad.setLoadListener(new ExpressInterstitialAd.ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                loadedAds.put(item.getAdId(), ad);
                onLoaded(item, ad.getECPMLevel(), new Runnable() {
                    @Override
                    public void run() {
                        loadedAds.remove(item.getAdId());
                    }
                });
            }

            @Override
            public void onNoAd(int code, String message) {
                onError(item, String.valueOf(code), message);
            }

            @Override
            public void onADExposed() {
                item.reportExposure();
            }

            @Override
            public void onAdClick() {
                item.reportClick();
            }

            @Override
            public void onAdClose() {
                item.notifyClosed();
                // Only the item being shown is cleared, so a close for another item leaves
                // openingItem unchanged.
                if (openingItem == item) {
                    openingItem = null;
                }
            }
        });
        ad.load();
    }
}
