/*
 * Wraps an inflated action-sheet root and hands out its tagged views as typed fields. inflate
 * creates the root through TaggedBinding's inflateRoot, and the constructor then reads the views
 * that TaggedViews maps from that root.
 */
package app.page.screen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the action sheet (app.fragment.route.ActionSheetFragment, R.layout.action_sheet): the container the sheet's
 * content is loaded into, and the close button, tagged binding_1..2.
 */
public class ContentBinding extends TaggedBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageButton closeButton;

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Three slots are mapped, and only slots 1 and 2 are read; a layout whose tagged views are
        // of other types makes the casts below throw ClassCastException.
        Object[] views = TaggedViews.map(root, 3);
        container = (FrameLayout) views[1];
        closeButton = (ImageButton) views[2];
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent, the same one DataBindingUtil applies to other
        // bindings.
        return new ContentBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.action_sheet, parent, attachToParent));
    }
}
