/*
 * Gives typed access to the single title text of a section header. Creation and attaching go
 * through the static methods, which call the data-binding runtime with the default component and
 * return the implementing subclass.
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
import com.android.rich.mean.battery.R;

/**
 * Binding of the section title layout R.layout.i7x. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TitleViewState extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected TitleViewState(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    /**
     * With attachToRoot true and a non-null root, the header is added to root as well as returned.
     */
    @NonNull
    public static TitleViewState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TitleViewState>inflateInternal(inflater, R.layout.i7x, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleViewState inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TitleViewState>inflateInternal(inflater, R.layout.i7x, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static TitleViewState bind(@NonNull View view) {
        return (TitleViewState) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.i7x);
    }
}
