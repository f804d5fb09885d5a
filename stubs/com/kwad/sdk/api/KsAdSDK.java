// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static Context context;
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context ctx, SdkConfig sdkConfig) {
        context = ctx != null ? ctx.getApplicationContext() : null;
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "stub";
    }

    static Context getContext() {
        return context;
    }
}
