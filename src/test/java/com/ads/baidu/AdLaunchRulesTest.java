/*
 * Checks two launch rules in one app start from the tab home. A launch by name whose ad is not
 * cached reports BLOCKED through its callback, returns false and starts no activity.
 * RouterActivity, given a route of "/app/main", finishes itself once the looper settles and starts
 * PermissionActivity.
 */
package com.ads.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.common.text.codec.strings.StringDecoder;
import app.request.config.ActionItemDefaults;
import app.request.config.RequestConfig;
import app.ui.cards.ViewState;
import app.ui.dialog.selection.LaunchHelper;
import com.talterio.RouterActivity;
import com.x.tabs.PermissionActivity;
import com.y.nativecodec.NativeStringDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launch rules from the tab home: a launch that must find its ad cached is blocked when none is, and
 * opens no ad screen; the rule router (RouterActivity) runs its rule for the route it is given and
 * routes on, closing itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLaunchRulesTest {

    @Test
    public void launchWithoutCachedAdIsBlockedAndRouterRunsItsRule() throws Exception {
        ActivityController<PermissionActivity> home = AdScreensTest.startTabHome();
        List<ViewState<RequestConfig>> results = new ArrayList<>();
        // The callback receives each ViewState the launch reports, so results holds the blocked
        // state checked next.
        assertFalse(LaunchHelper.INSTANCE.launchByName(home.get(), "not_cached", false, results::add));
        assertEquals(ActionItemDefaults.BLOCKED, results.get(0).getStatus());
        // Null here means the home started no activity, so no ad screen was opened.
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        // The route "/app/main" goes under the second key; the other two extras are empty.
        Intent route = new Intent(home.get(), RouterActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, 210), "")
                .putExtra(NativeStringDecoder.decodeString(new byte[]{}, 221), "/app/main")
                .putExtra(StringDecoder.decode(new byte[]{}, 240), "");
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, route).setup().get();
        // settle idles the main looper twelve times so the router's posted work runs before the
        // checks.
        AdScreensTest.settle();
        assertTrue(router.isFinishing());
        Intent routed = shadowOf(router).getNextStartedActivity();
        assertNotNull("the router did not route", routed);
        // AppStartTest shows that "/app/main" resolves to PermissionActivity.
        assertEquals(PermissionActivity.class.getName(), routed.getComponent().getClassName());
    }
}
