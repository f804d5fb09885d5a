/*
 * Abstract binding for a page that places a toolbar binding over a RecyclerView, exposing both as
 * final fields that the subclass constructor sets once. The static inflate overloads and bind all
 * go through ViewDataBinding with the default DataBindingComponent and the layout id R.layout.bpo.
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

import app.main.feature.databinding.ToolbarLayoutBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the battery item grid page (R.layout.bpo): the included toolbar ({@link #appBar}) over the
 * grid ({@link #recyclerView}). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final ToolbarLayoutBinding appBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sizes the table of observed fields
     * the subclass can track.
     */
    protected ListBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                           ToolbarLayoutBinding appBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater: when attachToRoot is false, the parent only
        // supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<ListBinding2>inflateInternal(inflater, R.layout.bpo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the inflated view is left unattached.
        return ViewDataBinding.<ListBinding2>inflateInternal(inflater, R.layout.bpo, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ListBinding2 bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast assumes the view came from R.layout.bpo.
        return (ListBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bpo);
    }
}
