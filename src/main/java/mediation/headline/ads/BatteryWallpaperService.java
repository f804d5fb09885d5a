package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

import ad.feed.view.AdItem;

/** Pangle template message ads: loaded by item key, their rendered view handed to the item for the app's message view. */
public class BatteryWallpaperService {
    public final Map<Integer, TTNativeExpressAd> ads = new HashMap<>();

    public void load(AdItem item) {
        float widthDp = ScreenUtil.getScreenWidthDp(HeadlineBids.context());
        AdSlot slot = new AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, 0.0F).build();
        TTAdSdk.getAdManager().createAdNative(HeadlineBids.context()).loadNativeExpressAd(slot, new ExpressAds(item, ads));
    }
}
