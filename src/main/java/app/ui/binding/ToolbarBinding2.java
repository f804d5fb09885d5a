/*
 * Exposes the toolbar of one page layout as a typed field, found by tag when the binding is built;
 * inflate creates the view tree and wraps it in a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the toolbar page (R.layout.toolbar_page): its toolbar ({@link #title}), tagged binding_1.
 */
public class ToolbarBinding2 extends TaggedBinding {
    @NonNull
    public final Toolbar title;

    public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Maps the tagged views under root into an array of two slots; the toolbar is read from
        // slot 1.
        Object[] views = TaggedViews.map(root, 2);
        title = (Toolbar) views[1];
    }

    @NonNull
    public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is passed, so inflated bindings and directly constructed ones are
        // set up alike.
        return new ToolbarBinding2(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.toolbar_page, parent, attachToParent));
    }
}
