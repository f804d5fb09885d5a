package com.android.rich.mean.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.ads.splash2.AdGate;
import app.ads.splash2.SplashAdGate;
import app.binding.generated.AppSdk;
import app.cache.timed.SessionTimerTask;
import app.file.io.ConnectionReceiver;
import app.storage.util.FileUtils;
import com.x.tabs.PermissionActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The platform values that the code names by hidden strings, from the app's start: through the
 * launcher and the tab home, the app sees the network that Robolectric has (system services looked
 * up by hidden names), and WorkManager, initialized by the start, runs the work the start queues.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPlatformTest {

    private static PermissionActivity startToTabHome(Context app) throws Exception {
        StartHost.answerHiddenValues(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PermissionActivity home = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return home;
    }

    @Test
    public void tabHomeSeesTheNetworkAndStorage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        startToTabHome(app);
        // The setup flow waits for its ads only on a network; the ad requests report its type.
        assertEquals(5000L, SplashAdGate.Companion.getInstance().getTimeoutMillis());
        assertTrue(AdGate.Companion.getInstance().getTimeoutMillis() > 0);
        assertNotEquals("0", AppSdk.INSTANCE.getNetworkType());
        // The storage state, answered by the host under the token the helper compares.
        assertTrue(FileUtils.INSTANCE.getAppRootPath().startsWith(
                android.os.Environment.getExternalStorageDirectory().getAbsolutePath()));
        // The USB charge, from the host's battery broadcast under the action the receiver registers for.
        assertTrue(ConnectionReceiver.INSTANCE.isRegistered());
    }

    @Test
    public void workManagerRunsTheWorkTheStartQueues() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        startToTabHome(app);
        WorkManager workManager = WorkManager.getInstance(app);
        boolean ran = false;
        for (int i = 0; i < 50 && !ran; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            List<WorkInfo> runs = workManager.getWorkInfosForUniqueWork(SessionTimerTask.class.getName())
                    .get(5, TimeUnit.SECONDS);
            for (WorkInfo run : runs) {
                if (run.getState().isFinished()) ran = true;
            }
        }
        assertTrue("the session timer the start queued never ran", ran);
    }
}
