/*
 * Installs one package whose ApplicationInfo has no flags set, opens flow page 9 through
 * PageRegistry and replays the intent it started in a BatteryLaunchActivity. A fragment lifecycle
 * callback records each fragment class as its view is created, so the list holds the pages in the
 * order they appeared. The looper is then advanced until AdError2 shows up. The asserts check that
 * order and the package the shadow ActivityManager last stopped.
 */
package app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.battery.ui.AdError2;
import app.dialog2.PageRegistry;
import app.dialog2.RepeatingValueAnimator;
import app.progress.viewmodel.MeterFragment;
import com.ads.manager.BatteryLaunchActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The boost page (flow page 9) shows the meter, then the app scan, which stops the background
 * processes of each installed user app in turn, then the result page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatingValueAnimator.class)
public class BoostFlowTest {

    @Test
    public void boostPageStopsTheUserAppsThenShowsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo user = new PackageInfo();
        user.packageName = "com.example.user";
        user.applicationInfo = new ApplicationInfo();
        user.applicationInfo.packageName = user.packageName;
        // Robolectric's package manager now lists this package, so the scan has it to find.
        shadowOf(app.getPackageManager()).installPackage(user);

        assertTrue(PageRegistry.getConfig().openPage(app, 9));
        // openPage only starts an activity; the intent is taken from the shadow application and
        // handed to the controller below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        List<Class<?>> shown = new ArrayList<>();
        ActivityController<BatteryLaunchActivity> host = Robolectric.buildActivity(BatteryLaunchActivity.class, intent).create();
        // Registered after create but before start, so views created as the host starts and
        // resumes are recorded.
        host.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        shown.add(f.getClass());
                    }
                }, false);
        host.start().resume().visible();
        // Up to 600 rounds, each with 100 ms of looper time and 10 ms of real sleep; the real
        // sleep gives work off the main thread time to post back.
        for (int i = 0; i < 600 && !shown.contains(AdError2.class); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        // Positions are first appearances in shown, so these two asserts fix the order meter,
        // scan, result.
        assertTrue(shown.toString(), shown.indexOf(MeterFragment.class) < shown.indexOf(AppScanFragment.class));
        assertTrue(shown.toString(), shown.indexOf(AppScanFragment.class) < shown.indexOf(AdError2.class));
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the package last passed to killBackgroundProcesses, so this checks that
        // the installed user app was stopped.
        assertEquals("com.example.user", shadowOf(activityManager).getBackgroundPackage());
    }
}
