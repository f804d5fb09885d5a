/*
 * Each time a layout pass finishes, passes the stored view to the tab's method, but only when that
 * view is visible.
 */
package ui.tabs.indicator;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabVisibilityListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tab;
    public final View view;

    public TabVisibilityListener(TabLayout.TabView tab, View view) {
        this.tab = tab;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 0 is View.VISIBLE. The stored view is tested, not the view argument passed to the
        // callback.
        if (this.view.getVisibility() == 0) {
            int unusedTabValue = TabLayout.TabView.oOO0OO0o;
            this.tab.oOOOoOOO(this.view);
        }
    }
}
