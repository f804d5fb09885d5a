/*
 * Wraps the item list layout R.layout.rpr, whose only exposed view is a RecyclerView. inflate
 * builds a fresh view tree and bind attaches to an existing one. Both go through the default
 * binding component, and the subclass chosen by the binder mapper passes the list to the protected
 * constructor.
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
 * Binding of the item list layout R.layout.rpr. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ItemListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Stored exactly as the subclass passes it, and final from then on.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.rpr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Identical to the three-argument overload with a null parent and no attachment.
        return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.rpr, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemListBinding bind(@NonNull View view) {
        return (ItemListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rpr);
    }
}
