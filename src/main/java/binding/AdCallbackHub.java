/*
 * Binds the exit confirm dialog. inflate creates the layout's root through TaggedBinding, and the
 * constructor reads the two tagged buttons out of the mapped view array.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/** Binding of the exit confirm dialog (R.layout.dialog_exit_confirm): its two buttons, tagged binding_1..2. */
public class AdCallbackHub extends TaggedBinding {
    @NonNull
    public final View confirmButton;
    @NonNull
    public final View cancelButton;

    public AdCallbackHub(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // binding_1 and binding_2 land at indexes 1 and 2, and index 0 is not read, so the array
        // needs 3 slots.
        Object[] views = TaggedViews.map(root, 3);
        confirmButton = (View) views[1];
        cancelButton = (View) views[2];
    }

    @NonNull
    public static AdCallbackHub inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default DataBindingComponent is used because the caller does not supply one.
        return new AdCallbackHub(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.dialog_exit_confirm, parent, attachToParent));
    }
}
