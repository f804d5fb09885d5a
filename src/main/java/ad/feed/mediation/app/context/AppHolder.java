package ad.feed.mediation.app.context;

import app.ads.sdk.wrapper.AdSdkManager;

/** Where the event reporter finds the application: the ad SDK core (AdSdkManager). */
public final class AppHolder {
    private AppHolder() {
    }

    public static AdSdkManager getSharedInstance() {
        return AdSdkManager.getSharedInstance();
    }
}
