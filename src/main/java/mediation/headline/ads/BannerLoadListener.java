/*
 * Handles banner loads made for bidding. The first ad returned is stored in the holder by item key
 * and passed to HeadlineBids.loaded, which drops it from holder.ads again if the bid is lost or
 * has no price.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.feed.view.AdItem;

/** A banner loaded ahead of its show (bidding): kept by item key and bid with; rendered when it opens. */
public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    private final BannerHolder holder;
    private final AdItem item;

    public BannerLoadListener(BannerHolder holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        HeadlineBids.failed(item, code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list fails with code -1 and stores nothing.
        if (ads == null || ads.isEmpty()) {
            HeadlineBids.failed(item, -1, "no ad");
            return;
        }
        TTNativeExpressAd ad = ads.get(0);
        holder.ads.put(item.getKey(), ad);
        HeadlineBids.loaded(item, ad.getMediaExtraInfo(), holder.ads);
    }
}
