package analytics.core.device.config;

import java.util.HashMap;
import java.util.Map;

import ads.mediation.logging.MmkvStore;

/**
 * The own event pipeline's counters: the events sent in this session by name, the sessions seen
 * (kept in the MMKV store), the parameters of a coded event and the session-length report.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private static final String KEY_SESSIONS = "report_sessions";
    static final String EVENT_SESSION = "session_length";

    private final HashMap<String, Integer> counts = new HashMap<>();
    private int sessions;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public HashMap<String, Object> createParams(int code, String key, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("key", key);
        params.put("value", value);
        return params;
    }

    /** Counts the event and adds its count in this session and the session number to its params. */
    public synchronized void handleEvent(String eventName, Map<String, Object> params) {
        Integer count = counts.get(eventName);
        count = count == null ? 1 : count + 1;
        counts.put(eventName, count);
        params.put("event_count", count);
        params.put("session", sessions);
    }

    public synchronized void loadFromStorage() {
        sessions = MmkvStore.getInt(KEY_SESSIONS, 0) + 1;
        MmkvStore.putInt(KEY_SESSIONS, sessions);
    }

    public void sendReport(int elapsedMillis) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", elapsedMillis);
        EventTracker.getInstance().sendEvent(EVENT_SESSION, params);
    }
}
