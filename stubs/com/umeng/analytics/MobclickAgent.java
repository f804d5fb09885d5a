// Stand-in for the Umeng analytics SDK (com.umeng), which no registry serves: only the members the app
// calls. Nothing is sent: events are kept in memory (the last few) and written to logcat.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final int KEEP = 100;
    private static final List<String> EVENTS = new ArrayList<>();
    private static PageMode pageMode;

    public enum PageMode {
        LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        record(eventId, params);
    }

    /** The last events recorded, oldest first. */
    public static synchronized List<String> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(EVENTS));
    }

    static synchronized void record(String eventId, Map<String, Object> params) {
        String line = params == null ? eventId : eventId + " " + params;
        EVENTS.add(line);
        if (EVENTS.size() > KEEP) {
            EVENTS.remove(0);
        }
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, line);
        }
    }
}
