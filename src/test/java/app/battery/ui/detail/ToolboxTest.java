/*
 * Opens the fragment host with a plain intent, whose page is the DetailFragment grid, and works
 * its tiles through the grid's view model and RecyclerView. The first test fakes a camera and the
 * settings permission, then follows the torch, font size and 999 tiles in turn. The second pauses
 * the choreographer, opens the flow from a tile and polls the flow container until the power saver
 * step appears. The RepeatingValueAnimator shadow applies to both tests, and the waiting is done
 * by idling the main looper for set times.
 */
package app.battery.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import app.brightness2.BrightnessFragment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.ads.manager.BatteryLaunchActivity;
import com.android.rich.mean.battery.R;
import ui.charging.saver.PowerSaverFragment;
import app.battery.model.BatteryItem;
import com.garrilix.launch.FragmentHostActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import app.dialog2.RepeatingValueAnimator;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fragment host's own page is the toolbox grid: it shows its 11 tiles; the torch tile turns
 * the torch on, then off; the font size tile leads to the font size page, whose rows write the font
 * scale; an unknown tile shows the fallback dialog; the power saver tile runs the flow page whose
 * power saver counts down once started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RepeatingValueAnimator.class)
public class ToolboxTest {

    /**
     * Camera id registered on the shadow camera service; torch mode is read back for this id.
     */
    private static final String TORCH = "sd_239";
    /**
     * Settings.System key the font size page writes; the test seeds it at 1.0 and expects 1.6
     * after a row tap.
     */
    private static final String FONT_SCALE = "sd_87";

    @Test
    public void gridShowsItsTilesAndTheTorchTileSwitchesTheTorch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with this id is registered so getTorchMode has a state to report for it; empty
        // characteristics from the shadow are enough.
        shadowOf(cameras).addCamera(TORCH, Shadow.newInstanceOf(CameraCharacteristics.class));

        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, new Intent(app, FragmentHostActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DetailFragment grid = (DetailFragment) host.getFragment();
        assertNotNull(grid);
        RecyclerView tiles = grid.getBinding().recyclerView;
        // The grid must hold exactly 11 tiles; the search loop below relies on that count.
        assertEquals(11, tiles.getAdapter().getItemCount());

        int torch = -1;
        for (int i = 0; i < 11; i++) {
            // Finds the tile of type 511 in the view model's group; with several matches the last
            // wins, and with none torch stays -1, findViewHolderForAdapterPosition returns null
            // and the click throws.
            if (grid.getViewModel().getGroupLiveData().getValue().getItems().get(i).getType() == 511) torch = i;
        }
        // The first click must switch the torch on after a second of looper time.
        tiles.findViewHolderForAdapterPosition(torch).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(cameras).getTorchMode(TORCH));
        // A second click on the same tile must switch it back off.
        tiles.findViewHolderForAdapterPosition(torch).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(shadowOf(cameras).getTorchMode(TORCH));

        // The font size tile opens card 34, which opens the font size page in the fragment host.
        Settings.System.putFloat(app.getContentResolver(), FONT_SCALE, 1.0f);
        // The user allowed the app to change system settings (AppOpsManager.OP_WRITE_SETTINGS).
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(23, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Only the type differs between the three openItem calls; the other fields stay 0L, false,
        // false and 0.
        grid.getViewModel().openItem(host, new BatteryItem(104, 0L, false, false, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        FragmentHostActivity fontHost = Robolectric.buildActivity(FragmentHostActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        BrightnessFragment fontPage = (BrightnessFragment) fontHost.getFragment();
        RecyclerView scales = fontPage.getBinding().recyclerView;
        // The scale list is measured and laid out by hand at 1000×2000, so row 1 has a view holder
        // to click.
        scales.measure(0, 0);
        scales.layout(0, 0, 1000, 2000);
        scales.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 writes 1.6 under the key; the read-back allows 0.001 for float rounding.
        assertEquals(1.6f, Settings.System.getFloat(app.getContentResolver(), FONT_SCALE), 0.001f);

        // Type 999 must bring up a dialog that is showing, checked on the latest dialog
        // Robolectric recorded.
        grid.getViewModel().openItem(host, new BatteryItem(999, 0L, false, false, 0));
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void powerSaverTileRunsThePowerSaverThatCountsDown() throws InterruptedException {
        // Frames at their own pace: the power saver's animations loop until the page goes.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, new Intent(app, FragmentHostActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DetailFragment grid = (DetailFragment) host.getFragment();

        // Tile 102 opens flow page 30, whose second step is the power saver.
        grid.getViewModel().openItem(host, new BatteryItem(102, 0L, false, false, 0));
        // The intent from the application must target BatteryLaunchActivity before the flow host
        // is built from it.
        Intent flow = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryLaunchActivity.class.getName(), flow.getComponent().getClassName());
        BatteryLaunchActivity launch = Robolectric.buildActivity(BatteryLaunchActivity.class, flow).setup().get();
        Object step = null;
        // Polls up to 400 times, 200 ms of looper time each (about 80 s), until the flow container
        // holds the power saver; if it never does, step is null or another fragment and the cast
        // or getBinding below fails.
        for (int i = 0; i < 400 && !(step instanceof PowerSaverFragment); i++) {
            Thread.sleep(5); // the animation loader's thread answers on the main looper
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            step = launch.getSupportFragmentManager().findFragmentById(R.id.flow_container);
        }
        PowerSaverFragment saver = (PowerSaverFragment) step;

        // Five seconds after the action starts, the status must be a percentage other than 0% and
        // the panel hidden.
        saver.getBinding().actionButton.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        String shown = saver.getBinding().statusText.getText().toString();
        assertTrue(shown, shown.endsWith("%") && !shown.equals("0%"));
        assertEquals(View.GONE, saver.getBinding().panel.getVisibility());
        // Twenty seconds later the panel is visible again, so the countdown has ended within that
        // time.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, saver.getBinding().panel.getVisibility());
    }
}
