/*
 * A process-wide singleton that forwards named events to two reporters and watches how fast events
 * arrive. submitEvent raises counters, keeps up to nine timestamps to spot a burst, and fires
 * milestone events through logCounters. For allowed events it then marks a slot in a 16-entry ring
 * as pending, while recordEvent marks slots as done and lowers the pending count. Six pending
 * slots trigger reportFlood and reset the ring. recordActivity separately counts allowed calls per
 * 60,000-unit window and reports past 100; only ring access is synchronized.
 */
package app.ad.feed.view;

import android.text.TextUtils;

import app.ads.sdk.wrapper.EventReporter;
import app.http.client.logging.LogUtil;
import app.singleton.Singleton;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;
import com.garrilix.analytics.AnalyticsReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityViewModel extends Singleton {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ActivityViewModel instance = new ActivityViewModel();

    private int eventCount = 0;
    private int sessionCount = 0;
    private int requestCount = 0;
    private long windowStartTime = 0;
    /**
     * Elapsed-time stamps from DeviceInfo; submitEvent never lets this hold more than nine.
     */
    private ArrayList<Long> timestamps = new ArrayList<>();

    private int slotIndex = 0;
    private int pendingCount = 0;
    private static final int MAX_SLOTS = 16;
    /**
     * Slot values are 0 after a reset, 1 when recorded and 2 when pending.
     */
    private final int[] slotStates = new int[MAX_SLOTS];

    public static ActivityViewModel getInstance() {
        return instance;
    }

    public void trackEventName(String eventName) {
        trackEvent(eventName, null);
    }

    public void trackSession(Map<String, String> params) {
        // Tracks a fixed event name with the given params, then logs a notice.
        trackEvent(NativeStringDecoder.decodeString(new byte[]{}, 223), params);
        LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 174), StringDecoder.decodeString(new byte[]{}, 250));
    }

    /**
     * A null params goes to EventReporter as a bare key. Otherwise the map is sent as is, then
     * copied into an Object-valued map for AnalyticsReporter. Exceptions from the
     * AnalyticsReporter step are swallowed, but those from EventReporter reach the caller.
     */
    public void trackEvent(String eventName, Map<String, String> params) {
        if (params != null) {
            EventReporter.reportEvent(eventName, params);
        } else {
            EventReporter.reportKey(eventName);
        }

        try {
            HashMap<String, Object> adParams = new HashMap<>();
            if (params != null) {
                adParams.putAll(params);
            }
            AnalyticsReporter.report(eventName, adParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Null or empty events are rejected. Others pass only if their lower-cased form contains none
     * of three fixed substrings.
     */
    private boolean isAllowed(String event) {
        if (TextUtils.isEmpty(event))
            return false;
        String temp = event.toLowerCase();
        return !temp.contains(NativeStringDecoder.decodeString(new byte[]{}, 173)) &&
                !temp.contains(StringDecoder.decodeString(new byte[]{}, 102)) &&
                !temp.contains(NativeStringDecoder.decodeString(new byte[]{}, 185));
    }

    public void submitEvent(String event) {
        eventCount++;

        // event must not be null here, since equals is called on it.
        if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 109))) {
            sessionCount++;
        }

        // With nine stamps held, the oldest is compared with now. If it is at most 180 time units
        // old, the list is emptied and a burst event tracked, without storing the current stamp.
        // Otherwise the oldest is dropped and now appended.
        if (timestamps.size() >= 9) {
            if (timestamps.size() == 9) {
                if (DeviceInfo.getElapsedRealtime() - timestamps.get(0) <= 180) {
                    timestamps.clear();
                    trackEventName(NativeStringDecoder.decodeString(new byte[]{}, 40));
                } else {
                    timestamps.remove(0);
                    timestamps.add(DeviceInfo.getElapsedRealtime());
                }
            }
        } else {
            timestamps.add(DeviceInfo.getElapsedRealtime());
        }

        // Milestones are checked for every submitted event, including ones isAllowed later
        // rejects.
        logCounters();
        if (!isAllowed(event)) return;

        synchronized (slotStates) {
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 208),
                    StringDecoder.decodeString(new byte[]{}, 118) + slotIndex +
                            StringDecoder.decodeString(new byte[]{}, 133) + pendingCount);

            // The ring index wraps, so slotIndex 17 writes slot 1. The count rises only when the
            // slot being overwritten was not already pending, keeping pendingCount equal to the
            // pending slots in the ring.
            int nextOldestSlot = slotIndex % MAX_SLOTS;
            if (slotStates[nextOldestSlot] != 2) pendingCount++;
            slotStates[slotIndex % MAX_SLOTS] = 2;
            slotIndex++;

            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 73),
                    NativeStringDecoder.decodeString(new byte[]{}, 39) + slotIndex + NativeStringDecoder.decodeString(new byte[]{}, 230) + pendingCount);

            // MAX_SLOTS - 10 is 6, so the sixth pending slot triggers the flood report.
            if (pendingCount >= MAX_SLOTS - 10) {
                reportFlood();
                slotIndex = 0;
                pendingCount = 0;
                // Copying a fresh zeroed array clears every slot in place.
                System.arraycopy(new int[MAX_SLOTS], 0, slotStates, 0, MAX_SLOTS);
            }
        }
    }

    private void reportFlood() {
        trackEventName(NativeStringDecoder.decodeString(new byte[]{}, 84));
        LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 213),
                NativeStringDecoder.decodeString(new byte[]{}, 139));
    }

    public void recordEvent(String event) {
        if (!isAllowed(event)) return;
        synchronized (slotStates) {
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 247),
                    NativeStringDecoder.decodeString(new byte[]{-67, -46, -66, -38, -90, -9, -105, 111, 39, 36, 97, -40, -80, -38, -37, 32, -55, 50, -5, -33, 121, 11, -86, 1, 78, -67, -84, -78, 79, -125, 53, 105, 73, 68, 38}, 74) +
                            slotIndex + NativeStringDecoder.decodeString(new byte[]{}, 254) + pendingCount);

            int nextOldestSlot = slotIndex % MAX_SLOTS;
            // Overwriting a pending slot with a recorded one removes it from the pending count.
            if (slotStates[nextOldestSlot] == 2) pendingCount--;
            slotStates[slotIndex % MAX_SLOTS] = 1;
            slotIndex++;
        }
    }

    public void recordActivity(String event) {
        if (!isAllowed(event)) return;

        String temp = StringDecoder.decodeString(new byte[]{}, 251) + requestCount +
                NativeStringDecoder.decodeString(new byte[]{}, 218) + windowStartTime;
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 140), temp);

        long elapsed = DeviceInfo.getElapsedRealtime() - windowStartTime;
        // The window restarts if more than 60,000 time units have passed or the clock reads
        // earlier than the stored start.
        if (elapsed > 60 * 1000 || elapsed < 0) {
            windowStartTime = DeviceInfo.getElapsedRealtime();
            requestCount = 0;
        }

        requestCount++;
        // The 101st call in one window reports and restarts the count at zero.
        if (requestCount > 100) {
            windowStartTime = DeviceInfo.getElapsedRealtime();
            requestCount = 0;
            reportRateLimited();
        }
    }

    private void reportRateLimited() {
        trackEventName(NativeStringDecoder.decodeString(new byte[]{}, 147));
        LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 138),
                StringDecoder.decodeString(new byte[]{}, 193));
    }

    public void logCounters() {
        // Exact matches are used and the counters only rise, so each milestone fires once unless
        // logCounters is called again while a count sits on it.
        switch (eventCount) {
            case 20: trackEventName(StringDecoder.decodeString(new byte[]{}, 43)); break;
            case 30: trackEventName(NativeStringDecoder.decodeString(new byte[]{}, 216)); break;
            case 40: trackEventName(StringDecoder.decodeString(new byte[]{}, 97)); break;
            case 50: trackEventName(NativeStringDecoder.decodeString(new byte[]{}, 222)); break;
        }
        switch (sessionCount) {
            case 10: trackEventName(StringDecoder.decodeString(new byte[]{}, 128)); break;
            case 20: trackEventName(NativeStringDecoder.decodeString(new byte[]{}, 210)); break;
            case 30: trackEventName(StringDecoder.decodeString(new byte[]{}, 37)); break;
        }
    }
}
