/*
 * Collects analytics events, adds common fields to each, stores them as JSON records through
 * EventUploader and uploads once enough are queued. It also measures how long the app is in the
 * foreground: onResume or markSessionStart opens a session and onPause reports its length and then
 * uploads. The session state is kept in this single shared instance. init must run first, because
 * it opens the record database and starts the periodic upload timer that sendEvent and onPause
 * rely on.
 */
package analytics.core.device.config;

import android.content.Context;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import analytics.core.device.DeviceInfo;
import ad.feed.view.RemoteConfigManager;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;
import ads.mediation.logging.TimeSync;
import app.network.task.StatsManager;
import app.storage.EventUploader;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.common.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public class EventTracker {

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static EventTracker instance;
    /**
     * Zero means no session is open; it is set by onResume or markSessionStart and cleared by
     * onPause.
     */
    private long sessionStartTime = 0;
    public long lastActiveTime = 0;
    public Context context;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void storeString(String key) {
        MmkvStore.putString(StringDecoder.decode(new byte[]{}, 245), key);
    }

    public void reportEvent(int code, String key, String value) {
        HashMap<String, Object> params = ReportManager.getInstance().createParams(code, key, value);
        sendEvent(NativeStringDecoder.decode(new byte[]{}, 163), params);
    }

    public void sendEvent(String eventName, Map<String, Object> eventData) {
        try {
            // A send policy of 0 drops the event outright; nothing is queued for later.
            if (StatsManager.getInstance().getSendPolicy() == 0) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 169));
                return;
            }
            // Names the remote config intercepts are dropped, and an empty name skips this check.
            if (!TextUtils.isEmpty(eventName) && RemoteConfigManager.getInstance().interceptUrl(eventName)) {
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 39));
                return;
            }
            // A non-null map passed in is changed in place, so callers see the added fields
            // afterwards.
            Map<String, Object> params = eventData == null ? new HashMap<>() : eventData;
            // Only these two event names get the extra parameters from StatsManager.
            if (StringDecoder.decode(new byte[]{}, 93).equals(eventName) || NativeStringDecoder.decode(new byte[]{}, 208).equals(eventName)) {
                params.putAll(StatsManager.getInstance().buildParams(eventName, 0));
            }
            // Common fields are added last, so they overwrite any caller or StatsManager values
            // stored under the same keys.
            addCommonParams(eventName, params);
            ReportManager.getInstance().handleEvent(eventName, params);
            EventUploader.getInstance().insertRecord(eventName, new JSONObject(params).toString());
            // Upload once enough records have been queued
            if (EventUploader.getInstance().countRecords() >= 30) {
                // The count is checked after each insert; with 29 records queued, this insert
                // makes 30 and starts an upload.
                EventUploader.getInstance().uploadRecords();
            }
        } catch (Throwable error) {
            // Every Throwable is caught here, so sendEvent never throws to its caller.
            error.printStackTrace();
        }
    }

    public void stopReporting() {
        ReportScheduler.getInstance().cancelTimer();
    }

    public void init(Context appContext) {
        context = appContext;
        // The database is opened before config, device info and stored reports load, and the
        // scheduler reads its report interval from StatsManager at the moment it starts.
        StatsManager.getInstance().storeInt(StringDecoder.decode(new byte[]{}, 232), 0);
        TimeSync.getInstance().syncTime();
        EventUploader.getInstance().openDatabase(appContext);
        StatsManager.getInstance().fetchConfig();
        DeviceInfo.getInstance().loadDeviceInfo();
        ReportManager.getInstance().loadFromStorage();
        ReportScheduler.getInstance().startReporting();
        StatsManager.getInstance().restoreParams();
    }

    public void putParams(String eventName, HashMap<String, String> params) {
        StatsManager.getInstance().reportEvent(eventName, params);
    }

    public void onPause() {
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 9), NativeStringDecoder.decode(new byte[]{}, 194) + sessionStartTime);
        if (sessionStartTime > 0) {
            // The elapsed time is in milliseconds: a start of 1000 and a current time of 6000
            // report 5000, while zero or negative values are not reported.
            int elapsedTime = (int) (TimeSync.getInstance().getCurrentDate().getTime() - sessionStartTime);
            // Clearing the start before reporting means a second onPause without a resume reports
            // nothing.
            sessionStartTime = 0;
            if (elapsedTime > 0) {
                ReportManager.getInstance().sendReport(elapsedTime);
            }
        }
        // This upload runs on every pause, even when no session was open.
        EventUploader.getInstance().uploadRecords();
    }

    public void flush() {
        StatsManager.getInstance().updateLastTime();
    }

    public void setSessionTag(String params) {
        StatsManager.getInstance().setParamsFromJson(params);
    }

    public void onResume() {
        lastActiveTime = TimeSync.getInstance().getCurrentDate().getTime();
        // Repeated resumes without a pause keep the first start time, though lastActiveTime is
        // updated each time.
        if (sessionStartTime == 0) {
            sessionStartTime = TimeSync.getInstance().getCurrentDate().getTime();
        }
        RemoteConfigManager.getInstance().refreshConfig();
    }

    public void trackFirstLaunch() {
        // A stored value of 0 means unset, so only the first call records a timestamp.
        if (MmkvStore.getLong(StringDecoder.decode(new byte[]{}, 183), 0L) == 0) {
            MmkvStore.putLong(StringDecoder.decode(new byte[]{}, 183), TimeSync.getInstance().getCurrentDate().getTime());
        }
    }

    public void addCommonParams(String eventName, Map<String, Object> params) {
        params.put(StringDecoder.decode(new byte[]{}, 26), eventName);
        params.put(StringDecoder.decode(new byte[]{}, 252), TimeSync.getInstance().getCurrentDate().getTime());
        params.put(StringDecoder.decode(new byte[]{}, 255), UUID.randomUUID().toString());
        // Each event takes the next value of two separate counters, each incremented by 1.
        params.put(StringDecoder.decode(new byte[]{}, 151), StatsManager.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 153), 1));
        params.put(NativeStringDecoder.decode(new byte[]{}, 247), StatsManager.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 170), 1));
        params.put(StringDecoder.decode(new byte[]{}, 158), TimeSync.getInstance().synced ? 1 : 0);
        params.put(NativeStringDecoder.decode(new byte[]{}, 250), TimeSync.getInstance().getElapsedRealtime());
    }

    /**
     * This has the same start rule as onResume, but it does not touch lastActiveTime or refresh
     * the config.
     */
    public void markSessionStart() {
        if (sessionStartTime == 0) {
            sessionStartTime = TimeSync.getInstance().getCurrentDate().getTime();
        }
    }

    public String getUserType() {
        // At least one day since the stored timestamp
        if ((TimeSync.getInstance().getCurrentDate().getTime() - MmkvStore.getLong(NativeStringDecoder.decode(new byte[]{}, 81), 0L)) >= 86400000L) {
            // 86400000 ms is 24 hours. A missing timestamp reads as 0, so the difference equals
            // the current time and this branch is taken.
            return StringDecoder.decode(new byte[]{}, 36);
        }
        return StringDecoder.decode(new byte[]{}, 82);
    }
}
