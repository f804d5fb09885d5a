/*
 * Runs the days page through its real entry: open resolves the /app/main route with ARouter and
 * builds that activity. It then asks that activity to navigate to the page and builds the fragment
 * host from the intent that was started, returning the host's fragment. nameInput reaches the
 * data-bound name editor inside the input view. Settings are read and written through
 * PageNavigator's loadSettings and saveSettings, so the second test seeds a past date before open
 * to see it on first display.
 */
package app.battery.ui.days;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.ads.splash2.NavigationKt;
import app.cache.entry.LabeledLong;
import app.common.text.codec.strings.StringDecoder;
import app.main.ui.binding.EventNameBinding;
import app.main.ui.databinding.DateTimeToggleBinding;
import app.model.callback.DateUtil;
import app.model.callback.PageNavigator;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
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
 * Days page: the tip card's route opens the days page in the fragment host; a saved name and
 * date show the days left, a blank name shows the message and saves nothing, a past date gives 0.
 */
@RunWith(RobolectricTestRunner.class)
public class DaysPageTest {

    /**
     * The Robolectric application, whose queue of started activities open reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private BatteryFragment open() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        // completion fills in the postcard's destination class from the route table, so
        // getDestination returns the activity class to build.
        LogisticsCenter.completion(postcard);
        Activity home = Robolectric.buildActivity((Class<PermissionActivity>) postcard.getDestination()).setup().get();
        // Two seconds of looper time let the home activity finish its startup posts before the
        // navigation call.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The decoded name selects the page; the started intent is then taken from the
        // application's shadow and must target FragmentHostActivity.
        NavigationKt.navigateToFragment(home, StringDecoder.decodeString(new byte[]{}, 101));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The host's fragment must be the days BatteryFragment; any other page fails here with a
        // ClassCastException.
        return (BatteryFragment) host.getFragment();
    }

    private static EventNameBinding nameInput(BatteryFragment page) {
        // The input view's first child carries the name editor's binding; getBinding gives null if
        // that child was not inflated through data binding.
        return DataBindingUtil.getBinding(page.binding.inputView.getChildAt(0));
    }

    @Test
    public void aSavedNameAndDateShowTheDaysLeft() {
        BatteryFragment page = open();
        // editButton must make the input view visible after 100 ms of looper time.
        page.binding.editButton.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, page.binding.inputView.getVisibility());

        EventNameBinding name = nameInput(page);
        name.eventNameInput.setText("Trip");
        // Confirming a non-blank name moves on to the date picker, which must then be visible.
        name.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.binding.dateTimeToggle.getVisibility());

        // The picker's year wheel stops one year on.
        DateTimeToggleBinding picker = DataBindingUtil.getBinding(page.binding.dateTimeToggle.getChildAt(0));
        ViewGroup wheels = picker.pickerContainer.findViewById(com.android.rich.mean.battery.R.id.axc);
        WheelView year = (WheelView) wheels.getChildAt(0);
        // The year wheel moves one item past its current one; the days-left check then allows 364
        // to 366, which leaves room for a leap year and for how part days are counted.
        year.selectItem(year.getCurrentItem() + 1);
        picker.toggleButton.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // The stored label must be Trip, and the shown count must equal getDaysUntil of the stored
        // amount exactly.
        LabeledLong saved = PageNavigator.INSTANCE.loadSettings();
        assertEquals("Trip", saved.getLabel());
        int days = Integer.parseInt(page.binding.bigText.getText().toString());
        assertTrue(days >= 364 && days <= 366);
        assertEquals(DateUtil.INSTANCE.getDaysUntil(saved.getAmount()), days);
        assertTrue(page.binding.labelText.getText().toString().startsWith("Trip"));
        // After saving, the picker is gone again.
        assertEquals(View.GONE, page.binding.dateTimeToggle.getVisibility());
    }

    @Test
    public void aBlankNameSavesNothingAndAPastDateGivesZero() {
        // Five days ago in milliseconds (5 × 86,400,000), saved before open so the page starts
        // from it; the big text shows 0 for it.
        PageNavigator.INSTANCE.saveSettings(new LabeledLong("Past", System.currentTimeMillis() - 5 * 86_400_000L));
        BatteryFragment page = open();
        assertEquals("0", page.binding.bigText.getText().toString());

        page.binding.editButton.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        EventNameBinding name = nameInput(page);
        // Two spaces count as a blank name.
        name.eventNameInput.setText("  ");
        name.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        // The toast text must equal the decoded message; the picker stays hidden and the stored
        // label is still Past, so nothing was saved.
        assertEquals(NativeStringDecoder.decodeString(new byte[]{}, 83),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(View.GONE, page.binding.dateTimeToggle.getVisibility());
        assertEquals("Past", PageNavigator.INSTANCE.loadSettings().getLabel());
    }
}
