/*
 * Opens pages the way the app does. openRecordBook boots the home from the "/app/main" route and
 * navigates from it by a decoded route, and hosted builds FragmentHostActivity from the intent
 * that navigation started. openEntry does the same from the book's add button. The book stays
 * alive while the entry page works, so the first test can check that the book's empty view, title
 * and summary list update after the entry finishes.
 */
package app.battery.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.splash2.NavigationKt;
import app.common.text.codec.strings.StringDecoder;
import app.ui.binding4.ActivityViewModel;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.garrilix.launch.FragmentHostActivity;
import com.x.tabs.PermissionActivity;
import com.y.nativecodec.NativeStringDecoder;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Record book: the tip card's route opens the record page in the fragment host; its add button
 * opens the entry form, where 12.5 is stored and the record page's summary shows the day's sum; an
 * empty amount clears the input and shows an error.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordBookTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns whatever fragment the host shows; callers cast it, so a route that leads elsewhere
     * fails with ClassCastException.
     */
    private Fragment hosted(Activity from, String route) {
        NavigationKt.navigateToFragment(from, route);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        // One second of looper time lets the host attach its fragment before getFragment is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return host.getFragment();
    }

    private OverviewFragment openRecordBook() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        Activity home = Robolectric.buildActivity((Class<PermissionActivity>) postcard.getDestination()).setup().get();
        // Two seconds let the home finish starting before the test navigates from it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return (OverviewFragment) hosted(home, NativeStringDecoder.decodeString(new byte[]{}, 237));
    }

    private FeedbackFragment openEntry(OverviewFragment book) {
        // The click starts the host; unlike hosted, the started intent is used without checking
        // its component.
        book.binding.navigateButton.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (FeedbackFragment) host.getFragment();
    }

    @Test
    public void anAddedAmountIsStoredAndSummed() {
        OverviewFragment book = openRecordBook();
        assertEquals(View.VISIBLE, book.binding.emptyView.getVisibility());

        FeedbackFragment entry = openEntry(book);
        entry.binding.amountInput.setText("12.5");
        entry.binding.submitButton.performClick();
        // 100 ms of looper time to store the entry and finish the form.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(entry.requireActivity().isFinishing());

        assertEquals(View.GONE, book.binding.emptyView.getVisibility());
        // The sum is shown with two decimals: 12.5 becomes 12.50.
        assertEquals("12.50", book.binding.titleView.getText().toString());
        RecyclerView days = book.binding.summaryList;
        // The list must be measured and laid out before findViewHolderForAdapterPosition returns a
        // holder for row 0.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, 1920);
        assertEquals(1, days.getAdapter().getItemCount());
        ActivityViewModel day = ((BaseDataBindingHolder<ActivityViewModel>) days.findViewHolderForAdapterPosition(0)).getDataBinding();
        // The day total is a decoded prefix joined to the double 12.5, which Java's string
        // concatenation renders as 12.5.
        assertEquals(NativeStringDecoder.decode(new byte[]{}, 217) + 12.5, day.totalText.getText().toString());
    }

    @Test
    public void anEmptyAmountClearsTheInputAndShowsAnError() {
        FeedbackFragment entry = openEntry(openRecordBook());
        // An empty amount must leave the form open, keep the input empty and show a toast whose
        // text comes from the decoder.
        entry.binding.amountInput.setText("");
        entry.binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(entry.requireActivity().isFinishing());
        assertEquals("", entry.binding.amountInput.getText().toString());
        assertEquals(StringDecoder.decodeString(new byte[]{}, 212),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
