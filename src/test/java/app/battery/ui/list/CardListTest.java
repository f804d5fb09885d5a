/*
 * Adds the list fragment to a bare activity and rebuilds it, up to 20 times, until its adapter
 * holds a card that keeps BaseFlowPage's own ensurePermission. The cards picked can differ from
 * one build to the next, hence the retries. The chosen row is laid out by hand, and its title is
 * compared with the card's settings before it is clicked. The started intent is taken from the
 * application or, failing that, the activity; then the card's timestamp and the activity's
 * finishing are checked.
 */
package app.battery.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog2.BaseFlowPage;
import app.ui.binding4.ItemBatteryBinding;
import com.ads.manager.BatteryLaunchActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Card list (app.battery.ui.list.BatteryFragment): one row per flow card that SampleSelector
 * picks, with the card's title; a tap runs the card's permission check, starts the card's flow and
 * closes the list's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    /** Index of the first row whose card runs the base permission check (some cards open a page of their own instead). */
    private static int plainCard(MultiTypeAdapter adapter) throws Exception {
        // getMethod finds the public method wherever it is declared, so the declaring class is
        // BaseFlowPage only when the card does not override it; -1 when no row qualifies.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getClass().getMethod("ensurePermission", Context.class, Function1.class)
                    .getDeclaringClass() == BaseFlowPage.class) return i;
        }
        return -1;
    }

    @Test
    public void listShowsTheCardsAndATapOpensTheFlow() throws Exception {
        FragmentActivity activity;
        BatteryFragment fragment;
        int index;
        int tries = 0;
        // Each try builds a new activity and fragment; commitNow and an idle let the list fill
        // before it is searched.
        do {
            activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            fragment = new BatteryFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ShadowLooper.idleMainLooper();
            index = plainCard((MultiTypeAdapter) fragment.binding.recyclerView.getAdapter());
        } while (index < 0 && ++tries < 20);

        RecyclerView list = fragment.binding.recyclerView;
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        assertFalse(adapter.getItems().isEmpty());
        assertEquals(adapter.getItems().size(), adapter.getItemCount());
        list.scrollToPosition(index);
        // An exact 1080×1920 measure and layout makes the scrolled-to row exist as a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(index);
        assertNotNull(row);
        BaseFlowPage page = (BaseFlowPage) adapter.getItems().get(index);
        ItemBatteryBinding binding = DataBindingUtil.getBinding(row);
        assertEquals(page.getSettings().getTitle(), binding.titleView.getText().toString());

        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The start can go through either context, so the application's queue is checked first,
        // then the activity's.
        if (started == null) started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", started);
        assertEquals(BatteryLaunchActivity.class.getName(), started.getComponent().getClassName());
        // A positive timestamp in the card's settings shows the tap recorded its run.
        assertTrue(page.getSettings().getTimestamp() > 0);
        assertTrue(activity.isFinishing());
    }
}
