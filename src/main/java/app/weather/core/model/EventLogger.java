package app.weather.core.model;

/** Base of the typed parts of a weather answer (realtime, daily, hourly, minutely). */
public class EventLogger<T> {
}
