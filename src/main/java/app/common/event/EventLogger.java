package app.common.event;

import java.util.UUID;

/** The id of this run's event stream: made once per process. */
public final class EventLogger {

    private static volatile String eventId;

    private EventLogger() {
    }

    public static String getEventId() {
        if (eventId == null) {
            synchronized (EventLogger.class) {
                if (eventId == null) {
                    eventId = UUID.randomUUID().toString();
                }
            }
        }
        return eventId;
    }
}
