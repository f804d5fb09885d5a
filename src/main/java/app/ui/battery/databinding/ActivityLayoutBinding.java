/*
 * Abstract data binding of the selection tabs layout. The concrete class that the binder mapper
 * picks for R.layout.abq finds the views, and this class only keeps them in public final fields.
 * Both inflate methods and bind use the default binding component, so binding adapters set through
 * DataBindingUtil also apply here.
 */
package app.ui.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.ui.binding7.DetailViewModel;
import com.android.rich.mean.battery.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the selection tabs layout R.layout.abq: the included toolbar, tab strip, pager and the action and delete buttons. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final DetailViewModel toolbarLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View deleteButton;

    /**
     * The subclass passes in the views it located; localFieldCount tells ViewDataBinding how many
     * observable fields it has to track.
     */
    protected ActivityLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, DetailViewModel toolbarLayout, TabLayout tabLayout, ViewPager viewPager, View actionButton, View deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.actionButton = actionButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the root only sizes the layout; the caller
        // then adds binding.getRoot() itself.
        return ViewDataBinding.<ActivityLayoutBinding>inflateInternal(inflater, R.layout.abq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument inflate with no parent, so the layout parameters of the
        // XML root are not resolved against any container.
        return ViewDataBinding.<ActivityLayoutBinding>inflateInternal(inflater, R.layout.abq, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLayoutBinding bind(@NonNull View view) {
        return (ActivityLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.abq);
    }
}
