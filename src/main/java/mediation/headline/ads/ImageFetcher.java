/*
 * Downloads and decodes an ad image on a new thread named headline-image, then delivers the result
 * through a main-looper handler, so for any non-empty address the callback runs on the main
 * thread. An empty address is answered at once, on the caller's thread. imageUrl chooses which
 * address of a TTNativeAd to fetch. The splash listeners chain the two: pick the address, fetch
 * it, then show the ad or fail on the bitmap.
 */
package mediation.headline.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/** Fetches an ad image (http or file address) off the main thread and hands the bitmap back on it. */
final class ImageFetcher {
    interface Callback {
        /** bitmap: null when the image could not be read. */
        void onBitmap(Bitmap bitmap);
    }

    /**
     * One handler for all fetches, bound to the main looper, so each result is posted back to the
     * UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageFetcher() {
    }

    static void fetch(final String url, final Callback callback) {
        // A null or empty address gets a synchronous null answer and no thread is started.
        if (TextUtils.isEmpty(url)) {
            callback.onBitmap(null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    URLConnection connection = new URL(url).openConnection();
                    // Both timeouts are 10 seconds, so a stalled connection ends in an exception
                    // and a null bitmap instead of a thread that waits forever.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // try-with-resources closes the stream even when decoding throws.
                    try (InputStream in = connection.getInputStream()) {
                        // decodeStream gives null for data that is not a decodable image, which
                        // reaches the callback just like a failed download.
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } catch (Exception e) {
                    // Any failure (bad address, I/O error, timeout) is only printed, and bitmap
                    // stays null.
                    e.printStackTrace();
                }
                // Copied into a final local so the posted Runnable can capture it.
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmap(result);
                    }
                });
            }
        }, "headline-image").start();
    }

    /** The ad's main image, or its icon when it has none. */
    static String imageUrl(TTNativeAd ad) {
        List<TTImage> images = ad.getImageList();
        if (images != null) {
            // The first non-null valid image wins; for example, a list of [invalid, valid A, valid
            // B] gives A's address.
            for (TTImage image : images) {
                if (image != null && image.isValid()) {
                    return image.getImageUrl();
                }
            }
        }
        TTImage icon = ad.getIcon();
        // null when there is neither a valid image nor a valid icon, and fetch then answers null
        // at once.
        return icon != null && icon.isValid() ? icon.getImageUrl() : null;
    }
}
