/*
 * Carries the start-up splash through load and render. A failed load finishes the splash, and a
 * successful load only logs. A successful render puts the ad's view into the splash frame, with a
 * listener whose close finishes the splash. HeadlineAppSplash.finish returns at once once
 * finished, so every path here may call it.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import app.http.client.logging.LogUtil;

/** The start-up splash's ad: shown in the splash frame once rendered; its close, or a failed load, finishes the splash. */
public class AppSplashLoadListener implements TTAdNative.CSJSplashAdListener {
    private final HeadlineAppSplash splash;

    public AppSplashLoadListener(HeadlineAppSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineSplash loaded " + splash.codeId);
    }

    @Override
    public void onSplashLoadFail(int code, String message) {
        LogUtil.logInfo(HeadlineBids.TAG, "HeadlineSplash load failed " + code + " " + message);
        splash.finish();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // A splash that is already finished, a frame already cleared by finish, or a null ad
        // leaves nowhere to show the ad, so the splash is finished.
        if (splash.finished || splash.frame == null || ad == null) {
            splash.finish();
            return;
        }
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd shown) {
                LogUtil.logInfo(HeadlineBids.TAG, "HeadlineSplash show " + splash.codeId);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd clicked) {
                LogUtil.logInfo(HeadlineBids.TAG, "HeadlineSplash click " + splash.codeId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd closed, int closeType) {
                splash.finish();
            }
        });
        // The frame is emptied first so the ad's view is its only child.
        splash.frame.removeAllViews();
        splash.frame.addView(ad.getSplashView());
    }
}
