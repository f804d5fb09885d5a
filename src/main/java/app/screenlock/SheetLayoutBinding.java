package app.screenlock;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the playback sheet: a title, a subtitle, the item's icon and address, and a save
 * button, in a frame ({@link #rootLayout}) that also hosts the button's animation. The sheet's
 * layout is not part of this tree, so the views are built here in code.
 */
public class SheetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView uriView;
    @NonNull
    public final Button saveButton;

    protected SheetLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleView,
                                 @NonNull TextView subtitleView, @NonNull ImageView iconView,
                                 @NonNull TextView uriView, @NonNull Button saveButton) {
        super(null, rootLayout, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.uriView = uriView;
        this.saveButton = saveButton;
        setRootTag(rootLayout);
    }

    @NonNull
    public static SheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        TextView subtitle = new TextView(context);
        ImageView icon = new ImageView(context);
        TextView uri = new TextView(context);
        Button save = new Button(context);
        View[] views = {title, subtitle, icon, uri, save};
        for (View view : views) {
            view.setId(View.generateViewId());
            column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new SheetLayoutBinding(root, title, subtitle, icon, uri, save);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
