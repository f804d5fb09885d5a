/*
 * Loads a Baidu full-screen video ad for an item with the application context and maps the SDK's
 * callbacks onto that item. The loaded ad is kept under the item's ad id until a lost bid removes
 * it. An error becomes a show or load failure depending on whether the item is being shown.
 */
package adsdk.baidu.agent;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

/** Baidu full-screen video (interstitial video) agent. */
public class AppEntry extends BaiduAgent<FullScreenVideoAd> {

    public void load(final AdItem item) {
        // A one-element array lets the listener, built inside the constructor call, reach the ad
        // it is passed to. A plain local would not yet be assigned when the listener is created.
        final FullScreenVideoAd[] holder = new FullScreenVideoAd[1];
        holder[0] = new FullScreenVideoAd(AdManager.sharedInstance().getApplication(), item.getPlacementId(),
                new FullScreenVideoAd.FullScreenVideoAdListener() {
                    @Override
                    public void onAdLoaded() {
                        loadedAds.put(item.getAdId(), holder[0]);
                        onLoaded(item, holder[0].getECPMLevel(), new Runnable() {
                            @Override
                            public void run() {
                                loadedAds.remove(item.getAdId());
                            }
                        });
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        // The SDK gives no code here, so an empty code is passed. onError reports
                        // a show failure if this item is being shown, and a load failure
                        // otherwise.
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
                    public void onPlayCompletion() {
                        item.onAdComplete();
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        item.notifyClosed();
                        if (openingItem == item) {
                            openingItem = null;
                        }
                    }
                });
        holder[0].load();
    }
}
