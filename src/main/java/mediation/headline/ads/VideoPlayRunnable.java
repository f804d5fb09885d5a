/*
 * Plays a cached rewarded video in the handler's current activity when run.
 */
package mediation.headline.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.feed.view.ViewEventHandler;

/** Shows a rewarded video in the handler's activity (run on the UI thread). */
public class VideoPlayRunnable implements Runnable {
    private final TTRewardVideoAd ad;
    private final ViewEventHandler handler;

    public VideoPlayRunnable(TTRewardVideoAd ad, ViewEventHandler handler) {
        this.ad = ad;
        this.handler = handler;
    }

    @Override
    public void run() {
        Activity activity = handler != null ? handler.getActivity() : null;
        // Does nothing when the ad is null, the handler is null, or the handler has no activity;
        // nothing is reported in that case.
        if (ad != null && activity != null) {
            ad.showRewardVideoAd(activity);
        }
    }
}
