/*
 * Boots the tab home the way the app's router does and checks two paths through it. open resolves
 * the "/app/main" route through ARouter's LogisticsCenter, builds PermissionActivity, then
 * advances the main looper so startup work and fragment commits settle; page then finds a tab's
 * fragment in the activity's fragment manager by type. The tips test seeds a row into the tips
 * database before the activity starts, so the list loads it on creation. The mine test finds its
 * tab by the fragment instance, selects it, opens the dialog from a row and presses its exit
 * button.
 */
package com.x.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.battery.binding.mine.MineTabFragment;
import app.tab.dialog.TabDialogFragment;
import app.tab.model.TabElementWrap;
import app.ui.pager.TabFragmentAdapter;
import app.torridex.db.TipDbProvider;
import app.torridex.ui.TipHomeFragment;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.rich.mean.battery.R;
import com.calvetec.db.KnowTipDatabase;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tab home from the app's start: the route "/app/main" leads to PermissionActivity, whose tabs
 * come from the registered tab services; the tips tab lists the tips database, the mine tab opens the
 * privacy-withdraw dialog, whose exit closes the app's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class TabHomeTest {

    /**
     * completion only fills the postcard's destination from the route table; nothing is navigated,
     * so the activity is then built directly.
     */
    private PermissionActivity open() {
        Postcard postcard = ARouter.getInstance().build("/app/main");
        LogisticsCenter.completion(postcard);
        assertEquals(PermissionActivity.class, postcard.getDestination());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Runs every task posted to the main looper that falls due within the next two seconds of
        // virtual time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Returns the first fragment of the given type the activity's manager holds; a page not yet
     * created is not found, and the AssertionError names the missing type.
     */
    private static <T extends Fragment> T page(PermissionActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void tabsShowTheirPagesAndTipsExpand() {
        // One tip of the type the tips tab lists, in the database the app ships.
        TipDbProvider.INSTANCE.getDatabase().getValue();
        ContentValues tip = new ContentValues();
        tip.put("title", "tip title");
        tip.put("content", "tip text");
        tip.put("type", 1);
        // Writes straight into the "tab_know" table through the open helper, bypassing any DAO,
        // with CONFLICT_NONE as the conflict rule.
        KnowTipDatabase.instance.getOpenHelper().getWritableDatabase()
                .insert("tab_know", SQLiteDatabase.CONFLICT_NONE, tip);

        PermissionActivity activity = open();
        TabLayout tabs = activity.getTabLayout();
        ViewPager2 pager = activity.getViewPager();
        // Equal tab and page counts mean each pager page has exactly one tab.
        assertTrue(tabs.getTabCount() >= 2);
        assertEquals(pager.getAdapter().getItemCount(), tabs.getTabCount());

        TipHomeFragment tipsPage = page(activity, TipHomeFragment.class);
        RecyclerView list = tipsPage.requireView().findViewById(R.id.q1c);
        // A count of 1 requires the list to hold the seeded tip and nothing else.
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("tip title", ((TextView) row.itemView.findViewById(R.id.mtq)).getText().toString());
        TextView text = row.itemView.findViewById(R.id.cui);
        // The tip text starts collapsed at 6 lines; clicking the c64 view expands it to
        // Integer.MAX_VALUE lines.
        assertEquals(6, text.getMaxLines());
        row.itemView.findViewById(R.id.c64).performClick();
        ShadowLooper.idleMainLooper();
        // The holder is fetched again after idling, since the adapter may have rebound the row to
        // a different holder.
        assertEquals(Integer.MAX_VALUE, ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cui)).getMaxLines());
    }

    @Test
    public void mineTabWithdrawExits() {
        PermissionActivity activity = open();
        TabLayout tabs = activity.getTabLayout();
        MineTabFragment mine = page(activity, MineTabFragment.class);
        // Stays -1 if the mine fragment is not among the adapter's items, in which case getTabAt
        // returns null and select() throws.
        int minePosition = -1;
        // Compared by identity with the instance page() found, so the match is the same fragment
        // the tab shows.
        List<TabElementWrap> pages = ((TabFragmentAdapter) activity.getViewPager().getAdapter()).getItems();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getFragment() == mine) minePosition = i;
        }
        tabs.getTabAt(minePosition).select();
        ShadowLooper.idleMainLooper();
        assertEquals(minePosition, activity.getViewPager().getCurrentItem());

        RecyclerView rows = mine.requireView().findViewById(R.id.v0t);
        // Five rows, so position 3 used below is the fourth.
        assertEquals(5, rows.getAdapter().getItemCount());
        // The fourth row is the privacy withdraw.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is looked up in the mine fragment's child manager under the tag
        // "WelcomeDialogBackFragment".
        TabDialogFragment dialog = (TabDialogFragment) mine.getChildFragmentManager()
                .findFragmentByTag("WelcomeDialogBackFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getBinding().exitButton.performClick();
        ShadowLooper.idleMainLooper();
        // Pressing exit leaves the hosting activity finishing.
        assertTrue(activity.isFinishing());
    }
}
