/*
 * Drives the charging page under Robolectric. plugIn boots the home activity that the "/app/main"
 * route resolves to, then sends two battery broadcasts. It builds the fragment host from the
 * activity the second broadcast starts and hands its ChargingFragment to each test. The first test
 * seeds a sticky level broadcast and checks the text, the animation frame, the hint's rotation and
 * the menu exit. The second skips that seed and checks the hidden percent and the clock refresh.
 * The looper is idled after each step because broadcasts, starts and clicks are only delivered
 * when it runs.
 */
package ads.nativead.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.clock.ClockViewModel;
import app.common.text.codec.strings.StringDecoder;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.rich.mean.battery.R;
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

/**
 * Charging page: with the tab home open, a battery broadcast that turns from discharging to
 * charging opens the fragment host with the charging page, which shows the charge, follows it with
 * the Lottie frame and turns its hint; menu, close, confirm ends the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPageTest {

    /**
     * Shared application: broadcasts go out through it, and its shadow records the activities
     * started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a battery intent carrying the status under test. Its action and extra keys come from
     * the decoder, and the two fixed extras are 40 and 100, the same level and scale the first
     * test seeds.
     */
    private static Intent battery(int status) {
        Intent intent = new Intent(NativeStringDecoder.decode(new byte[]{}, 191));
        intent.putExtra(StringDecoder.decode(new byte[]{}, 99), 40);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 252), 100);
        intent.putExtra(StringDecoder.decode(new byte[]{}, 180), status);
        return intent;
    }

    /**
     * LogisticsCenter.completion fills in the postcard's destination, which is cast to the home
     * activity class before it is built.
     */
    private ChargingFragment plugIn() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        Robolectric.buildActivity((Class<PermissionActivity>) postcard.getDestination()).setup();
        // Two seconds of looper time let the home finish starting before any broadcast is sent.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Discharging is sent first so that the following charging broadcast is a change of
        // status.
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        ShadowLooper.idleMainLooper();
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the recorded start from the shadow, so the host is built
        // from the exact intent the page sent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        // One second of looper time lets the host attach its fragment before getFragment is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment page = host.getFragment();
        assertTrue(page instanceof ChargingFragment);
        return (ChargingFragment) page;
    }

    @Test
    public void chargingShowsThePercentAndMenuExitEndsThePage() throws Exception {
        // A sticky ACTION_BATTERY_CHANGED with level 40 of scale 100; the other test sends none,
        // and there the percent stays hidden.
        Intent charge = new Intent(Intent.ACTION_BATTERY_CHANGED);
        charge.putExtra(BatteryManager.EXTRA_LEVEL, 40);
        charge.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(charge);
        ChargingFragment page = plugIn();

        assertEquals("40%", page.binding.percentText.getText().toString());
        assertEquals(View.VISIBLE, page.binding.percentText.getVisibility());
        // Polls up to 50 rounds, sleeping 20 ms of real time and draining the looper, until the
        // composition is set; the frame is only checked after that.
        for (int i = 0; i < 50 && page.binding.animationView.getComposition() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The percent is scaled onto 58 frames with integer math: 40 * 58 / 100 = 2320 / 100 = 23.
        assertEquals(40 * 58 / 100, page.binding.animationView.getFrame());

        View hint = page.binding.hintText;
        // After 2550 ms of looper time the hint is expected to be turning, so its X rotation is no
        // longer 0.
        ShadowLooper.idleMainLooper(2550, TimeUnit.MILLISECONDS);
        assertNotEquals(0f, hint.getRotationX(), 0.01f);

        page.binding.menuButton.performClick();
        ShadowLooper.idleMainLooper();
        // The menu is the application shadow's latest PopupWindow; its item with id l6x opens the
        // exit dialog.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.l6x).performClick();
        ShadowLooper.idleMainLooper();
        // The exit prompt is the latest AlertDialog; its positive button must leave the host
        // activity finishing.
        AlertDialog exit = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.requireActivity().isFinishing());
    }

    @Test
    public void unknownChargeKeepsThePercentHiddenAndTheClockTicks() throws Exception {
        // No sticky battery broadcast here, so the page has no level to show.
        ChargingFragment page = plugIn();
        assertNotEquals(View.VISIBLE, page.binding.percentText.getVisibility());

        // The page shows its clock's time, date and day and refreshes them on the actions it registers for.
        ClockViewModel clock = new ViewModelProvider(page.requireActivity()).get(ClockViewModel.class);
        // Each text must equal the matching LiveData value of the activity-scoped ClockViewModel.
        assertEquals(clock.getDateText().getValue().toString(), page.binding.dateText.getText().toString());
        assertEquals(clock.getDayText().getValue().toString(), page.binding.dayText.getText().toString());
        String time = page.binding.timeText.getText().toString();
        assertEquals(clock.getTimeText().getValue().toString(), time);
        // Resetting the calendar to 0 ms makes the refresh visible: afterwards its time must be
        // above 0 and the shown time must differ.
        clock.getCalendarData().getValue().setTimeInMillis(0);
        Thread.sleep(1000); // the clock reads the wall time
        // Idling the looper delivers the decoded action to the receivers the page registered.
        app.sendBroadcast(new Intent(NativeStringDecoder.decode(new byte[]{}, 61)));
        ShadowLooper.idleMainLooper();
        assertTrue(clock.getCalendarData().getValue().getTimeInMillis() > 0);
        assertNotEquals(time, page.binding.timeText.getText().toString());
    }
}
