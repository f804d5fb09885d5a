/*
 * Binds a layout whose video view is found by tag. inflate inflates the layout with the default
 * data binding component, and the constructor picks the video view out of the root's tagged views.
 */
package app.databinding.mapper2.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/** Binding of the video player dialog (R.layout.entry_row): its video view, tagged binding_1. */
public class EntryRowBinding extends TaggedBinding {
    @NonNull
    public final VideoView videoView;

    public EntryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The array from TaggedViews.map with a count of 2 is read at index 1; anything other than
        // a VideoView there throws ClassCastException.
        videoView = (VideoView) TaggedViews.map(root, 2)[1];
    }

    @NonNull
    public static EntryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new EntryRowBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.entry_row, parent, attachToParent));
    }
}
