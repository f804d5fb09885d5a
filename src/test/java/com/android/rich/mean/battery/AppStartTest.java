package com.android.rich.mean.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.activity.tracker.MmkvStore;
import app.clean.sdk.init.ModuleManager;
import app.splash.SplashRoutes;
import app.activity.tracker.BaseAppInitializer;
import app.ui.base2.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J01: the Application named in the manifest starts the app: its delegate (BaseAppInitializer)
 * runs the start modules and the main init (which stores the first-start time in MMKV).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestRunsItsInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.components.ShellApplication", app.getClass().getName());
        assertTrue(((BaseApplication) app).getDelegate() instanceof BaseAppInitializer);
        boolean routesLoaded = false;
        for (Object module : ModuleManager.companion.getLoaded()) {
            if (module instanceof SplashRoutes) routesLoaded = true;
        }
        assertTrue("the start modules were not run", routesLoaded);
        assertTrue("the main init did not run", MmkvStore.getLazyInstance().getStoredLong() > 0);
    }
}
