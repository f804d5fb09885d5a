/*
 * Inflates the clear-cache dialog and keeps its two tip texts in step with the view model's
 * LiveData. setViewModel marks the binding dirty and asks for a rebind; executeBindings then
 * registers both LiveData under local ids 0 and 1 and copies their current values into the texts.
 * A later change to either LiveData returns through onFieldChange, which marks it dirty so the
 * next rebind runs. The check box and buttons are only exposed as fields; no listeners are
 * attached here.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.dialog3.DialogViewModel;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the consent dialog with a check box (app.ui.dialog3.ClearCacheDialog): two tip texts
 * following the view model's tipOne and tipTwo, the check box that must be ticked to confirm, and
 * the confirm and cancel buttons (R.layout.dialog_clear_cache, tagged binding_1..5).
 */
public class DialogClearCacheBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView tipTwoText;
    @NonNull
    public final CheckBox confirmCheckBox;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @Nullable
    private DialogViewModel viewModel;
    /**
     * Starts with every bit set so the first rebind is pending; bits 0 and 1 stand for the two tip
     * LiveData, bit 2 for the view model.
     */
    private long dirtyFlags = -1L;

    public DialogClearCacheBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: the tipOne and tipTwo LiveData, registered in executeBindings under
        // ids 0 and 1.
        super(bindingComponent, root, 2);
        // Six slots for the tagged views; slot 0 is not read here, slots 1 to 5 are cast in tag
        // order, so a layout change must keep these casts aligned.
        Object[] views = TaggedViews.map(root, 6);
        this.tipText = (TextView) views[1];
        this.tipTwoText = (TextView) views[2];
        this.confirmCheckBox = (CheckBox) views[3];
        this.confirmButton = (Button) views[4];
        this.cancelButton = (Button) views[5];
        setRootTag(root);
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new DialogClearCacheBinding(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.dialog_clear_cache, parent, attachToParent));
    }

    /**
     * The field is written outside the lock; only the dirty bit is guarded.
     */
    public void setViewModel(@Nullable DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Nullable
    public DialogViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        LiveData<CharSequence> live0 = viewModel != null ? viewModel.getTipOne() : null;
        updateLiveDataRegistration(0, live0);
        tipText.setText(live0 != null ? live0.getValue() : null);
        LiveData<CharSequence> live1 = viewModel != null ? viewModel.getTipTwo() : null;
        updateLiveDataRegistration(1, live1);
        tipTwoText.setText(live1 != null ? live1.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 are ever registered; for example a tipTwo change arrives as id 1 and
        // sets bit 1L << 1 = 2.
        if (localFieldId < 2) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No layout variable is accepted; the view model is set only through setViewModel.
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
            dirtyFlags = -1L;
        }
        requestRebind();
    }
}
