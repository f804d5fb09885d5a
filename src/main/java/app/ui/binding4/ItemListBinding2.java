/*
 * Exposes the RecyclerView and the empty view of the ad list layout R.layout.gmc. Instances come
 * from inflate or bind, both of which use the default binding component and the binder mapper.
 * LayoutBinding57 in this package is the subclass for this layout: it finds both views by their
 * binding tags and passes them to the protected constructor in the order list, then empty view.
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
 * Binding of the ad list layout R.layout.gmc: the list and its empty view. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as a plain View, so any view class in the layout can fill it.
     */
    @NonNull
    public final View emptyView;

    protected ItemListBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, RecyclerView recyclerView, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static ItemListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is true, the inflated tree is added to root, just
        // as LayoutInflater.inflate does.
        return ViewDataBinding.<ItemListBinding2>inflateInternal(inflater, R.layout.gmc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemListBinding2>inflateInternal(inflater, R.layout.gmc, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListBinding2 bind(@NonNull View view) {
        // Casts to this type, so the view passed in must come from R.layout.gmc.
        return (ItemListBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gmc);
    }
}
