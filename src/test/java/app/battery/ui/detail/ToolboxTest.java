package app.battery.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import androidx.recyclerview.widget.RecyclerView;
import app.battery.model.BatteryItem;
import com.garrilix.launch.FragmentHostActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J25: the fragment host's own page is the toolbox grid: it shows its 11 tiles; the torch tile turns
 * the torch on, then off; an unknown tile shows the fallback dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

    private static final String TORCH = "sd_239";

    @Test
    public void gridShowsItsTilesAndTheTorchTileSwitchesTheTorch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera(TORCH, Shadow.newInstanceOf(CameraCharacteristics.class));

        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, new Intent(app, FragmentHostActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DetailFragment grid = (DetailFragment) host.getFragment();
        assertNotNull(grid);
        RecyclerView tiles = grid.getBinding().recyclerView;
        assertEquals(11, tiles.getAdapter().getItemCount());

        int torch = -1;
        for (int i = 0; i < 11; i++) {
            if (grid.getViewModel().getGroupLiveData().getValue().getItems().get(i).getType() == 511) torch = i;
        }
        tiles.findViewHolderForAdapterPosition(torch).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(cameras).getTorchMode(TORCH));
        tiles.findViewHolderForAdapterPosition(torch).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(shadowOf(cameras).getTorchMode(TORCH));

        grid.getViewModel().openItem(host, new BatteryItem(999, 0L, false, false, 0));
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
