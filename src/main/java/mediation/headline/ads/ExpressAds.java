/*
 * Loads a template ad for the item and renders it. Only after a successful render is the ad stored
 * under the item's key and bid with through HeadlineBids.loadedThen, whose Runnable hands the item
 * native ad data wrapping the ad and its rendered view. The ads map is the caller's holder map, so
 * a lost bid or a dismiss removes the ad there too.
 */
package mediation.headline.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;

import ad.feed.view.AdItem;
import ads.mediation.nativead.NativeAdData;

/**
 * Loads template ads shown inside the app's own views (message and draw ads): the loaded ad is
 * rendered, kept by item key, and its view handed to the item as the media view of native ad data.
 */
final class ExpressAds implements TTAdNative.NativeExpressAdListener {
    private final AdItem item;
    private final Map<Integer, TTNativeExpressAd> ads;

    ExpressAds(AdItem item, Map<Integer, TTNativeExpressAd> ads) {
        this.item = item;
        this.ads = ads;
    }

    @Override
    public void onError(int code, String message) {
        HeadlineBids.failed(item, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list fails with code -1.
        if (list == null || list.isEmpty()) {
            HeadlineBids.failed(item, -1, "no ad");
            return;
        }
        final TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                item.reportClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                item.reportExposure();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures go through HeadlineBids.failed, so a bidding item gets a bid
                // failure and any other item a load error.
                HeadlineBids.failed(item, code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad is stored only here, so an ad whose render failed is never kept.
                ads.put(item.getKey(), ad);
                final NativeAdData data = new NativeAdData(HeadlineBids.context(), item);
                data.setData(ad);
                data.setMediaView(view);
                HeadlineBids.loadedThen(item, ad.getMediaExtraInfo(), new Runnable() {
                    @Override
                    public void run() {
                        item.onNativeAdReady(data);
                    }
                }, ads);
            }

            @Override
            public void onAdDismiss() {
                ads.remove(item.getKey());
                item.notifyClosed();
            }
        });
        // Render comes after the listener is set so its result reaches the callbacks above.
        ad.render();
    }
}
