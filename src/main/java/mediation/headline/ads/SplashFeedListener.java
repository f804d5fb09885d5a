/*
 * Receives the native ad for a JsonStore splash that is already on screen. The first ad's image
 * address is fetched. A bitmap marks the splash loaded and fills it. A load error, an empty list
 * or a failed image goes through fail, which takes the splash down and, when the splash has an
 * item, reports the error and the close to it.
 */
package mediation.headline.ads;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import ad.feed.view.AdItem;
import app.http.client.logging.LogUtil;

/** The start-up native splash's ad: shown in the prepared splash, or the splash is taken down when none comes. */
public class SplashFeedListener implements TTAdNative.FeedAdListener {
    private final JsonStore splash;
    private final String codeId;
    private final Activity activity;

    public SplashFeedListener(JsonStore splash, String codeId, Activity activity) {
        this.splash = splash;
        this.codeId = codeId;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineNativeSplash load failed " + codeId + " " + code + " " + message);
        fail(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTNativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            fail("", "no ad");
            return;
        }
        final TTNativeAd ad = ads.get(0);
        ImageFetcher.fetch(ImageFetcher.imageUrl(ad), new ImageFetcher.Callback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // No bitmap fails the whole splash, since the native splash has nothing to show
                // without its image.
                if (bitmap == null) {
                    fail("", "image load failed");
                } else if (splash.rootView != null) {
                    splash.setLoaded(true);
                    splash.showNative(activity, ad, bitmap);
                }
            }
        });
    }

    private void fail(String code, String message) {
        // Read first so the error and the close go to the item the splash was showing; for the
        // start-up splash this is null, and only the splash is taken down.
        AdItem item = splash.item;
        // setLoaded(false) hides the splash: it cancels the countdown and removes the root view.
        splash.setLoaded(false);
        if (item != null) {
            item.notifyError(code, message);
            item.notifyClosed();
        }
    }
}
