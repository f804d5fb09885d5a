/*
 * Each test builds its screens fresh. openSettings puts a new SettingsFragment into ExpiringCache
 * under the decoded key, and the host returns that page from getFragment. So a state that must
 * survive a reopen cannot live in the old fragment; the tests read it back through a new page. The
 * switch test moves two PrefsStore times 25 hours back to pass the one-day limit. The link test
 * follows the started intent into a second host, and the options test shows the dialog over the
 * home activity.
 */
package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import app.cache.queue.ExpiringCache;
import app.common.text.codec.strings.StringDecoder;
import app.prefs3.PrefsStore;
import app.settings.dialog.OptionsDialogFragment;
import app.settings.fragment.SwitchSettingsFragment;
import app.ui.webcontainer.WebDetailFragment;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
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
 * Settings: the settings screen in the fragment host (handed to it as the app hands it a page,
 * under the host's cache key); its two timed switches keep their state across a reopen and show
 * unchecked after 24 h; its link row opens a switch screen through the host's route; the options
 * dialog opens the web container's page with the page's address and title.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds and sets up the host activity, runs one second of posted main-looper work, and
     * returns the fragment that the host is showing.
     */
    private static Fragment host(Intent intent) {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return host.getFragment();
    }

    private SettingsFragment openSettings() {
        // The page is cached before the host is built, because the host takes its fragment from
        // this cache entry during setup.
        ExpiringCache.getInstance().put(NativeStringDecoder.decodeString(new byte[]{}, 142), SettingsFragment.newInstance());
        Fragment page = host(new Intent(app, FragmentHostActivity.class));
        assertTrue(page instanceof SettingsFragment);
        return (SettingsFragment) page;
    }

    private static TwoStatePreference pref(PreferenceFragmentCompat page, String key) {
        // findPreference is generic, so the return type picks TwoStatePreference; a key with no
        // preference gives null and the caller fails on it.
        return page.findPreference(key);
    }

    @Test
    public void switchesKeepTheirStateForADay() {
        String[] keys = {StringDecoder.decodeString(new byte[]{}, 23), StringDecoder.decodeString(new byte[]{}, 170)};
        // For each key the switch starts unchecked, a click checks it, and a third, fresh page
        // still shows it checked, proving the state is stored outside the fragment.
        for (String key : keys) {
            assertFalse(pref(openSettings(), key).isChecked());
            TwoStatePreference on = pref(openSettings(), key);
            on.performClick();
            assertTrue(on.isChecked());
            assertTrue(pref(openSettings(), key).isChecked());
        }
        // A day later both show unchecked.
        long dayAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25);
        PrefsStore.getInstance().setLongSeven(dayAgo);
        PrefsStore.getInstance().setLongFive(dayAgo);
        SettingsFragment page = openSettings();
        for (String key : keys) assertFalse(pref(page, key).isChecked());
        // Turning one off clears it.
        pref(page, keys[0]).performClick();
        pref(page, keys[0]).performClick();
        assertFalse(pref(openSettings(), keys[0]).isChecked());
    }

    @Test
    public void linkOpensTheSwitchScreen() {
        // The click starts an activity; the intent is taken from the shadow application instead of
        // being run.
        pref(openSettings(), NativeStringDecoder.decodeString(new byte[]{}, 128)).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is built into a second host, which must show SwitchSettingsFragment.
        Fragment page = host(next);
        assertTrue(page instanceof SwitchSettingsFragment);
        TwoStatePreference flag = pref((PreferenceFragmentCompat) page, StringDecoder.decodeString(new byte[]{}, 228));
        flag.performClick();
        // A single click on the switch must leave PrefsStore's flag three set.
        assertTrue(PrefsStore.getInstance().getFlagThree());
    }

    @Test
    public void optionsDialogOpensTheWebPage() {
        // Only the route's completion runs; the home activity is built directly to host the
        // dialog.
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        PermissionActivity home = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Bundle args = new Bundle();
        // The three argument keys are decoded strings; their values are checked below as the
        // toolbar title, the web page's url and the web page's title.
        args.putString(StringDecoder.decode(new byte[]{}, 44), "Help");
        args.putString(StringDecoder.decode(new byte[]{}, 145), "about:blank#help");
        args.putString(NativeStringDecoder.decode(new byte[]{}, 95), "Help page");
        OptionsDialogFragment dialog = OptionsDialogFragment.create();
        dialog.setArguments(args);
        dialog.show(home.getSupportFragmentManager(), OptionsDialogFragment.TAG);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("Help", findToolbar(dialog).getTitle().toString());
        // The web page is expected as the dialog's first child fragment.
        WebDetailFragment web = (WebDetailFragment) dialog.getChildFragmentManager().getFragments().get(0);
        assertEquals("about:blank#help", web.url);
        assertEquals("Help page", web.title);
    }

    private static Toolbar findToolbar(OptionsDialogFragment dialog) {
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.requireView();
        // Only direct children of the dialog's root view are searched; a toolbar nested deeper
        // ends the test with an AssertionError.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Toolbar) return (Toolbar) root.getChildAt(i);
        }
        throw new AssertionError("no toolbar");
    }
}
