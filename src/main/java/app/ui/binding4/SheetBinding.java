/*
 * Binds the two buttons of an option sheet without generated code. The constructor looks the
 * buttons up by tag in the inflated tree, and inflate builds the tree and the binding in one call.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.android.rich.mean.battery.R;

/**
 * Binding of the option sheet (R.layout.option_sheet): its negative and positive buttons, tagged binding_1..2.
 */
public class SheetBinding extends TaggedBinding {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;

    public SheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Size 3 is the highest tag plus one, since slot 0 holds the root; a view tagged binding_3
        // or higher would be dropped.
        Object[] views = TaggedViews.map(root, 3);
        negativeButton = (Button) views[1];
        positiveButton = (Button) views[2];
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new SheetBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.option_sheet, parent, attachToParent));
    }
}
