/*
 * Runs a Runnable on the main thread, calling it inline when already on the main looper and
 * otherwise posting it through MainThread2.
 */
package ads.mediation.logging;

import android.os.Looper;

public class MainThreadRunner {

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThread2.post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
