package com.android.rich.mean.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.activity.tracker.MmkvStore;
import app.activity.tracker.BaseAppInitializer;
import app.ui.base2.BaseApplication;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.x.tabs.PermissionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application named in the manifest starts the app: its delegate (BaseAppInitializer)
 * runs the start modules and the main init (which stores the first-start time in MMKV).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestRunsItsInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.components.ShellApplication", app.getClass().getName());
        assertTrue(((BaseApplication) app).getDelegate() instanceof BaseAppInitializer);
        // The start modules ran: the route modules registered the tab home's route.
        Postcard home = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(home);
        assertEquals(PermissionActivity.class, home.getDestination());
        assertTrue("the main init did not run", MmkvStore.getLazyInstance().getStoredLong() > 0);
    }
}
