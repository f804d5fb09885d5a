/*
 * Binds the swipe cleaner's guide dialog. inflate creates the layout's root through TaggedBinding,
 * and the constructor picks the size text and the two buttons out of the mapped view array. The
 * field names confirmButton and refreshButton hold the start and close buttons, in tag order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the swipe cleaner's guide dialog (R.layout.dialog_guide): the size cleaned so far and
 * the start and close buttons, tagged binding_1..3.
 */
public class ItemOffset extends TaggedBinding {
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final View refreshButton;

    public ItemOffset(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // binding_1 to binding_3 land at indexes 1 to 3, and index 0 is not read, so the array
        // needs 4 slots.
        Object[] views = TaggedViews.map(root, 4);
        sizeText = (TextView) views[1];
        confirmButton = (View) views[2];
        refreshButton = (View) views[3];
    }

    @NonNull
    public static ItemOffset inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default DataBindingComponent is used because the caller does not supply one.
        return new ItemOffset(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.dialog_guide, parent, attachToParent));
    }
}
