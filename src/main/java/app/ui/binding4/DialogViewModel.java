/*
 * Exposes the icon, label and unit text of the icon row layout R.layout.th7; Binding9 is an
 * implementation that takes them from tag slots 1 to 3. inflate builds a fresh root from
 * R.layout.th7, bind wraps one already inflated, and each passes the default binding component.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the icon row layout R.layout.th7: icon, label and unit. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class DialogViewModel extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView unitText;

    protected DialogViewModel(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView iconView, TextView labelText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.unitText = unitText;
    }

    @NonNull
    public static DialogViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new root is added to the given parent; otherwise the
        // parent, if any, only supplies layout parameters.
        return ViewDataBinding.<DialogViewModel>inflateInternal(inflater, R.layout.th7, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewModel inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogViewModel>inflateInternal(inflater, R.layout.th7, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogViewModel bind(@NonNull View view) {
        // Returns the binding made for R.layout.th7, cast to this type.
        return (DialogViewModel) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.th7);
    }
}
