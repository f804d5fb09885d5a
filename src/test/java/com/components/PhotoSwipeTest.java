package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.core.feature.binding.BatteryViewModel;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.core.SessionManager;
import app.main.ui.battery.BatteryFragment;
import app.dialog2.PageRegistry;
import app.gallery.mediastore.MediaHost;
import app.prefs2.AppPrefs;
import app.common.text.codec.strings.StringDecoder;
import app.storage.util.DensityUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.android.rich.mean.battery.R;
import com.zalvelia.download.BatteryDetailActivity;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ui.dialog.BatteryInfoDialog;

/**
 * The swipe photo cleaner, from the route the feature card builds: with its permissions granted
 * it shows the guide and a card a photo; delete moves the card to the sheet; clean asks the media
 * store to delete the photo, plays the cleaning animation and shows its ad, whose end opens the
 * result page, which shows the count and size and the next feature pages. An empty store shows
 * the empty views.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSwipeTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaHost.install();
        shadowOf(app).grantPermissions(com.y.nativecodec.NativeStringDecoder.decode(new byte[]{}, 222),
                ads.util.text.codec.strings.StringCodec.decode(new byte[]{}, 113));
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting: " + what);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor("an activity starts", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    private ListSheetActivity open() throws InterruptedException {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, 69)).navigation(app);
        Intent intent = nextStarted();
        assertEquals(ListSheetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ListSheetActivity.class, intent).setup().get();
    }

    @Test
    public void deleteThenCleanOpensTheResultPage() throws Exception {
        MediaHost.addImage(21, "a.jpg", 1000);
        // The login and the app config's usage window, as the start-up initializer and the remote config give them.
        SessionManager.getInstance().setValueDirect(new BatteryFragment());
        ConfigStore.setCurrentConfig(new Gson().fromJson("{\"adConfig\":{\"windowSeconds\":86400}}", AppConfig.class));
        ListSheetActivity activity = open();
        BatteryViewModel binding = activity.binding;

        waitFor("the guide shows", () -> activity.getSupportFragmentManager()
                .findFragmentByTag(BatteryInfoDialog.class.getName()) != null);
        Fragment guide = activity.getSupportFragmentManager().findFragmentByTag(BatteryInfoDialog.class.getName());
        binding.ItemOffset guideBinding = DataBindingUtil.getBinding(guide.requireView());
        guideBinding.confirmButton.performClick();
        waitFor("a card a photo", () -> binding.rvCards.getAdapter().getItemCount() == 1);

        binding.btnDelete.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, binding.rvCards.getAdapter().getItemCount());
        assertEquals(DensityUtils.dp2px(288f), binding.layoutSheet.getLayoutParams().height);
        waitFor("the sheet lists the photo", () -> activity.getGridAdapter().getItems().size() == 1);

        binding.btnClean.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, MediaHost.deleteRequests.size());
        assertEquals("21", MediaHost.deleteRequests.get(0).getLastPathSegment());

        // The media store's confirmation shows; the user approves it. The cleaning animation plays,
        // then the cleaner's ad shows in the page; its end (a tap) opens the result page with
        // the count and size; its body lists the next feature pages.
        assertEquals("create_delete_request", nextStarted().getAction());
        int views = binding.layoutRoot.getChildCount();
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, binding.layoutLoading.getVisibility());
        assertEquals(1000L, AppPrefs.INSTANCE.getLong());
        waitFor("the animation ends and the ad shows", () -> binding.layoutRoot.getChildCount() > views);
        binding.layoutRoot.getChildAt(views).performClick();
        Intent result = nextStarted();
        assertEquals(BatteryDetailActivity.class.getName(), result.getComponent().getClassName());
        BatteryDetailActivity page = Robolectric.buildActivity(BatteryDetailActivity.class, result).setup().get();
        String text = page.binding.tvResult.getText().toString();
        assertTrue(text, text.startsWith("d65 1 "));
        RecyclerView cards = page.findViewById(R.id.a5h);
        assertTrue(cards.getAdapter().getItemCount() > 0);
    }

    @Test
    public void swipingTheTopCardLeftPicksItForDeletion() throws Exception {
        MediaHost.addImage(22, "b.jpg", 500);
        MediaHost.addImage(23, "c.jpg", 700);
        ListSheetActivity activity = open();
        RecyclerView cards = activity.binding.rvCards;
        waitFor("two cards", () -> cards.getAdapter().getItemCount() == 2 && cards.getChildCount() == 2);

        float x = cards.getWidth() / 2f;
        float y = cards.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 5, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 2 * x, y, 0));
        waitFor("the swiped card leaves the stack", () -> cards.getAdapter().getItemCount() == 1);
        assertEquals(DensityUtils.dp2px(288f), activity.binding.layoutSheet.getLayoutParams().height);
    }

    @Test
    public void emptyStoreShowsEmptyViewsAndResultPageDefaults() throws Exception {
        ListSheetActivity activity = open();
        waitFor("the empty views show", () -> activity.binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.ivEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutSheet.getVisibility());

        // The result page without a count and size: the default text; close ends the page.
        BatteryDetailActivity page = Robolectric.buildActivity(BatteryDetailActivity.class,
                new Intent(app, BatteryDetailActivity.class)).setup().get();
        assertEquals(page.getString(R.string.qgl), page.binding.tvResult.getText().toString());
        page.binding.ivClose.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void featureCardOpensTheCleaner() throws Exception {
        // The flow card of type 20 (app/cache/clean2/NavigationCard) records its run and opens the cleaner by its route.
        assertTrue(PageRegistry.getConfig().openPage(app, 20));
        assertEquals(ListSheetActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(PageRegistry.getConfig().findFlow(20).getSettings().getTimestamp() > 0);
    }
}
