package app.sdk.core.support.report.event;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.binding.generated.AnalyticsLogger;

/** Reports one SDK event with its parameters through the app's analytics. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(Application application, String event, Map<String, String> params) {
        if (event == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        if (params != null) {
            values.putAll(params);
        }
        AnalyticsLogger.INSTANCE.trackEvent(event, values);
    }
}
