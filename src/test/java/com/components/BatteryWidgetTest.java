package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.battery.binding.mine.MineTabFragment;
import app.desk.notify.time.WidgetUpdater;
import app.feature.widget.databinding.MineBinding;
import app.widget.mine.MineFragment;
import app.widget.mine.TimeTickReceiver;
import com.android.rich.mean.battery.R;
import com.x.tabs.PermissionActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The battery widget. Placed by the launcher it shows the clock and the date and queues its
 * worker; a time tick (the WidgetUpdater behind the PrivacyGate service, registered at start)
 * redraws every placed widget. The mine page's one-tap add asks the same service.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The widget's clock shows the minute read before the draw, or the next one if the clock turned over. */
    private void assertClockShowsNow(String before, int id) {
        String shown = clock(id);
        assertTrue(shown, shown.equals(before) || shown.equals(now("HH:mm")));
    }

    private String clock(int id) {
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.qkz)).getText().toString();
    }

    private List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("bat_woker").get(5, TimeUnit.SECONDS);
    }

    @Test
    public void placedWidgetsShowTheTimeAndTheWorkerRedrawsThem() throws Exception {
        String before = now("HH:mm");
        int[] ids = widgets.createWidgets(BatteryWidgetProvider.class, R.layout.svl, 2);
        assertClockShowsNow(before, ids[0]);
        assertEquals(now("yyyy-MM-ddEEEE"),
                ((TextView) widgets.getViewFor(ids[1]).findViewById(R.id.i6w)).getText().toString());

        // The launcher's first placement enables the provider, which queues its worker.
        new BatteryWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                .setComponent(new ComponentName(app, BatteryWidgetProvider.class)));
        assertEquals(WorkInfo.State.ENQUEUED, work().get(0).getState());

        // Blank both widgets; the next minute's tick runs the worker, which draws them again.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        for (int id : ids) {
            AppWidgetManager.getInstance(app).updateAppWidget(id, new RemoteViews(app.getPackageName(), R.layout.svl));
        }
        assertEquals("", clock(ids[0]));
        new WidgetUpdater(app); // a second updater adds no second tick receiver
        before = now("HH:mm");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && work().get(0).getState() != WorkInfo.State.SUCCEEDED; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work().get(0).getState());
        assertEquals(1, receivers(WidgetUpdater.WidgetTimeReceiver.class));
        for (int id : ids) {
            assertClockShowsNow(before, id);
        }
    }

    @Test
    public void oneTapAddSaysPlacedOrNotSupported() throws Exception {
        ActivityController<PermissionActivity> home = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = home.get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MineFragment page = null;
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineTabFragment) {
                for (Fragment inner : tab.getChildFragmentManager().getFragments()) {
                    if (inner instanceof MineFragment) page = (MineFragment) inner;
                }
            }
        }
        assertTrue("the mine page is not shown", page != null);

        // No widget placed and a launcher that can't pin: "not supported".
        widgets.setRequestPinAppWidgetSupported(false);
        ((MineBinding) page.getBinding()).tvOneAdd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.ind), ShadowToast.getTextOfLatestToast());

        // One placed: "already placed".
        widgets.createWidget(BatteryWidgetProvider.class, R.layout.svl);
        Thread.sleep(600); // past the button's click throttle
        ((MineBinding) page.getBinding()).tvOneAdd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.byd), ShadowToast.getTextOfLatestToast());
        assertNotEquals(app.getString(R.string.byd), app.getString(R.string.ind));

        // Leaving the tab home takes the page's clock receiver off.
        assertTrue(receivers(TimeTickReceiver.class) > 0);
        home.pause().stop().destroy();
        assertEquals(0, receivers(TimeTickReceiver.class));
    }

    private int receivers(Class<?> type) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(wrapper.getBroadcastReceiver())) count++;
        }
        return count;
    }
}
