/*
 * Relays a Baidu splash ad's callbacks to the item loading it or the item showing it. The listener
 * reads loadingItem and openingItem at each event rather than holding an item, so these fields
 * must be set before the matching callback arrives. A failure or dismissal runs finish, which
 * empties the container and forgets the shown ad and item.
 */
package adsdk.baidu.agent;

import android.util.SparseArray;
import android.view.ViewGroup;

import ad.feed.view.AdItem;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

/** Baidu splash agent: the splash being loaded, the one being shown, and the SDK's splash callbacks. */
public class BatteryCleanupTask extends BaiduAgent<SplashAd> {
    /**
     * This is the same map as loadedAds, not a copy, so removing from either removes from both.
     */
    public final SparseArray<SplashAd> splashAds = loadedAds;
    public AdItem loadingItem;
    public SplashAd splashAd;
    public ViewGroup adContainer;

    public final SplashInteractionListener listener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            // The ad should already be stored under the loading item's id. If it is not, a null
            // price goes to onLoaded, which then reports a plain load success.
            final AdItem item = loadingItem;
            if (item == null) {
                return;
            }
            SplashAd ad = splashAds.get(item.getAdId());
            onLoaded(item, ad == null ? null : ad.getECPMLevel(), new Runnable() {
                @Override
                public void run() {
                    splashAds.remove(item.getAdId());
                }
            });
        }

        @Override
        public void onAdFailed(String reason) {
            // A failure while an item is shown goes to that item as a show failure; otherwise the
            // loading item gets a load failure.
            AdItem item = openingItem != null ? openingItem : loadingItem;
            onError(item, "", reason);
            finish();
        }

        @Override
        public void onAdPresent() {
            if (openingItem != null) {
                openingItem.reportExposure();
            }
        }

        @Override
        public void onAdClick() {
            if (openingItem != null) {
                openingItem.reportClick();
            }
        }

        @Override
        public void onAdDismissed() {
            if (openingItem != null) {
                openingItem.notifyDismissed();
            }
            finish();
        }
    };

    /**
     * Clears neither loadingItem nor the stored ad in splashAds.
     */
    private void finish() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer = null;
        splashAd = null;
        openingItem = null;
    }
}
