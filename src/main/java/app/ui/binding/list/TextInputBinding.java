/*
 * Exposes the edit field and the two button views of R.layout.uk4. Static factories inflate the
 * layout or wrap an existing inflated view, all through the default data-binding component.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the text input layout R.layout.uk4: the input field and its cancel and submit buttons. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TextInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;

    /**
     * Typed only as View, so callers can set click listeners but need a cast for widget-specific
     * methods; the same holds for submitButton.
     */
    @NonNull
    public final View cancelButton;

    @NonNull
    public final View submitButton;

    /**
     * Stores the views as passed. The binding reads nothing from inputEdit, so all text handling
     * is left to the code that holds this binding.
     */
    protected TextInputBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, EditText inputEdit, View cancelButton, View submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TextInputBinding>inflateInternal(inflater, R.layout.uk4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TextInputBinding>inflateInternal(inflater, R.layout.uk4, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputBinding bind(@NonNull View view) {
        // Returns the binding the mapper builds for view under R.layout.uk4; the cast assumes that
        // binding is a TextInputBinding.
        return (TextInputBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uk4);
    }
}
