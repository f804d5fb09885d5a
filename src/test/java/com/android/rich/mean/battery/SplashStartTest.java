/*
 * Starts whatever activity the manifest names as launcher and checks its fragment tree. There must
 * be exactly one top fragment, a HostFragment, whose child manager holds at least one fragment,
 * the first being SplashFragment.
 */
package com.android.rich.mean.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.access.gate.HostFragment;
import app.splash.SplashFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher from the manifest shows the splash page inside the setup flow's page (the
 * flow's inner page, routed at start).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void launcherShowsTheSplash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest names no launcher activity, and the assertion stops the
        // test there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        // The class is loaded by the name in the intent's component, so the test follows the
        // manifest rather than a fixed class.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the fragments are attached before they are read.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertTrue(activity instanceof FragmentActivity);
        List<Fragment> pages = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Exactly one page: a second top-level fragment would fail here too.
        assertEquals(1, pages.size());
        assertTrue(pages.get(0) instanceof HostFragment);
        List<Fragment> inner = pages.get(0).getChildFragmentManager().getFragments();
        assertFalse("the setup flow holds no inner page", inner.isEmpty());
        assertTrue("the inner page is not the splash", inner.get(0) instanceof SplashFragment);
    }
}
