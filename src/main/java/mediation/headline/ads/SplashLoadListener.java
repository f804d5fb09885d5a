/*
 * Tracks one splash load for an AdItem. A load success is only logged. Once the ad has rendered,
 * it is stored in the holder's splashAds under the item's key and reported as loaded. A load
 * failure or a null rendered ad is reported as failed.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import ad.feed.view.AdItem;
import app.http.client.logging.LogUtil;

/** A splash loaded ahead of its show: kept by item key once rendered, then bid with. */
public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    private final ApiResponseData holder;
    private final AdItem item;

    public SplashLoadListener(ApiResponseData holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // Nothing is stored here; the ad is kept only after it renders.
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineSplash loaded " + item.getCodeId());
    }

    @Override
    public void onSplashLoadFail(int code, String message) {
        HeadlineBids.failed(item, code, message);
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (ad == null) {
            HeadlineBids.failed(item, -1, "no ad");
            return;
        }
        // Stored before reporting, so the map passed to loaded already contains it.
        holder.splashAds.put(item.getKey(), ad);
        HeadlineBids.loaded(item, ad.getMediaExtraInfo(), holder.splashAds);
    }
}
