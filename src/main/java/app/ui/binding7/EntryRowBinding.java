package app.ui.binding7;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog3.PageEntry;

/**
 * Binding of one row of a consent dialog's page list: the entry's image ({@link #imageView}) and its
 * text ({@link #textView}). The row's layout is not part of this tree, so the views are built here in
 * code.
 */
public class EntryRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @Nullable
    private PageEntry entry;
    private long dirtyFlags = 1L;

    protected EntryRowBinding(@NonNull LinearLayout root, @NonNull ImageView imageView, @NonNull TextView textView) {
        super(null, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        setRootTag(root);
    }

    @NonNull
    public static EntryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        root.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new EntryRowBinding(root, image, text);
    }

    public void setEntry(@Nullable PageEntry entry) {
        this.entry = entry;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    /** The same as {@link #setEntry}. */
    public void setItem(@Nullable PageEntry item) {
        setEntry(item);
    }

    @Nullable
    public PageEntry getEntry() {
        return entry;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (entry != null) {
            imageView.setImageResource(entry.getImageRes());
            textView.setText(entry.getText());
        } else {
            imageView.setImageDrawable(null);
            textView.setText(null);
        }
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
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
