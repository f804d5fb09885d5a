package feature.list.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;

/**
 * Binding of a recycle-bin grid cell (R.layout.phj): thumbnail, the select mark and the area that
 * toggles it, the days-in-bin text and the video badge, tagged binding_1..5. The binder mapper creates
 * the implementing class from the layout's tag.
 */
public abstract class RecordBinding extends TaggedBinding {
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View actionLayout;
    @NonNull
    public final View selectView;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final View typeBadge;

    protected RecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] views = TaggedViews.map(root, 6);
        thumbnailImage = (ImageView) views[1];
        actionLayout = (View) views[2];
        selectView = (View) views[3];
        daysText = (TextView) views[4];
        typeBadge = (View) views[5];
    }
}
