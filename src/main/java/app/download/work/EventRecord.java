package app.download.work;

/** A download's progress, posted on the event bus: the task id ({@link #getTimestamp()}) and its percent. */
public class EventRecord {
    private final long timestamp;
    private final int progress;

    public EventRecord(long timestamp, int progress) {
        this.timestamp = timestamp;
        this.progress = progress;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getProgress() {
        return progress;
    }
}
