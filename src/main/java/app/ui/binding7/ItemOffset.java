package app.ui.binding7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog3.OptionItem;

/**
 * Binding of one option row of a consent dialog: the option's title ({@link #titleText}) over its
 * summary ({@link #summaryText}). The row's layout is not part of this tree, so the views are built
 * here in code.
 */
public class ItemOffset extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @Nullable
    private OptionItem item;
    private long dirtyFlags = 1L;

    protected ItemOffset(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView summaryText) {
        super(null, root, 0);
        this.titleText = titleText;
        this.summaryText = summaryText;
        setRootTag(root);
    }

    @NonNull
    public static ItemOffset inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView summary = new TextView(context);
        root.addView(summary, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new ItemOffset(root, title, summary);
    }

    public void setItem(@Nullable OptionItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Nullable
    public OptionItem getItem() {
        return item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        titleText.setText(item != null ? item.getTitle() : null);
        summaryText.setText(item != null ? item.getSummary() : null);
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
