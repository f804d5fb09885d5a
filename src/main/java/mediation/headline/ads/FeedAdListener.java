/*
 * Handles feed ads loaded for later display. The first ad's image is fetched, and only with a
 * bitmap are the ad and image stored by item key and bid with through HeadlineBids.loaded. That
 * call removes both again if the bid is lost or has no price.
 */
package mediation.headline.ads;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import ad.feed.view.AdItem;

/** A self-rendered ad loaded ahead of its show: kept with its image by item key, then bid with. */
public class FeedAdListener implements TTAdNative.FeedAdListener {
    private final DialogViewModel holder;
    private final AdItem item;

    public FeedAdListener(DialogViewModel holder, AdItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        HeadlineBids.failed(item, code, message);
    }

    @Override
    public void onFeedAdLoad(List<TTNativeAd> ads) {
        // A null or empty list fails with code -1.
        if (ads == null || ads.isEmpty()) {
            HeadlineBids.failed(item, -1, "no ad");
            return;
        }
        final TTNativeAd ad = ads.get(0);
        ImageFetcher.fetch(ImageFetcher.imageUrl(ad), new ImageFetcher.Callback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // A null bitmap fails the load, so nothing is stored for an ad without its image.
                if (bitmap == null) {
                    HeadlineBids.failed(item, -1, "image load failed");
                    return;
                }
                // Both maps get the entry before bidding so HeadlineBids can drop them together.
                holder.nativeAds.put(item.getKey(), ad);
                holder.nativeBitmaps.put(item.getKey(), bitmap);
                HeadlineBids.loaded(item, ad.getMediaExtraInfo(), holder.nativeAds, holder.nativeBitmaps);
            }
        });
    }
}
