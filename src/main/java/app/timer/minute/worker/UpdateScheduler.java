/*
 * Schedules and cancels two background tasks through SyncWorker: AdAlignedTask and
 * MinuteAlignedTask. Delays are given in seconds and converted to milliseconds before they are
 * passed on. checkAndUpdate ties these together: it refreshes widgets and re-arms both tasks, but
 * only when widgets are placed. All callers share the one instance.
 */
package app.timer.minute.worker;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.clean.sdk.config.SyncWorker;
import app.storage.util.AppHolder;
import app.widget2.WidgetHelper;

public final class UpdateScheduler {

    public static final UpdateScheduler instance = new UpdateScheduler();

    /** Delay between two list refreshes (AdAlignedTask), in milliseconds. */
    public long updateDelay = TimeUnit.MINUTES.toMillis(30);

    private UpdateScheduler() {
    }

    /**
     * For example, a delay of 5 becomes 5000 ms before SyncWorker receives it.
     */
    public final void scheduleUpdate(long delaySeconds) {
        SyncWorker.instance.schedule(
            AdAlignedTask.class,
            TimeUnit.SECONDS.toMillis(delaySeconds)
        );
    }

    public final void scheduleDefault() {
        // Runs AdAlignedTask after 5 seconds and MinuteAlignedTask right away, because mask 1
        // makes the helper substitute a 0 second delay.
        scheduleUpdate(5L);
        scheduleAdUpdate$default(this, 0L, 1, null);
    }

    // Bit 0 of the mask selects the default delay of 0 seconds.
    public static void scheduleUpdate$default(UpdateScheduler worker, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 0L;
        }
        worker.scheduleUpdate(j);
    }

    public final void cancelUpdate() {
        SyncWorker.instance.cancel(
            AdAlignedTask.class
        );
    }

    public final void scheduleAdUpdate(long delaySeconds) {
        SyncWorker.instance.schedule(
            MinuteAlignedTask.class,
            TimeUnit.SECONDS.toMillis(delaySeconds)
        );
    }

    // Bit 0 of the mask selects the default delay of 0 seconds.
    public static void scheduleAdUpdate$default(UpdateScheduler worker, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = 0L;
        }
        worker.scheduleAdUpdate(j);
    }

    public final void cancelAdUpdate() {
        SyncWorker.instance.cancel(
            MinuteAlignedTask.class
        );
    }

    /**
     * Cancels AdAlignedTask first, then MinuteAlignedTask.
     */
    public final void cancelAll() {
        cancelUpdate();
        cancelAdUpdate();
    }

    public final void checkAndUpdate() {
        WidgetHelper widgetHelper = WidgetHelper.INSTANCE;
        AppHolder holder = AppHolder.INSTANCE;
        Context context = holder.getContext();
        // With no placed widgets, nothing is updated or scheduled, and tasks that are already
        // scheduled are left as they are.
        if (widgetHelper.hasPlacedWidgets(context)) {
            widgetHelper.update();
            scheduleDefault();
        }
    }
}
