package app.network.counter;

/** Time of the last stats upload, shared by the stats manager and the event uploader. */
public final class Counter {
    private static final Counter INSTANCE = new Counter();

    public volatile long lastTime;

    private Counter() {
    }

    public static Counter getInstance() {
        return INSTANCE;
    }
}
