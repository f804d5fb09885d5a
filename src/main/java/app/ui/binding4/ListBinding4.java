/*
 * Gives typed access to the three views of a list layout: the name text, the title and a
 * RecyclerView. The static inflate and bind methods hand layout creation to the data-binding
 * runtime with the default component. The runtime returns the implementing subclass with these
 * final fields already set.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the probe list layout R.layout.nmv: group name, title and the probe list. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ListBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments after localFieldCount arrive in the order nameText, recycler, titleView and are
     * stored once; the fields are final, so a binding never points at other views.
     */
    protected ListBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView nameText, RecyclerView recycler, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.recycler = recycler;
        this.titleView = titleView;
    }

    @NonNull
    public static ListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListBinding4>inflateInternal(inflater, R.layout.nmv, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ListBinding4>inflateInternal(inflater, R.layout.nmv, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static ListBinding4 bind(@NonNull View view) {
        return (ListBinding4) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nmv);
    }
}
