/*
 * Handles a self-rendered ad requested at the moment a splash opens. The first ad's image is
 * fetched. On a bitmap, the holder's loading flag is cleared, and the shared JsonStore splash is
 * prepared in the handler's activity, marked showing, given the item and filled with the ad. An
 * error, an empty list, a missing image, or a splash that cannot be prepared each end with
 * notifyError and then notifyClosed on the item.
 */
package mediation.headline.ads;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

/** A self-rendered ad loaded when its splash opens: shown at once as the native splash. */
public class SplashNativeListener implements TTAdNative.NativeAdListener {
    private final DialogViewModel holder;
    private final AdItem item;
    private final ViewEventHandler handler;

    public SplashNativeListener(DialogViewModel holder, AdItem item, ViewEventHandler handler) {
        this.holder = holder;
        this.item = item;
        this.handler = handler;
    }

    @Override
    public void onError(int code, String message) {
        // Also cleared on every failure path, so the holder never stays marked as loading.
        holder.loading = false;
        item.notifyError(String.valueOf(code), message);
        item.notifyClosed();
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            // An empty result reuses the error path with code -1.
            onError(-1, "no ad");
            return;
        }
        final TTNativeAd ad = ads.get(0);
        ImageFetcher.fetch(ImageFetcher.imageUrl(ad), new ImageFetcher.Callback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                if (bitmap == null) {
                    onError(-1, "image load failed");
                    return;
                }
                holder.loading = false;
                Activity activity = handler != null ? handler.getActivity() : null;
                JsonStore splash = JsonStore.getInstance();
                // prepare returns false for a finishing activity, and it hides any earlier splash
                // first.
                if (activity != null && splash.prepare(activity, handler)) {
                    splash.showing = true;
                    // Set after prepare, because prepare's hide would not clear it, and
                    // setFinished later closes this item.
                    splash.item = item;
                    splash.showNative(activity, ad, bitmap);
                } else {
                    // Reached when the handler gives no activity or the splash could not be put on
                    // screen.
                    item.notifyError("", "init ui failed");
                    item.notifyClosed();
                }
            }
        });
    }
}
