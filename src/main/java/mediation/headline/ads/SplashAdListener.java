package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import ad.feed.view.AdItem;

/** The events of the splash on screen: show and click are reported; its close takes it down and closes its item. */
public class SplashAdListener implements CSJSplashAd.SplashAdListener {
    private final ApiResponseData holder;

    public SplashAdListener(ApiResponseData holder) {
        this.holder = holder;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        if (holder.splashItem != null) {
            holder.splashItem.reportExposure();
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        if (holder.splashItem != null) {
            holder.splashItem.reportClick();
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        AdItem item = holder.splashItem;
        if (item == null) {
            return;
        }
        holder.closeSplash(item);
        item.notifyDismissed();
        item.notifyClosed();
    }
}
