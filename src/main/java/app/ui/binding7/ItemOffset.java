/*
 * Shows one option's title and summary in a row. setItem stores the option and requests a rebind,
 * and executeBindings copies both strings into the text views. With no option, both views are set
 * to null. The option is not observed, so a later change to it shows only after another setItem or
 * invalidateAll.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog3.OptionItem;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of one option row of a consent dialog: the option's title ({@link #titleText}) over its
 * summary ({@link #summaryText}). Layout
 * R.layout.consent_option_row, tagged binding_1..2.
 */
public class ItemOffset extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @Nullable
    private OptionItem item;
    /**
     * Starts at 1 so the first pass binds. setItem adds bit 2, and executeBindings clears
     * everything.
     */
    private long dirtyFlags = 1L;

    public ItemOffset(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields, so no option property is observed.
        super(bindingComponent, root, 0);
        // Three slots, of which slots 1 and 2 hold the title and summary.
        Object[] views = TaggedViews.map(root, 3);
        this.titleText = (TextView) views[1];
        this.summaryText = (TextView) views[2];
        setRootTag(root);
    }

    @NonNull
    public static ItemOffset inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemOffset(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.consent_option_row, parent, attachToParent));
    }

    public void setItem(@Nullable OptionItem item) {
        this.item = item;
        synchronized (this) {
            // Marks the option as changed before the rebind is requested.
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
        // A null item gives null text for both views, which empties a row that showed an earlier
        // option.
        titleText.setText(item != null ? item.getTitle() : null);
        summaryText.setText(item != null ? item.getSummary() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Options come only through setItem, since no variable id is accepted.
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
