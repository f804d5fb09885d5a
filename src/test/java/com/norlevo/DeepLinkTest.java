/*
 * Places one widget through the AppWidgetManager shadow and, for each of its buttons, follows the
 * chain click, then the Intent for DeepLinkActivity, then the Intent that activity starts, then
 * the tab home's ViewPager. Each hop is checked by class name before the next activity is built
 * from that Intent.
 */
package com.norlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import app.tab.model.TabElementWrap;
import app.ui.pager.TabFragmentAdapter;
import com.android.rich.mean.battery.R;
import com.components.BatteryWidgetProvider;
import com.x.tabs.PermissionActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The battery widget's two buttons (the keep-alive notification shows the same views) open
 * the deep link, which opens the tab home on the Wi-Fi speed and the net-safety tips tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void widgetButtonsOpenTheTabHomeOnTheirTabs() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(BatteryWidgetProvider.class, R.layout.svl);
        // Each pair holds a button's view id and the tab type that the home's selected page must
        // have after that button is clicked.
        int[][] buttons = {{R.id.hge, 40004}, {R.id.dwd, 12003}};
        for (int[] button : buttons) {
            // getViewFor returns the widget's inflated views, so a click fires the button's
            // pending intent and the start lands on the Application's shadow.
            widgets.getViewFor(id).findViewById(button[0]).performClick();
            Intent link = shadowOf(app).getNextStartedActivity();
            assertEquals(DeepLinkActivity.class.getName(), link.getComponent().getClassName());
            // Only create runs: the deep link activity must finish itself there and hand on to the
            // home, whose Intent its own shadow then holds.
            DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();
            assertTrue(deepLink.isFinishing());
            Intent home = shadowOf(deepLink).getNextStartedActivity();
            assertEquals(PermissionActivity.class.getName(), home.getComponent().getClassName());
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, home).setup().get();
            // Idles two seconds of main-looper time so posted or delayed tab selection has run
            // before the current item is read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            List<TabElementWrap> pages = ((TabFragmentAdapter) activity.getViewPager().getAdapter()).getItems();
            // The current item indexes the adapter's item list, and that item's type must match
            // the button's expected type.
            assertEquals(button[1], pages.get(activity.getViewPager().getCurrentItem()).getType());
        }
    }
}
