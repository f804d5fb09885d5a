package mediation.headline.ads;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashMap;
import java.util.Map;

import ad.feed.view.AdItem;
import mediation.sdk.core.feed.LayoutItem;

/**
 * Pangle self-rendered (feed) ads: the loaded ads and their images by item key, the plaque data,
 * and whether a native splash is being requested.
 */
public class DialogViewModel {
    public final Map<Integer, TTNativeAd> nativeAds = new HashMap<>();
    public final Map<Integer, Bitmap> nativeBitmaps = new HashMap<>();
    public final Map<Integer, LayoutItem> adDataMap = new HashMap<>();
    /** Height of a plaque (feed interstitial) view. */
    public int plaqueHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** A native splash request is under way. */
    public boolean loading;

    public void close(AdItem item) {
        nativeAds.remove(item.getKey());
        nativeBitmaps.remove(item.getKey());
        adDataMap.remove(item.getKey());
        item.notifyClosed();
    }
}
