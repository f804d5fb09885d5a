/*
 * Static helpers that send analytics events and make a background POST. reportKey, reportPair and
 * reportEvent all end in sendEvent, which copies the parameters, logs and hands them to the
 * external reporter. setLogLevel keeps a rising level and a shared start time, and for levels 1 to
 * 3 reports an event carrying the CPU ABI and the elapsed time. requestAsync posts on the task
 * executor and passes the response body, or an empty string, to its callback.
 */
package app.ads.sdk.wrapper;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.http.client.HttpClient;
import app.http.client.HttpResponse;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;
import ads.mediation.logging.UsageTimer;
import app.task.TaskExecutor;
import app.core.text.codec.TextDecoder;
import app.common.text.codec.strings.StringDecoder;

/**
 * Report event.
 */
public final class EventReporter {
    private EventReporter() {}

    /**
     * Starts at -1 so the first call with any level of 0 or more is accepted.
     */
    private static int logLevel = -1;
    /**
     * Time at which the first level was set.
     */
    private static long startTime;

    /**
     * Get the start time.
     *
     * @return The start time.
     */
    public static long getStartTime() {
        // Zero until the first accepted setLogLevel call.
        return startTime;
    }

    /**
     * Event turns into a Map and reports it.
     *
     * @param event   To report events.
     * @param params  To report event parameters.
     * @param isqueue not used
     */
    public static void sendEvent(String event, Map<String, String> params, boolean isqueue) {
        // A fresh map with Object values; null params give an empty map, and later changes to the
        // caller's map do not reach the report.
        Map<String, Object> paramsCopy = new HashMap<>();
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                paramsCopy.put(key, params.get(key));
            }
        }
        LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 135), TextDecoder.decodeText(new byte[]{}, 168, new StringBuilder(), event));
        com.garrilix.ads.EventReporter.reportEventMap(event, paramsCopy);
    }


    /**
     * Report events with a parameter.
     */
    public static void reportKey(String key) {
        // The key serves as the event name and as both the key and the value of its single
        // parameter.
        reportPair(key, key);
    }

    public static void reportPair(String key, String value) {
        ArrayMap<String, String> h = new ArrayMap<>(1);
        h.put(key, value);
        reportEvent(key, h);
    }

    /**
     * Report events with parameters.
     *
     * @param event  To report events.
     * @param params To report event parameters.
     */
    public static void reportEvent(String event, Map<String, String> params) {
        sendEvent(event, params, false);
    }


    /**
     * Reports the event of a newly reached level; levels not above the current one are ignored.
     */
    public static void setLogLevel(int level) {
        // Levels only rise: calls with 1, 3, then 2 report for 1 and 3 and ignore 2.
        if (level <= logLevel) {
            return;
        }
        logLevel = level;

        // Set once, so each later elapsed time counts from the first accepted level.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        String s = "";
        // Only levels 1, 2 and 3 pick an event name; any other level leaves it empty and nothing
        // is reported, though the level is still stored.
        switch (logLevel) {
            case 1:
                s = StringDecoder.decodeString(new byte[]{}, 98);
                break;
            case 2:
                s = NativeStringDecoder.decodeString(new byte[]{}, 169);
                break;
            case 3:
                s = StringDecoder.decodeString(new byte[]{}, 206);
                break;
            default:
                break;
        }

        if (s.length() > 0) {
            ArrayMap<String, String> h = new ArrayMap<>(1);
            h.put(StringDecoder.decodeString(new byte[]{}, 188), Build.CPU_ABI);

            // Elapsed time, rounded down to 100 ms and capped at ten minutes
            long l = System.currentTimeMillis() - startTime;
            // Example: 12,345 ms becomes 12,300; 700,000 ms becomes the 600,000 cap; a negative
            // difference from a clock set back becomes -1.
            l = l > 60 * 10 * 1000 ? 60 * 10 * 1000 : (l < 0 ? -1 : l / 100 * 100);

            h.put(StringDecoder.decodeString(new byte[]{}, 253), "" + l);

            // When the chosen name matches this one, an extra event with the same parameters is
            // reported before the level event.
            if (s.equals(NativeStringDecoder.decodeString(new byte[]{}, 206))) {
                reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 145), h);
            }
            reportEvent(s, h);

            if (TextUtils.equals(s, StringDecoder.decodeString(new byte[]{}, 65)) && MmkvStore.getInt(StringDecoder.decodeString(new byte[]{}, 27), 0) == 0) {
                // Reported once; a stored flag marks it as done
                HashMap<String, String> paramMap = new HashMap<>();
                // Carries the milliseconds since install from the shared usage timer.
                paramMap.put(NativeStringDecoder.decodeString(new byte[]{}, 75), "" + UsageTimer.getShared().millisSinceInstall());
                MmkvStore.putInt(NativeStringDecoder.decodeString(new byte[]{}, 28), 1);
                EventReporter.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 61), paramMap);
            }
        }
    }


    public interface Callback2 {
        void onResult(String body);
    }


    /**
     * Returns at once; the request and the callback both run on the task executor, not on the
     * caller's thread.
     */
    public static void requestAsync(final String url, final Callback2 callback) {
        LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 153), TextDecoder.decodeText(new byte[]{}, 69, new StringBuilder(), url));

        TaskExecutor.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        String ret = "";
                        HttpResponse response = (new HttpClient()).postPlain(url, "");

                        // Only code 200 passes the body on; any other code, including other 2xx
                        // codes, gives the callback an empty string.
                        if (response.getCode() == 200) {
                            LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 248), StringDecoder.decodeString(new byte[]{}, 119) + response.getBody());
                            if (callback != null) {
                                callback.onResult(response.getBody());
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(ret);
                            }
                            LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 44), StringDecoder.decodeString(new byte[]{}, 44));
                        }
                    }
                }
        );
    }

}
