/*
 * Opens flow page 5 from a bare opener through PageRegistry and records each fragment whose view
 * the host creates. The tests then wait on that record for the hint card or the result list.
 * openPage registers the callbacks after create, waitFor pumps the main looper, and find returns
 * the first recorded fragment of a type. rowAt lays out one row on demand so its binding and click
 * can be used. The Dashboard test needs no host and checks a size that carries from one instance
 * to the next.
 */
package app.battery.ui.list;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.battery.hint.BatteryHintFragment;
import app.detail.nav.Notice;
import app.dialog2.BaseFlowPage;
import app.dialog2.PageRegistry;
import app.dialog2.RepeatingValueAnimator;
import app.ui.binding4.ItemBinding;
import app.ui.binding4.ItemBinding3;
import androidx.databinding.DataBindingUtil;
import com.ads.manager.BatteryLaunchActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * On a flow page's result page: its first card is the hint step, which shows the title
 * and body of the page's notice; its list shows one row per next flow card, and a tap runs the
 * card's permission check, then opens that card's flow and closes this one; a page that just ran
 * is not offered again. The page 12 card's
 * usage figure is the largest size stored so far.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatingValueAnimator.class)
public class FlowResultListTest {

    /**
     * Fragments in view-creation order, children included since the callbacks are recursive; find
     * returns the first match, so an earlier fragment of the same type wins.
     */
    private final List<Fragment> shown = new ArrayList<>();

    private BatteryLaunchActivity openPage(FragmentActivity opener, int type) {
        // getNextStartedActivity removes the intent it returns, so a second openPage on the same
        // opener reads the newer start.
        assertTrue(PageRegistry.getConfig().openPage(opener, type));
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(BatteryLaunchActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs before the callbacks are registered, so no fragment view is created
        // before the hook is in place.
        ActivityController<BatteryLaunchActivity> host = Robolectric.buildActivity(BatteryLaunchActivity.class, intent).create();
        host.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                        shown.add(f);
                    }
                }, true);
        return host.start().resume().visible().get();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A 20-second wall-clock limit; each pass gives the main looper 100 ms, then sleeps 10 ms
        // so other threads can post results.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting: " + what);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The row at [position], scrolled into the list's window and laid out. */
    private static View rowAt(RecyclerView list, int position) {
        // Scrolls first so the row falls inside the 1920-pixel window, then measures and lays out
        // by hand because nothing draws frames here; the assertion message names the missing
        // position.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Null when no recorded fragment has the type.
        for (Fragment f : shown) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void resultCardShowsTheNoticeOfThePage() throws Exception {
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BatteryLaunchActivity activity = openPage(opener, 5);
        waitFor("the hint card", () -> find(BatteryHintFragment.class) != null);
        // Title and body must equal the text and hint of the view model's current details.
        Notice notice = activity.getViewModel().getCurrentDetails();
        BatteryHintFragment card = find(BatteryHintFragment.class);
        assertEquals(notice.getText().toString(), card.getBinding().titleView.getText().toString());
        assertEquals(notice.getHint().toString(), card.getBinding().bodyView.getText().toString());
    }

    @Test
    public void usageCardKeepsTheLargestSizeItSaw() {
        // The first Dashboard stores 5,000,000; a later one set to 1,000 still reports 5,000,000,
        // so the stored size carries across instances and never drops.
        app.battery.hint.Dashboard first = new app.battery.hint.Dashboard();
        first.setCapacity(5_000_000L);
        assertEquals(Long.valueOf(5_000_000L), first.getSizeLiveData().getValue());
        app.battery.hint.Dashboard later = new app.battery.hint.Dashboard();
        later.setCapacity(1_000L);
        assertEquals(Long.valueOf(5_000_000L), later.getSizeLiveData().getValue());
    }

    @Test
    public void listShowsOneRowPerCardAndATapOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BatteryLaunchActivity activity = openPage(opener, 5);
        // The result list is found among the recorded fragments as BatteryViewModel.
        waitFor("the result list", () -> find(BatteryViewModel.class) != null);
        RecyclerView list = find(BatteryViewModel.class).getBinding().recyclerView;
        List<BaseFlowPage> next = activity.getViewModel().getItems();
        assertFalse(next.isEmpty());
        assertEquals(next.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < next.size(); i++) {
            View row = rowAt(list, i);
            // Row 0 is bound as ItemBinding and every later row as ItemBinding3, so each title is
            // read through its own binding type.
            String title = i == 0 ? ((ItemBinding) DataBindingUtil.getBinding(row)).title.getText().toString()
                    : ((ItemBinding3) DataBindingUtil.getBinding(row)).title.getText().toString();
            assertEquals(next.get(i).getSettings().getTitle(), title);
        }

        // A tap on the second card: it has nothing to ask, so its flow starts and this one closes.
        BaseFlowPage tapped = next.get(next.size() - 1);
        // The last row is tapped; the intent must target BatteryLaunchActivity, the card's
        // timestamp turns positive and the result activity finishes.
        rowAt(list, next.size() - 1).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        assertEquals(BatteryLaunchActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(tapped.getSettings().getTimestamp() > 0);
        assertTrue(activity.isFinishing());

        // The page that just ran is not offered again on the next result page.
        BatteryLaunchActivity again = openPage(opener, 5);
        assertFalse(again.getViewModel().getItems().contains(tapped));
    }
}
