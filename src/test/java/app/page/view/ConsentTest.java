/*
 * Runs the whole consent path in one test. It resolves the route, builds the home activity, finds
 * the Mine tab among the pager's pages and selects it, then opens the dialog twice from the same
 * title view. The first round cancels and checks that PrefsStore's getLongFour value is unchanged.
 * The second confirms and checks that the value is at least the clock read just before the click.
 * Each round looks the dialog up again through shown, so a closed dialog reads as null.
 */
package app.page.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.battery.binding.mine.MineTabFragment;
import app.battery.binding.mine.item.FragmentBindingBase;
import app.prefs3.PrefsStore;
import app.tab.model.TabElementWrap;
import app.ui.pager.TabFragmentAdapter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.rich.mean.battery.R;
import com.x.tabs.PermissionActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the app's start (the manifest's Application) the route "/app/main" opens the tab home;
 * on the Mine tab, a tap on the title opens the privacy dialog (the registered privacy config's
 * showPrivacyDesk, the dialog registered as PrivacyFilter). Declining closes it and records nothing;
 * agreeing closes it and records the time of the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Scans the activity's top-level fragments and returns the first MineTabPage, or null when
     * none is attached; the test expects null once either dialog button has been pressed.
     */
    private static MineTabPage shown(PermissionActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineTabPage) return (MineTabPage) fragment;
        }
        return null;
    }

    @Test
    public void mineTitleOpensThePrivacyDialog() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        // completion fills in the postcard's destination from the registered routes; the assert
        // checks only that the route leads to PermissionActivity, and the activity is then built
        // directly rather than navigated to.
        LogisticsCenter.completion(postcard);
        assertEquals(PermissionActivity.class, postcard.getDestination());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Runs main-looper tasks posted up to two seconds ahead, so the pager's fragments exist
        // before the adapter's items are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        MineTabFragment mine = null;
        int minePosition = -1;
        List<TabElementWrap> pages = ((TabFragmentAdapter) activity.getViewPager().getAdapter()).getItems();
        // The loop keeps the last match; minePosition is the tab index used to select that page.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getFragment() instanceof MineTabFragment) {
                mine = (MineTabFragment) pages.get(i).getFragment();
                minePosition = i;
            }
        }
        assertNotNull("no mine tab", mine);
        activity.getTabLayout().getTabAt(minePosition).select();
        ShadowLooper.idleMainLooper();

        FragmentBindingBase page = (FragmentBindingBase) mine.getBinding();
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // The title must begin with the app name directly followed by "V"; the rest of the text is
        // not checked.
        assertTrue(page.titleView.getText().toString().startsWith(appName + "V"));
        // Baseline read before any click, so the decline round can prove that nothing was written.
        long before = PrefsStore.getInstance().getLongFour();

        // Decline: the dialog closes and no agreement is recorded.
        page.titleView.performClick();
        ShadowLooper.idleMainLooper();
        MineTabPage dialog = shown(activity);
        assertNotNull("the privacy dialog did not open", dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vw5),
                dialog.getContentView().getText().toString());
        dialog.getCancelButton().performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shown(activity));
        assertEquals(before, PrefsStore.getInstance().getLongFour());

        // Agree: the dialog closes and the time of the agreement is recorded.
        page.titleView.performClick();
        ShadowLooper.idleMainLooper();
        dialog = shown(activity);
        assertNotNull("the privacy dialog did not open again", dialog);
        // The clock is read before the confirm click, so a time stored during the click is never
        // smaller: with clicked at 1000 a stored 1003 passes, while an older value left unchanged
        // fails.
        long clicked = System.currentTimeMillis();
        dialog.getConfirmButton().performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shown(activity));
        assertTrue(PrefsStore.getInstance().getLongFour() >= clicked);
    }
}
