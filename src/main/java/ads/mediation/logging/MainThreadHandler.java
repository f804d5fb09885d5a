package ads.mediation.logging;

/** Posts to the main thread (see MainThread2). */
public final class MainThreadHandler {
    private MainThreadHandler() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThread2.postDelayed2(runnable, delayMillis);
    }
}
