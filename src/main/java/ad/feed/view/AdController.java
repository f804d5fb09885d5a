package ad.feed.view;

import android.app.Activity;

import app.ads.sdk.wrapper.AdSdkManager;

/** Second source of the activity ads are shown in, and the end of discarded requests. */
public class AdController {
    private static final AdController INSTANCE = new AdController();

    public static AdController getInstance() {
        return INSTANCE;
    }

    /** The activity in the foreground, when the current one is not known. */
    public Activity getActivity() {
        return AdSdkManager.getSharedInstance().getResumedActivity();
    }

    /** A request the caller gave up: its callbacks and data are dropped. */
    public void onDiscard(AdItem item) {
        if (item != null) {
            item.release();
        }
    }
}
