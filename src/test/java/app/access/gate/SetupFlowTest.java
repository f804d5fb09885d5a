/*
 * Starts whatever activity the package's launch intent names, with that intent, and gives the flow
 * 20 seconds of looper time. PrefsStore's getLongTwo is read before and after, and a larger value
 * counts as proof the gates ran. The next started activity must be PermissionActivity, and the
 * launcher must be finishing.
 */
package app.access.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.prefs3.PrefsStore;
import com.x.tabs.PermissionActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the launcher, the setup flow runs its steps (the splash and ad gates mark the time they
 * let the flow on), then goes on to the tab home and finishes the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    @Test
    public void setupFlowRunsItsStepsThenOpensTheTabHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long before = PrefsStore.getInstance().getLongTwo();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name; asSubclass throws ClassCastException at once if it
        // is not an Activity.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        assertTrue("the splash and ad gates did not run", PrefsStore.getInstance().getLongTwo() > before);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the setup flow opened nothing when done", next);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the launcher stays after the flow", activity.isFinishing());
    }
}
