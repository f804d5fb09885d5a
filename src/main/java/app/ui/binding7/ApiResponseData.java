/*
 * Binds the consent dialog's tagged views and keeps descriptionText in step with the view model's
 * battery status LiveData. setViewModel stores the model and requests a rebind. executeBindings
 * then reads the status LiveData, registers it as local field 0 and writes its current value into
 * the text. When that LiveData changes, onFieldChange marks the binding dirty and the next pass
 * refreshes the text.
 */
package app.ui.binding7;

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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog3.DialogViewModel;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the optimize consent dialog: {@link #descriptionText}, a list of pages and one of options, the agree check box and the optimize and cancel buttons. The text of {@link #descriptionText} follows the view model's battery status.
 * Its layout R.layout.consent_dialog is ContentBinding's too (tagged binding_2..7; binding_1, the animation, is ContentBinding's).
 */
public class ApiResponseData extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RecyclerView pageRecycler;
    @NonNull
    public final RecyclerView optionRecycler;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final Button optimizeButton;
    @NonNull
    public final Button cancelButton;
    @Nullable
    private DialogViewModel viewModel;
    /**
     * Bit 1 is set by invalidateAll and by a status change, and bit 2 by setViewModel.
     * executeBindings rebinds everything whichever bits are set, and starting at 1 makes the first
     * pass pending.
     */
    private long dirtyFlags = 1L;

    public ApiResponseData(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, which executeBindings fills with the status LiveData.
        super(bindingComponent, root, 1);
        // The array has 8 slots. This binding reads slots 2 through 7 and leaves slot 1,
        // ContentBinding's animation, unread.
        Object[] views = TaggedViews.map(root, 8);
        this.descriptionText = (TextView) views[2];
        this.pageRecycler = (RecyclerView) views[3];
        this.optionRecycler = (RecyclerView) views[4];
        this.agreeCheckBox = (CheckBox) views[5];
        this.optimizeButton = (Button) views[6];
        this.cancelButton = (Button) views[7];
        setRootTag(root);
    }

    @NonNull
    public static ApiResponseData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ApiResponseData(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.consent_dialog, parent, attachToParent));
    }

    public void setViewModel(@Nullable DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the model as changed. The status LiveData is looked up again from the new
            // model on the next pass.
            dirtyFlags |= 2L;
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
            // Flags are cleared before the model is read. A change reported during the bind
            // therefore sets them again instead of being lost.
            dirtyFlags = 0;
        }
        LiveData<CharSequence> status = viewModel != null ? viewModel.getBatteryStatus() : null;
        // Registers the current status LiveData as field 0, so its changes come back through
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, status);
        // With no model or no status LiveData, the text is set to null and the view shows nothing.
        descriptionText.setText(status != null ? status.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the status LiveData, is the only observed field. Returning true asks the
        // library to rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The view model is set only through setViewModel, since no variable id is accepted here.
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
