package app.battery.list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.cpu.ads.ChannelConfig;
import app.fontscale.config.session.CpuAdSetting;
import app.fontscale.config.session.MediaItem;
import com.android.rich.mean.battery.R;
import com.android.rich.mean.battery.StartHost;
import com.components.FragmentHostActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * After the start: the focus widget's headline opens the list page (com.components
 * FragmentHostActivity -> ListFragment), whose rows come from the content (CPU) feed of the Baidu
 * stand-in, with ad rows put in as the page loads more.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedListTest {

    /**
     * The content setting (a run-time setting the start reads, com.garrilix.dmh.AppInitializer)
     * with the Baidu app id, then the start's module hook as a start with that setting saved runs it.
     */
    public static void startWithContentSetting(String type, String baiduAppId) {
        Application app = RuntimeEnvironment.getApplication();
        StartHost.answerHiddenValues(app);
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(CpuAdSetting.STRING_ONE, "{\"id\":\"content\",\"name\":\"feed\",\"type\":\"" + type
                        + "\",\"adAppInfo\":{\"appid\":\"" + baiduAppId + "\",\"code\":\"c1\"}}")
                .commit();
        new com.garrilix.dmh.AppInitializer().initWithDebug(app, true);
        ShadowLooper.idleMainLooper();
    }

    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return value.get();
    }

    /** The list page as the app opens it (FragmentHostActivity.startActivity, the widget's headline). */
    private static FragmentHostActivity openList(String title) {
        Application app = RuntimeEnvironment.getApplication();
        FragmentHostActivity.Companion.startActivity(app, title);
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentHostActivity page = Robolectric.buildActivity(FragmentHostActivity.class, started).setup().get();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return page;
    }

    private static List<Object> rows(RecyclerView list) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        return adapter == null ? null : (List<Object>) adapter.getItems();
    }

    /** A drag up on the list, let go: the user asks for more at the list's end. */
    private static void dragUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        for (int y = 780; y >= 400; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 400, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listShowsTheFeedAndPutsAnAdAheadOfTheNextPage() throws Exception {
        startWithContentSetting("list", "cpu_app");
        FragmentHostActivity page = openList("Today");
        assertEquals("Today", ((TextView) page.findViewById(R.id.hk6)).getText().toString());
        RecyclerView list = page.findViewById(R.id.df5);
        List<Object> shown = await(() -> {
            List<Object> r = rows(list);
            return r == null || r.isEmpty() ? null : r;
        });
        // The stand-in's row of page 1 (channel 1022, the loader's default), shown by its title.
        assertEquals(1, shown.size());
        assertEquals("1022_1", ((MediaItem) shown.get(0)).getTitle());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        assertTrue("the row shows its title", findText(list.getChildAt(0), "1022_1") != null);
        assertEquals(View.GONE, ((View) page.findViewById(R.id.hm0).getParent()).getVisibility());

        dragUp(list);
        List<Object> more = await(() -> rows(list).size() > 1 ? rows(list) : null);
        // Page 2 comes after an ad row.
        assertEquals(3, more.size());
        assertTrue(more.get(1) instanceof ChannelConfig);
        assertEquals("1022_2", ((MediaItem) more.get(2)).getTitle());
    }

    @Test
    public void failedLoadShowsTheRetryView() throws Exception {
        // No Baidu app id: the feed answers with an error and nothing to show.
        startWithContentSetting("list", "");
        FragmentHostActivity page = openList("Today");
        View retry = (View) page.findViewById(R.id.hm0).getParent();
        assertEquals(View.VISIBLE, (int) await(() -> retry.getVisibility() == View.VISIBLE ? View.VISIBLE : null));
        assertTrue(rows(page.findViewById(R.id.df5)) == null || rows(page.findViewById(R.id.df5)).isEmpty());

        // The open page, asked again with another title, shows that title.
        FragmentHostActivity.Companion.startActivity(RuntimeEnvironment.getApplication(), "Tomorrow");
        ReflectionHelpers.callInstanceMethod(page, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        ShadowLooper.idleMainLooper();
        assertEquals("Tomorrow", ((TextView) page.findViewById(R.id.hk6)).getText().toString());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
