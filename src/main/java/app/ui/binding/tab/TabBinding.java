/*
 * Exposes the TabLayout and ViewPager2 of R.layout.d6v, together with static factories that
 * inflate or bind that layout through the default data-binding component. Nothing here links the
 * tab strip to the pager, so callers must connect them.
 */
package app.ui.binding.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.android.rich.mean.battery.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the tabbed page layout R.layout.d6v: the tab strip and its pager. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views are stored exactly as the subclass passes them. localFieldCount goes to
     * ViewDataBinding, which sizes its observer slots by it.
     */
    protected TabBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the layout is added to root; either way, the returned
        // binding's getRoot() is the inflated layout root.
        return ViewDataBinding.<TabBinding>inflateInternal(inflater, R.layout.d6v, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TabBinding>inflateInternal(inflater, R.layout.d6v, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TabBinding bind(@NonNull View view) {
        return (TabBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.d6v);
    }
}
