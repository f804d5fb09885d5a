package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.animation.controller.page.DefaultPageRenderer;
import app.battery.ui.AdError2;
import app.detail.nav.Probe;
import app.detail.nav.ProbeGroup;
import app.detail.nav.TaggedItem;
import app.main.feature.ui.animation.pages.battery.BatteryFragment;
import app.progress.viewmodel.MeterFragment;
import app.scan.ui.AppScanFragment;
import com.ads.manager.BatteryLaunchActivity;
import com.android.rich.mean.battery.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opening a flow page by its type starts the flow host with the page's item; the host's container
 * shows the page's steps (the first step's probes end done), then the result page; the page's notice
 * records the time it ran. The registry builds every page that is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatingValueAnimator.class)
public class FeaturePageFlowTest {

    private static Intent nextStarted(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    @Test
    public void openedPageRunsItsStepsThenShowsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseFlowPage page = PageRegistry.getConfig().findFlow(5);
        assertNotNull(page);

        assertTrue(PageRegistry.getConfig().openPage(app, 5));
        Intent intent = nextStarted(app);
        assertEquals(BatteryLaunchActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(page.getSettings().getTimestamp() > 0);

        // The pages the host's container shows, in order (and the probe list inside the first step).
        List<Class<?>> shown = new ArrayList<>();
        ActivityController<BatteryLaunchActivity> host = Robolectric.buildActivity(BatteryLaunchActivity.class, intent).create();
        host.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        shown.add(f.getClass());
                    }
                }, true);
        BatteryLaunchActivity activity = host.start().resume().visible().get();
        // the probes work off the main looper: wait for them until the result page shows its list
        for (int i = 0; i < 600 && !shown.contains(app.battery.ui.list.BatteryViewModel.class); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }

        assertEquals(5, activity.getViewModel().getConfig().getType());
        assertEquals(Arrays.asList(DefaultPageRenderer.class, BatteryFragment.class, MeterFragment.class,
                AppScanFragment.class, AdError2.class), shown.subList(0, 5));
        ProbeGroup probes = activity.getViewModel().getItemsLiveData().getValue();
        assertFalse(probes.getProbes().isEmpty());
        for (Probe probe : probes.getProbes()) assertEquals(Probe.STATE_DONE, probe.getState());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flow_container) instanceof AdError2);
        // The result page offers the next pages that the page allows and that did not run just now.
        assertTrue(shown.contains(app.battery.ui.list.BatteryViewModel.class));
        List<BaseFlowPage> next = activity.getViewModel().getItems();
        assertFalse(next.isEmpty());
        for (BaseFlowPage offered : next) {
            assertTrue(page.getAllowedTypes().contains(offered.getSettings().getType()));
            assertFalse(offered.isRecent());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registryBuildsEveryPageInTheBuild() {
        // The flow pages of PageRegistry.PAGE_CLASSES that are in this build, by type.
        int[] types = {3, 5, 7, 8, 9, 10, 11, 12, 13, 14, 20, 21, 22, 25, 28, 30, 34, 36, 37, 38, 101};
        assertEquals(types.length, PageRegistry.getConfig().getPages().size());
        for (int type : types) {
            BaseFlowPage page = PageRegistry.getConfig().findFlow(type);
            assertNotNull("no page " + type, page);
            assertEquals(type, page.getSettings().getType());
            assertTrue(page.getIconRes() != 0);
        }
    }

    @Test
    public void unknownTypeClosesTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PageRegistry.getConfig().openPage(app, 999));
        new FragmentHost().record(app, new TaggedItem(999, null, null, null, null));
        Intent intent = nextStarted(app);
        BatteryLaunchActivity activity = Robolectric.buildActivity(BatteryLaunchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
