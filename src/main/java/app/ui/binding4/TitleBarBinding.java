/*
 * Gives typed access to the label and value texts of a row; unlike the other bindings here it has
 * no inflate or bind methods, so only a subclass builds it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of the label/value row (R.layout.pqf): a label and its value. */
public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * Stores the label view before the value view, in argument order.
     */
    protected TitleBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                              TextView labelText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
