/*
 * Loads one feed ad per item and fetches its image, then keeps the ad under the item's key and
 * bids through HeadlineBids.loadedThen. The item gets its native ad data only once it is ready: at
 * once when not bidding, or on a won bid. A lost or priceless bid removes the ad from ads again.
 */
package mediation.headline.ads;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.feed.view.AdItem;
import mediation.sdk.core.feed.LayoutItem;

/** Pangle self-rendered message ads: loaded by item key and handed to the item as native ad data the app renders. */
public class BackgroundExecutor {
    public final Map<Integer, TTNativeAd> ads = new HashMap<>();

    public void load(final AdItem item) {
        // Asks for one ad, with images sized 690 by 388 and deep links allowed.
        AdSlot slot = new AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(HeadlineBids.context()).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                HeadlineBids.failed(item, code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTNativeAd> list) {
                // A null or empty list is reported as a failure with code -1.
                if (list == null || list.isEmpty()) {
                    HeadlineBids.failed(item, -1, "no ad");
                    return;
                }
                final TTNativeAd ad = list.get(0);
                ImageFetcher.fetch(ImageFetcher.imageUrl(ad), new ImageFetcher.Callback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        // The ad is stored before bidding so a lost bid can remove it by key.
                        ads.put(item.getKey(), ad);
                        // The data is built before the bid, so the Runnable handed to loadedThen
                        // only has to pass it to the item.
                        final LayoutItem data = new LayoutItem(HeadlineBids.context(), item, ad, bitmap);
                        HeadlineBids.loadedThen(item, ad.getMediaExtraInfo(), new Runnable() {
                            @Override
                            public void run() {
                                item.onNativeAdReady(data);
                            }
                        }, ads);
                    }
                });
            }
        });
    }
}
