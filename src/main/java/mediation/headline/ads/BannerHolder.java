package mediation.headline.ads;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

import ad.feed.view.AdItem;
import app.http.client.logging.LogUtil;
import app.ui.toast.ViewUtils;

/** Pangle banner (template) ads: the loaded ads and the shown views by item key, and the drop strategy's state. */
public class BannerHolder {
    public final Map<Integer, TTNativeExpressAd> ads = new HashMap<>();
    final Map<Integer, View> views = new HashMap<>();
    /** The code id requests are primed with under the drop strategy, and the loads since the last primed one. */
    public String primeRit;
    public int dropCount;

    /** A banner width in pixels as the dp width the SDK's template size takes. */
    public static int convertWidth(int widthPx) {
        Context context = HeadlineBids.context();
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1.0F;
        return Math.round(widthPx / (density <= 0 ? 1.0F : density));
    }

    /** The item's banner is shown in place of the one shown before for it. */
    void show(AdItem item, View view) {
        View old = views.put(item.getKey(), view);
        if (old != null && old != view) {
            ViewUtils.removeFromParent(old);
        }
    }

    public void close(AdItem item) {
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineExpress close " + item.getCodeId());
        ViewUtils.removeFromParent(views.remove(item.getKey()));
        TTNativeExpressAd ad = ads.remove(item.getKey());
        if (ad != null) {
            ad.destroy();
        }
        item.notifyClosed();
    }
}
