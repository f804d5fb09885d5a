package com.android.rich.mean.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.splash.SplashFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J02: the launcher from the manifest shows the splash; its AdLoader (the consent grantor,
 * registered at start) answers true, so the splash stays on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void launcherShowsTheSplash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertTrue(activity instanceof FragmentActivity);
        assertEquals(1, ((FragmentActivity) activity).getSupportFragmentManager().getFragments().size());
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0)
                instanceof SplashFragment);
        assertFalse("the splash left although its loader answered true", activity.isFinishing());
    }
}
