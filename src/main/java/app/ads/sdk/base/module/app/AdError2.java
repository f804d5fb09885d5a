package app.ads.sdk.base.module.app;

import android.app.Application;

/** Holds the application the ad SDK modules run in. */
public final class AdError2 {
    private static Application application;

    private AdError2() {
    }

    public static void attachApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
