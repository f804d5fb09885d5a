package app.ui.binding.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the tabbed pages layout: the included error panel, a progress bar, the pager, the
 * root and the tab strip. {@link #content} is the progress bar, shown while the tabs load.
 */
public abstract class FragmentBinding extends ViewDataBinding {
    @NonNull
    public final IncludedHeaderBinding AdInfo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View content;

    protected FragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                              IncludedHeaderBinding adInfo, ProgressBar progressBar, ViewPager viewPager,
                              ConstraintLayout rootView, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.AdInfo = adInfo;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.content = progressBar; // shown while the tabs load
    }

    @NonNull
    public IncludedHeaderBinding getAdInfo() {
        return AdInfo;
    }
}
