/*
 * Binds the start page's single button without generated code: inflate builds the view tree, and
 * the constructor finds the button by its tag and keeps it in a final field.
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
 * Binding of the start page (R.layout.start_page): the start button, tagged binding_1.
 */
public class StartFragmentBinding extends TaggedBinding {
    @NonNull
    public final Button startButton;

    public StartFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Size 2 leaves slot 0 for the root and slot 1 for the button; a tag of binding_2 or above
        // is ignored.
        Object[] views = TaggedViews.map(root, 2);
        startButton = (Button) views[1];
    }

    @NonNull
    public static StartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new StartFragmentBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.start_page, parent, attachToParent));
    }
}
