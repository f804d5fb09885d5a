package com.ads.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.core.SessionManager;
import com.google.gson.Gson;
import com.x.tabs.PermissionActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the tab home: back from the background the app shows its ad screen (AdActivity) with the
 * ad prefetched when it went away (SplashAdTracker, LaunchHelper), but not within ten seconds of
 * leaving, and the screen finishes when the ad is closed. (AdLaunchRulesTest: the launch and
 * routing rules; each class is one app start.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static ActivityController<PermissionActivity> startTabHome() throws Exception {
        serverstub.AdCreativeServer.start();
        // The host's part: Android creates the manifest's providers (here lifecycle-process's) at start.
        Robolectric.buildContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class).create();
        ActivityController<PermissionActivity> home = Robolectric.buildActivity(PermissionActivity.class).setup();
        // The login and the app config (usage window), as the start-up initializer and the remote config give them.
        SessionManager.getInstance().setValueDirect(new app.main.ui.battery.BatteryFragment());
        ConfigStore.setCurrentConfig(new Gson().fromJson("{\"adConfig\":{\"windowSeconds\":86400}}", AppConfig.class));
        settle();
        return home;
    }

    @Test
    public void adScreenShowsOnReturnFromBackgroundAndFinishesOnClose() throws Exception {
        ActivityController<PermissionActivity> home = startTabHome();
        home.pause().stop();
        settle();
        home.restart().resume();
        settle();
        assertNull("an ad screen within ten seconds of leaving", shadowOf(home.get()).getNextStartedActivity());

        home.pause().stop();
        settle();
        Thread.sleep(10_000);
        home.restart().resume();
        settle();

        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertNotNull("no ad screen started", next);
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, next).setup().get();
        settle();
        View root = screen.getWindow().getDecorView();
        assertNotNull("the ad is not shown", find(root, "21200050"));
        assertFalse(screen.isFinishing());

        find(root, "Close").performClick();
        settle();
        assertTrue("the ad screen stays after the ad closed", screen.isFinishing());

        // A request with another key that reaches the screen as its new intent is taken there,
        // so the next request with that key is not refused as pending.
        AdActivity.Companion.startActivity(screen, new AdActivity.AdRequest("second", true, false, null, null, 0), state -> { });
        ReflectionHelpers.callInstanceMethod(screen, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(screen).getNextStartedActivity()));
        settle();
        List<Object> refused = new ArrayList<>();
        AdActivity.Companion.startActivity(screen, new AdActivity.AdRequest("second", true, false, null, null, 0), refused::add);
        assertTrue(refused.isEmpty());
    }
}
