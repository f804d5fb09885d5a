/*
 * Shows one page entry in a row's image and text. setEntry stores the entry and requests a rebind.
 * executeBindings copies the entry's image resource and text into the views, or clears both when
 * the entry is null. The entry is read once per pass and not observed, so a later change to it
 * appears only after another setEntry or invalidateAll.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog3.PageEntry;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of one row of a consent dialog's page list: the entry's image ({@link #imageView}) and its
 * text ({@link #textView}). Layout R.layout.consent_page_row, tagged binding_1..2.
 */
public class EntryRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @Nullable
    private PageEntry entry;
    /**
     * Starts at 1 so the first pass is pending. setEntry adds bit 2, and executeBindings resets
     * the flags to 0 whichever bits were set.
     */
    private long dirtyFlags = 1L;

    public EntryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots, of which slots 1 and 2 hold binding_1 and binding_2.
        Object[] views = TaggedViews.map(root, 3);
        this.imageView = (ImageView) views[1];
        this.textView = (TextView) views[2];
        setRootTag(root);
    }

    @NonNull
    public static EntryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new EntryRowBinding(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.consent_page_row, parent, attachToParent));
    }

    public void setEntry(@Nullable PageEntry entry) {
        this.entry = entry;
        synchronized (this) {
            // Marks the entry as changed. requestRebind then schedules executeBindings.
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
            // The image is set by resource id from the entry. The text is set as given.
            imageView.setImageResource(entry.getImageRes());
            textView.setText(entry.getText());
        } else {
            // A null drawable clears any image left from the row's previous entry.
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
        // The entry is set only through setEntry or setItem, so no variable id is accepted.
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
