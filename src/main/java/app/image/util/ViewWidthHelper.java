/*
 * Keeps a static layout width, converted with DensityUtil.convertWidth and persisted in
 * SharedPrefs. observeLayoutWidth measures a view once after its next layout and saves the result,
 * and loadLayoutWidth reads a saved value back into the field. It also checks strings by comparing
 * their MD5 hex digest with two stored values.
 */
package app.image.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.y.nativecodec.NativeStringDecoder;

import ad.feed.view.AdManager;
import ads.mediation.logging.Md5Util;
import ads.mediation.logging.SharedPrefs;
import app.ui.toast.DensityUtil;
import app.common.text.codec.strings.StringDecoder;

public class ViewWidthHelper {

    /**
     * Default used until a nonzero saved or measured width replaces it; both methods below write
     * this shared static field.
     */
    public static int layoutWidth = 320;
    private static String ignoredValueOne = "";
    private static String ignoredValueTwo = "";

    /**
     * Null or empty input returns false without hashing.
     */
    public static boolean isIgnoredValue(String val) {
        if (TextUtils.isEmpty(val)) {
            return false;
        }

        String md5Hex = Md5Util.md5Hex(val);
        return ignoredValueTwo.equals(md5Hex)
                || ignoredValueOne.equals(md5Hex);
    }

    public static int loadLayoutWidth() {
        int width = SharedPrefs.getInt(StringDecoder.decodeString(new byte[]{}, 20), NativeStringDecoder.decodeString(new byte[]{}, 52), 0);
        // A stored 0 counts as nothing saved, so the current value, 320 by default, is returned
        // unchanged.
        if (width != 0) {
            layoutWidth = width;
        }
        return layoutWidth;
    }

    public static void observeLayoutWidth(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a single measurement on the first global
                // layout after registration.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The field is updated immediately, and the same value is also written to
                // SharedPrefs.
                int _width = layoutWidth = DensityUtil.convertWidth(AdManager.sharedInstance().getCurrentActivity(), content.getWidth());
                SharedPrefs.putInt2(NativeStringDecoder.decodeString(new byte[]{}, 224), StringDecoder.decodeString(new byte[]{}, 102), _width);
            }
        });
    }
}
