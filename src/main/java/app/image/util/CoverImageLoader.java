/*
 * Makes sure the ad holder prepared for the given parameter has a cover bitmap, and records that
 * bitmap's width and height in the holder parameter's string map. If the holder's image list is
 * non-empty, the first URL is fetched asynchronously through BitmapLoader2, and the callback
 * stores the bitmap and logs its size. If a bitmap is already held, only its dimensions are
 * recorded. Holders with an icon URL, a media view or a matching render type are left alone, and
 * any other case is reported as an error on the incoming parameter.
 */
package app.image.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;

import ad.feed.view.AdManager;
import ad.feed.view.AdParam;
import ad.feed.view.AdItem;
import app.http.client.logging.LogUtil;
import ads.mediation.nativead.AdDataBase;
import app.bitmap.loader.BitmapLoader2;
import app.core.text.codec.TextDecoder;
import app.common.text.codec.strings.StringDecoder;

public class CoverImageLoader {

    /**
     * Null input returns silently. Every reported failure below goes through this incoming
     * adParam, not through the holder's own parameter.
     */
    public static void loadCoverImage(final AdParam adParam) {
        if (adParam == null) {
            return;
        }

        // The cast needs adParam to be an AdItem at runtime; any other AdParam throws
        // ClassCastException here.
        final AdDataBase adData = AdManager.sharedInstance().prepareAdHolder((AdItem) adParam);
        if (adData == null) {
            // A missing holder is reported with reportFailure rather than reportError, and the
            // call ends.
            adParam.reportFailure(StringDecoder.decodeString(new byte[]{}, 161), StringDecoder.decodeString(new byte[]{}, 42), "", "");
            return;
        }

        // The image list takes precedence over an existing bitmap: when both are present, the URL
        // is still fetched, but the callback keeps the existing bitmap.
        if (adData.getImageList() != null && adData.getImageList().size() > 0) {
            String imageUrl = adData.getImageList().get(0);
            BitmapLoader2.getDefault().loadBitmap(AdManager.sharedInstance().getApplication(), imageUrl, new BitmapLoader2.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // Null results are ignored, and a bitmap already stored on the holder is never
                    // replaced, so its recorded size stays as it is.
                    if (bitmap == null) return;
                    if (adData.getBigBitmap() != null) return;

                    adData.setBigBitmap(bitmap);
                    // Sizes go into the holder's own parameter, which may be a different object
                    // from adParam; the log line below uses the passed-in adParam's type and slot.
                    AdParam holderParam = adData.getAdParam();
                    if (holderParam != null) {
                        HashMap<String, String> params = holderParam.getParams();
                        if (params != null) {
                            // Sizes are stored as decimal strings, e.g. a 1080×607 bitmap puts
                            // "1080" and "607" into the map.
                            String width = String.valueOf(bitmap.getWidth());
                            params.put(StringDecoder.decodeString(new byte[]{}, 118), width);
                            String height = String.valueOf(bitmap.getHeight());
                            params.put(NativeStringDecoder.decodeString(new byte[]{}, 112), height);

                            String message = NativeStringDecoder.decodeString(new byte[]{}, 185) + adParam.getType() + StringDecoder.decodeString(new byte[]{}, 211) + adParam.getSlot();
                            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 2), message);

                            String message2 = StringDecoder.decodeString(new byte[]{}, 169) + bitmap.getWidth() + StringDecoder.decodeString(new byte[]{}, 52) + bitmap.getHeight();
                            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 244), message2);
                        }
                    }
                }

                @Override
                public void onLoadFail(String url, String errorMsg) {
                    // The URL and error text are combined through TextDecoder and reported with
                    // reportError; no bitmap is set, so the holder keeps whatever it had.
                    StringBuilder builder = new StringBuilder();
                    TextDecoder.appendDecoded(new byte[]{}, 233, builder, url);
                    String message = TextDecoder.decodeText(new byte[]{}, 251, builder, errorMsg);
                    adParam.reportError(NativeStringDecoder.decodeString(new byte[]{}, 215), message, "", "");
                }
            });
        } else if (adData.getBigBitmap() != null) {
            // There is no URL to load here, so only the existing bitmap's width and height are
            // written, with no logging.
            AdParam holderParam = adData.getAdParam();
            if (holderParam != null) {
                HashMap<String, String> params = holderParam.getParams();
                if (params != null) {
                    String width = String.valueOf(adData.getBigBitmap().getWidth());
                    params.put(NativeStringDecoder.decodeString(new byte[]{}, 165), width);
                    String height = String.valueOf(adData.getBigBitmap().getHeight());
                    params.put(StringDecoder.decodeString(new byte[]{}, 193), height);
                }
            }
        } else if (!TextUtils.isEmpty(adData.getIconUrl()) || adData.getMediaView() != null
                || TextUtils.equals(adData.getRenderType(), StringDecoder.decodeString(new byte[]{}, 34))) {
            // Holders with an icon URL, a media view or this render type are accepted without a
            // bitmap, so nothing is reported.
            return;
        } else {
            // Reached only when the holder has no image URL, no bitmap, no icon URL, no media view
            // and a different render type.
            adParam.reportError(StringDecoder.decodeString(new byte[]{}, 229), StringDecoder.decodeString(new byte[]{}, 254), "", "");
        }
    }

}
