package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

import ad.feed.view.AdItem;

/** Pangle draw (full-page video) ads: loaded by item key, their rendered view handed to the item for the app's page. */
public class ItemRecord {
    private final Map<Integer, TTNativeExpressAd> ads = new HashMap<>();

    public void load(AdItem item) {
        float widthDp = ScreenUtil.getScreenWidthDp(HeadlineBids.context());
        float heightDp = ScreenUtil.pxToDp(HeadlineBids.context(), ScreenUtil.getScreenHeight(HeadlineBids.context()));
        AdSlot slot = new AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, heightDp).build();
        TTAdSdk.getAdManager().createAdNative(HeadlineBids.context()).loadExpressDrawFeedAd(slot, new ExpressAds(item, ads));
    }
}
