/*
 * Concrete binding of the web container page. inflate builds the layout root through
 * TaggedBinding.inflateRoot, and the constructor reads the root's tagged views from TaggedViews
 * into its two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the web container page (R.layout.web_container): a toolbar ({@link #title}) over a frame ({@link #container})
 * that hosts the routed page, tagged binding_1..2.
 */
public class ContainerBinding extends TaggedBinding {
    @NonNull
    public final Toolbar title;
    @NonNull
    public final FrameLayout container;

    public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Three slots cover the tags binding_1 and binding_2 at indices 1 and 2, and index 0 is
        // not read; a view of another type at either tag makes its cast throw.
        Object[] views = TaggedViews.map(root, 3);
        title = (Toolbar) views[1];
        container = (FrameLayout) views[2];
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ContainerBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.web_container, parent, attachToParent));
    }
}
