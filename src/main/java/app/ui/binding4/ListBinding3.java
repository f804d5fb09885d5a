/*
 * Gives typed access to a layout that holds a single RecyclerView. Callers inflate it or bind an
 * existing view through the static methods. Both go through the data-binding runtime with the
 * default component, and callers then reach the list through recyclerView.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the section list layout R.layout.sil. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The implementing class passes the list view it found and the count of observable fields it
     * tracks.
     */
    protected ListBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListBinding3>inflateInternal(inflater, R.layout.sil, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so layout params
        // declared on the layout's root are dropped.
        return ViewDataBinding.<ListBinding3>inflateInternal(inflater, R.layout.sil, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ListBinding3 bind(@NonNull View view) {
        return (ListBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sil);
    }
}
