package app.daily.reset.worker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.base.common.config.AppEnvironment;
import app.cache.store2.CacheStore;
import app.cache.store2.KvEntity;
import app.cache.store2.PrefsStore;
import app.cache.timed.SessionRefreshTask;
import app.cache.timed.SessionTimerTask;
import app.refresh.timer.RefreshTimer;
import app.binding.generated.AnalyticsLogger;
import app.retry.policy.AdError2;
import app.retry.policy.ResetScheduler;
import app.storage.mmkv.MmkvStore;
import com.y.nativecodec.StringDecryptor;
import com.android.rich.mean.battery.StartHost;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Workers: the start (AppSdk.configureWorkers, ResetScheduler.start, the daily jobs' first runs)
 * queues one unique work per task; the daily reset stores its count and requeues itself for the
 * next day, and the daily sync tracks its first key.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    private static List<WorkInfo> work(Context app, String name) {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static <T> T get(Future<T> value) {
        try {
            return value.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean queued(Context app, String name) {
        for (WorkInfo info : work(app, name)) {
            if (info.getState() == WorkInfo.State.ENQUEUED) return true;
        }
        return false;
    }

    @Test
    public void startQueuesEachTaskAndTheDailyJobsRun() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        StartHost.answerHiddenValues(application);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The device's network is validated (the daily jobs wait for a connected network).
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }

        for (Class<?> task : new Class<?>[]{SessionTimerTask.class, RefreshTimer.class, SessionRefreshTask.class, AdError2.class}) {
            assertFalse(task.getName(), work(application, task.getName()).isEmpty());
        }
        // The daily reset counts its first day and queues its run of the next day.
        String resetName = DailyResetWorker.Companion.uniqueWorkName();
        ExecutorService io = Executors.newSingleThreadExecutor();
        assertTrue("no daily count", await(() -> {
            KvEntity count = get(io.submit(() -> CacheStore.INSTANCE.getEntry(DailyResetWorker.Companion.getLogTag())));
            return count != null && count.getCount() == 1 && queued(application, resetName);
        }));
        // The daily sync tracks its first key at once and moves on to the next one.
        assertTrue("daily sync did not run", await(() ->
                PrefsStore.INSTANCE.getInt(AppEnvironment.LookupStrings.INSTANCE.indexKey(), 0) == 1));
    }

    /** The reset alarm (AdError2's run) records the next-day reset once the stored next-day start has come. */
    @Test
    public void resetAlarmRecordsTheNextDayOnceItHasCome() {
        String nextDay = StringDecryptor.decode(new byte[]{}, 224);
        assertTrue(ResetScheduler.INSTANCE.computeDelay() > 0);
        AnalyticsLogger.INSTANCE.putLong(StringDecryptor.decode(new byte[]{}, 89), System.currentTimeMillis() - 1);
        ResetScheduler.INSTANCE.checkResets(false);
        assertFalse(AnalyticsLogger.INSTANCE.getString(nextDay).isEmpty());
        // The mark is in the app's MMKV store, where the next start reads it.
        assertFalse(new MmkvStore().getString(nextDay, "").isEmpty());
    }
}
