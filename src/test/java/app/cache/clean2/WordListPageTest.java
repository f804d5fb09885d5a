/*
 * Opens flow page 14 through the page registry, then builds the started host activity step by
 * step. It records each fragment whose view is created and drives the main looper until a
 * word-list fragment appears or the tries run out.
 */
package app.cache.clean2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.dialog2.PageRegistry;
import app.dialog2.RepeatingValueAnimator;
import app.ui.list.WordListFragment;
import com.ads.manager.BatteryLaunchActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Flow page 14 (BatteryAnimPromo), opened by its type, shows its word list page in the flow host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatingValueAnimator.class)
public class WordListPageTest {

    @Test
    public void pageFourteenShowsTheWordList() {
        Application app = RuntimeEnvironment.getApplication();
        // openPage returns true and starts the host activity, whose intent is read from the shadow
        // application.
        assertTrue(PageRegistry.getConfig().openPage(app, 14));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryLaunchActivity.class.getName(), intent.getComponent().getClassName());

        // Frames come only as the clock is advanced: the page's animation loops.
        ShadowChoreographer.setPaused(true);
        List<Fragment> shown = new ArrayList<>();
        // Only create runs here, so the callbacks are registered before the later lifecycle steps
        // add fragments.
        ActivityController<BatteryLaunchActivity> host = Robolectric.buildActivity(BatteryLaunchActivity.class, intent).create();
        // The true flag also reports fragments in nested child managers.
        host.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        shown.add(f);
                    }
                }, true);
        BatteryLaunchActivity activity = host.start().resume().visible().get();
        // The first step's probes run, then the page's own step.
        boolean wordList = false;
        // At most 30 one-second idles; the loop stops once a WordListFragment has had its view
        // created.
        for (int i = 0; i < 30 && !wordList; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The |= keeps the flag true once it is found.
            for (Fragment f : shown) wordList |= f instanceof WordListFragment;
        }
        // The view model's config shows the host opened for type 14.
        assertEquals(14, activity.getViewModel().getConfig().getType());
        assertTrue("shown: " + shown, wordList);
    }
}
