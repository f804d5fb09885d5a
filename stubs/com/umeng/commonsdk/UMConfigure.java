// Stand-in for the Umeng analytics SDK (com.umeng), which no registry serves: only the members the app
// calls. Nothing is sent: events are kept in memory (the last few) and written to logcat.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;
    private static String channel;
    private static boolean logEnabled;
    private static boolean processEvent;

    public static void init(Context context, String key, String channelId, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelId;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /** The id the Umeng server hands out; the stand-in has no server, so there is none (""). */
    public static String getUmengZID(Context context) {
        return "";
    }
}
