package app.content.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import ads.nativead.info.AdInfoFragment;
import app.battery.list.ui.FeedListTest;
import app.common.text.codec.strings.StringDecoder;
import app.storage.util.DigestHelper;
import app.storage.util.FileManager;
import com.android.rich.mean.battery.R;
import com.components.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import serverstub.ContentServer;

/**
 * After the start: the content slot hook registered at start gives the embedding page
 * (ads.nativead.info.AdInfoFragment) the content page, which, with a list setting, shows the
 * content server's tabs (the content repository, PageRepository, over stubs/serverstub/ContentServer),
 * one list a tab with the server's rows; a row tap opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

    private static TextView findText(View view, String suffix) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(suffix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), suffix);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void contentPageShowsTheServersTabsAndRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The content server's base URL: the run-time setting the start points the repository at.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decodeString(new byte[]{}, 192), ContentServer.start()).commit();
        FeedListTest.startWithContentSetting("list", "cpu_app");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AdInfoFragment.newInstance(false)).commitNow();
        View root = host.getWindow().getDecorView();
        TabLayout tabs = FeedListTest.await(() -> {
            layout(root);
            TabLayout t = root.findViewById(R.id.rwa);
            return t != null && t.getTabCount() > 0 ? t : null;
        });
        assertNotNull("the server's tabs show", tabs);
        assertEquals(3, tabs.getTabCount());
        TextView row = FeedListTest.await(() -> {
            layout(root);
            return findText(root, " row 1");
        });
        assertNotNull("the first tab's rows show", row);
        // The first tab's page is kept as a file in the cache, named after its tab key.
        String firstTab = row.getText().toString().replace(" row 1", "");
        assertTrue(new java.io.File(FileManager.INSTANCE.getCacheFile(app),
                DigestHelper.INSTANCE.hashStringAlt(firstTab)).isFile());
        // A row tap opens the in-app browser.
        row.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // A tab's title is bold while the tab is selected, and normal again after.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        assertEquals(Typeface.BOLD, ((TextView) tabs.getTabAt(0).getCustomView()).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, ((TextView) tabs.getTabAt(1).getCustomView()).getTypeface().getStyle());
    }

    private static boolean holds(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f) || holds(f.getChildFragmentManager(), type)) return true;
        }
        return false;
    }

    @Test
    public void newsSettingShowsTheContentSdksNewsPage() throws Exception {
        // The news kind of content setting (the token PageFragment compares).
        FeedListTest.startWithContentSetting(StringDecoder.decode(new byte[]{}, 2), "cpu_app");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AdInfoFragment.newInstance(false)).commitNow();
        assertNotNull(FeedListTest.await(() -> holds(host.getSupportFragmentManager(), com.bytedance.sdk.dp.DPNewsFragment.class) ? true : null));
    }
}
