package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.detail.nav.ItemKey;
import com.android.rich.mean.battery.R;

/**
 * Binding of the key row layout R.layout.wgl; its views are set from the item variable. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemPresenter extends ViewDataBinding {
    protected ItemPresenter(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected ItemKey mItem;

    public abstract void setItem(@Nullable ItemKey item);

    @Nullable
    public ItemKey getItem() {
        return mItem;
    }

    /** Sets the item and applies it to the views now. */
    public void present(@Nullable ItemKey item) {
        setItem(item);
        executePendingBindings();
    }

    @NonNull
    public static ItemPresenter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPresenter>inflateInternal(inflater, R.layout.wgl, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPresenter inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemPresenter>inflateInternal(inflater, R.layout.wgl, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPresenter bind(@NonNull View view) {
        return (ItemPresenter) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wgl);
    }
}
