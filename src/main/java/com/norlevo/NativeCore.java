package com.norlevo;

import app.ad.xml.AppConfig;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Ad-slot bookkeeping that the ad layer calls as static functions: it turns a slot key into its
 * native form, describes a slot (key, position, size, type) as JSON, and remembers which slots
 * were dismissed so that they are not played again.
 */
public final class NativeCore {
    /** The keys of the place and size, as the template interstitial (ads/banner/view/InterstitialAdView) reads them. */
    public static final String KEY_X = NativeStringDecoder.decode(new byte[]{}, 67);
    public static final String KEY_Y = NativeStringDecoder.decode(new byte[]{}, 199);
    public static final String KEY_WIDTH = StringDecoder.decode(new byte[]{}, 224);
    public static final String KEY_HEIGHT = NativeStringDecoder.decode(new byte[]{}, 213);
    /** The width as the Kuaishou feed (ad/feed/loader/FeedAdLoader) reads it from the item's extras. */
    public static final String KEY_FEED_WIDTH = StringDecoder.decodeString(new byte[]{}, 189);
    /** The width, left and top as the template view (ads/banner/view/NativeAdTemplateView) reads them. */
    public static final String KEY_TEMPLATE_WIDTH = NativeStringDecoder.decodeString(new byte[]{}, 177);
    public static final String KEY_TEMPLATE_LEFT = StringDecoder.decode(new byte[]{}, 12);
    public static final String KEY_TEMPLATE_TOP = StringDecoder.decode(new byte[]{}, 61);
    /** The place and size as the GIF view (ads/banner/view/GifNativeAdLayout) reads them. */
    public static final String KEY_GIF_X = StringDecoder.decodeString(new byte[]{}, 205);
    public static final String KEY_GIF_Y = StringDecoder.decodeString(new byte[]{}, 13);
    public static final String KEY_GIF_WIDTH = StringDecoder.decodeString(new byte[]{}, 1);
    public static final String KEY_GIF_HEIGHT = NativeStringDecoder.decodeString(new byte[]{}, 98);

    private static final Set<String> dismissed = Collections.synchronizedSet(new HashSet<>());

    private NativeCore() {
    }

    /** The key as the native ad layer knows it. */
    public static String sfTlMBApNwFcXqGaEX(String adKey) {
        return normalizeKey(adKey);
    }

    /** JSON description of a slot: key, size, position and type. */
    public static String kVcAswRlg(String adKey, int width, int height, int x, int y, int type) {
        return describe(adKey, x, y, width, height, type);
    }

    /** JSON description of a slot placed at (x, y) with the given size. */
    public static String buildQuery(String adKey, int x, int y, int width, int height, int type) {
        return describe(adKey, x, y, width, height, type);
    }

    public static boolean isPlayAllowed(String key) {
        String k = normalizeKey(key);
        return !k.isEmpty() && !dismissed.contains(k);
    }

    public static String normalizeKey(String key) {
        return key == null ? "" : key.trim();
    }

    /** The key reduced to letters, digits and '_'. */
    public static String sanitizeKey(String key) {
        return normalizeKey(key).replaceAll("[^A-Za-z0-9_]", "_");
    }

    public static void dismissAd(String adKey) {
        dismissed.add(normalizeKey(adKey));
    }

    /**
     * The slot's params from the ad catalog (adapter, format, slot id, layout...) with the key, place and
     * size; without a catalog entry there is no format (the type is left out when it is 0).
     */
    private static String describe(String adKey, int x, int y, int width, int height, int type) {
        HashMap<String, String> params = AppConfig.getInstance().getAdParams(normalizeKey(adKey));
        JSONObject o = params == null ? new JSONObject() : new JSONObject(params);
        try {
            o.put("key", normalizeKey(adKey));
            o.put(KEY_X, x);
            o.put(KEY_Y, y);
            o.put(KEY_WIDTH, width);
            o.put(KEY_FEED_WIDTH, width);
            o.put(KEY_HEIGHT, height);
            o.put(KEY_TEMPLATE_WIDTH, width);
            o.put(KEY_TEMPLATE_LEFT, x);
            o.put(KEY_TEMPLATE_TOP, y);
            o.put(KEY_GIF_X, x);
            o.put(KEY_GIF_Y, y);
            o.put(KEY_GIF_WIDTH, width);
            o.put(KEY_GIF_HEIGHT, height);
            if (type != 0) {
                o.put("type", type);
            }
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
