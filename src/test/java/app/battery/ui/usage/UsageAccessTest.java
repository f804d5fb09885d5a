/*
 * Robolectric tests that reach the usage page from the tab home and check what it shows with and
 * without usage access. Before each test, the application context gets a NetworkStatsManager built
 * on proxy binder interfaces, whose per-uid summary grows at each query. usageAccess sets the
 * app-op mode, and open then routes to the home activity, navigates and builds the fragment host
 * from the intent this starts. The mode is set before open, since the second test expects the
 * settings request as soon as the page opens. waitForPolling lets wall-clock time pass and drains
 * the main looper.
 */
package app.battery.ui.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.os.Process;
import java.lang.reflect.Proxy;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.splash2.NavigationKt;
import app.model.callback.BatteryCleanupTask;
import app.ui.binding4.RequestListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.rich.mean.battery.StartHost;
import com.garrilix.launch.FragmentHostActivity;
import com.x.tabs.PermissionActivity;
import com.y.nativecodec.NativeStringDecoder;
import com.y.nativecodec.StringDecryptor;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Usage and traffic: navigateToFragment with the page's route opens the fragment host with the
 * usage page; with usage access it shows the network type, the app rows and the total rates, which
 * update; without it the usage-access settings are started, and a denial shows a message.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageAccessTest {

    /**
     * The stats entry and the package installed by the first test share this uid, which is how the
     * single row is expected to carry the package's name.
     */
    private static final int OTHER_UID = 10123;

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test gets a fresh stats service whose byte counter starts at
     * zero.
     */
    @Before
    public void answer() {
        StartHost.answerHiddenValues(app);
        // The traffic monitor asks for the network stats service by a token: the host answers under it.
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(
                StringDecryptor.decodeString(new byte[]{}, 20), new NetworkStatsManager(app, statsService()));
    }

    /** The platform's network stats service: the other app's bytes grow by 50 kB at each query. */
    private static INetworkStatsService statsService() {
        // A one-element array lets the lambda below change the count across calls.
        long[] bytes = {0};
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(
                INetworkStatsSession.class.getClassLoader(), new Class<?>[]{INetworkStatsSession.class},
                (proxy, method, args) -> {
                    // Calls other than the all-uid summary answer null.
                    if (!method.getName().equals("getSummaryForAllUid")) return null;
                    // Each query adds 50,000 rx and 25,000 tx bytes, for example 50,000/25,000 on
                    // the first query and 100,000/50,000 on the second, so any two successive
                    // polls differ.
                    bytes[0] += 50_000;
                    return new NetworkStats(0, 1).insertEntry(null, OTHER_UID, 0, 0, bytes[0], 1, bytes[0] / 2, 1, 0);
                });
        // Every openSession variant returns the same session, so all sessions share one counter.
        return (INetworkStatsService) Proxy.newProxyInstance(
                INetworkStatsService.class.getClassLoader(), new Class<?>[]{INetworkStatsService.class},
                (proxy, method, args) -> method.getName().startsWith("openSession") ? session : null);
    }

    private void usageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private UsageAccessFragment open() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        // The cast assumes that "/app/main" resolves to PermissionActivity.
        Activity home = Robolectric.buildActivity((Class<PermissionActivity>) postcard.getDestination()).setup().get();
        // Two seconds of main-looper time let the home finish its start-up work before navigating.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        NavigationKt.navigateToFragment(home, NativeStringDecoder.decode(new byte[]{}, 30));
        // Navigation starts an activity, so its intent is read from the shadow application.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        // The host is built from that same intent, so its extras decide which fragment it holds.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return (UsageAccessFragment) host.getFragment();
    }

    private static void waitForPolling() throws InterruptedException {
        // The wait is wall-clock time; the idle then runs whatever was posted to the main looper
        // during it.
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withUsageAccessTheTrafficShowsAndUpdates() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.reader";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.uid = OTHER_UID;
        other.applicationInfo.name = "Reader";
        shadowOf(app.getPackageManager()).installPackage(other);
        // Starting totals of 1,000 bytes each give the first poll a baseline.
        ShadowTrafficStats.setTotalRxBytes(1_000);
        ShadowTrafficStats.setTotalTxBytes(1_000);

        UsageAccessFragment page = open();
        waitForPolling();
        assertEquals(BatteryCleanupTask.INSTANCE.getNetworkTypeName(), page.binding.summaryText.getText().toString());
        RecyclerView rows = page.binding.recyclerView;
        // The stats summary has one uid, so one row is expected.
        assertEquals(1, rows.getAdapter().getItemCount());

        // The totals rise by 4,999,000 rx and 2,999,000 tx; since these differ, the rx and tx
        // texts are expected to differ.
        ShadowTrafficStats.setTotalRxBytes(5_000_000);
        ShadowTrafficStats.setTotalTxBytes(3_000_000);
        // Two waits give the page a sample taken after the change as well as one before.
        waitForPolling();
        waitForPolling();
        String rx = page.binding.rxText.getText().toString();
        // The view holder exists only because layout ran during the waits; position 0 is the
        // single row.
        RequestListener row = ((BaseDataBindingHolder<RequestListener>) rows.findViewHolderForAdapterPosition(0)).getDataBinding();
        assertEquals("Reader", row.titleText.getText().toString());
        assertNotEquals(BatteryCleanupTask.INSTANCE.formatBytes(0), row.accessedText.getText().toString());
        assertNotEquals(BatteryCleanupTask.INSTANCE.formatBytes(0), rx);
        assertNotEquals(rx, page.binding.txText.getText().toString());
    }

    @Test
    public void withoutUsageAccessTheSettingsOpenAndADenialShowsAMessage() {
        // MODE_IGNORED counts as no usage access.
        usageAccess(AppOpsManager.MODE_IGNORED);
        UsageAccessFragment page = open();
        Intent settings = shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(BatteryCleanupTask.INSTANCE.getUsageAccessIntent().getAction(), settings.getAction());
        // A fragment's result request goes through its activity.
        shadowOf(page.requireActivity()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Idling delivers the result and posts the toast.
        ShadowLooper.idleMainLooper();
        assertEquals(NativeStringDecoder.decodeString(new byte[]{}, 151),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
