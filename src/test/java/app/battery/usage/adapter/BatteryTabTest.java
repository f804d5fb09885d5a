/*
 * Robolectric tests that open the tab home through its router path, find the battery page among
 * the home's fragments and check what it shows. sendBattery builds one battery broadcast, sends it
 * app-wide and idles the main looper so registered receivers get it. Each test sets the usage
 * app-op mode before opening the tab, because the page picks the rows or the tip as it opens.
 */
package app.battery.usage.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.common.text.codec.strings.StringDecoder;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.x.tabs.PermissionActivity;
import com.y.nativecodec.NativeStringDecoder;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * Battery tab: the tab home ("/app/main") shows the battery page ("/bat_home/fragment/home"),
 * which shows the battery broadcast's values and, with usage access, the apps' usage rows; without
 * it the tip and its button, which opens the usage-access settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryTabTest {

    /**
     * Only the home's top-level fragments are searched; if none is a HomeFragment, the test fails
     * with an AssertionError.
     */
    private HomeFragment openBatteryTab() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        PermissionActivity activity =
                Robolectric.buildActivity((Class<PermissionActivity>) postcard.getDestination()).setup().get();
        // Two seconds of main-looper time let the home add its tab fragments.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) return (HomeFragment) fragment;
        }
        throw new AssertionError("the tab home shows no battery tab");
    }

    @Test
    public void batteryBroadcastAndUsageRowsShow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A daily usage entry for this app: first seen an hour ago, last a minute ago, with 90
        // seconds in the foreground; it should give the single row checked below.
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app.getPackageName())
                        .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 60_000)
                        .setTotalTimeInForeground(90_000).build());

        HomeFragment page = openBatteryTab();
        sendBattery(app, 42);

        // The expected texts follow from the values sent: 42 against 50 gives 84%, 4100 gives 4.1V
        // and 312 gives 31.
        assertEquals("84%", page.mBinding.tvLevel.getText().toString());
        assertEquals("Li-ion", page.mBinding.tvTechnology.getText().toString());
        assertEquals("4.1V", page.mBinding.tvVoltage.getText().toString());
        assertEquals("31", page.mBinding.tvTemperature.getText().toString());
        // Only the format is checked: one or more digits.
        assertTrue(page.mBinding.tvPowerProfile.getText().toString().matches("\\d+"));
        assertEquals(View.GONE, page.mBinding.tvOpenPer.getVisibility());
        assertEquals(1, page.mBinding.recyclerView.getAdapter().getItemCount());
    }

    private static void sendBattery(Application app, int level) {
        Intent battery = new Intent(NativeStringDecoder.decode(new byte[]{}, 191));
        battery.putExtra(StringDecoder.decode(new byte[]{}, 99), level);
        battery.putExtra(StringDecoder.decode(new byte[]{}, 252), 50);
        battery.putExtra(StringDecoder.decode(new byte[]{}, 210), "Li-ion");
        battery.putExtra(StringDecoder.decode(new byte[]{}, 92), 312);
        battery.putExtra(NativeStringDecoder.decode(new byte[]{}, 144), 4100);
        app.sendBroadcast(battery);
        // One second of main-looper time delivers the broadcast to the page's receiver.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aNewViewOfThePageStillGetsTheBatteryBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        HomeFragment page = openBatteryTab();
        // the page's view goes and comes back (as on a return from the back stack); its view model stays
        FragmentManager fm = page.getParentFragmentManager();
        // commitNow runs each step at once: detach destroys the view, and attach creates a new
        // one.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sendBattery(app, 30);
        // 30 against 50 gives 60%, so the new view gets the broadcast too.
        assertEquals("60%", page.mBinding.tvLevel.getText().toString());
    }

    @Test
    public void withoutUsageAccessTheTipOpensTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        HomeFragment page = openBatteryTab();
        assertEquals(View.VISIBLE, page.mBinding.tvPerTips.getVisibility());
        assertEquals(View.VISIBLE, page.mBinding.tvOpenPer.getVisibility());
        page.mBinding.tvOpenPer.performClick();
        // The click's activity start is seen on the shadow application.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", next.getAction());
    }
}
