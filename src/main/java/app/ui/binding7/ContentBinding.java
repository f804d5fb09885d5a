/*
 * Binds the consent dialog's tagged views, including the animation, and mirrors the view model's
 * battery status LiveData into messageText. setViewModel stores the model and requests a rebind.
 * executeBindings fetches the status LiveData, registers it as local field 0 and writes its value.
 * A change to that LiveData reaches onFieldChange, which marks the binding dirty so the library
 * rebinds and the message follows the status.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.dialog3.DialogViewModel;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the consent dialog with a message: {@link #messageText}, a list of sections and one of items, an animation played on agreeing, and the agree and dismiss buttons. The text of {@link #messageText} follows the view model's battery status.
 * Its layout R.layout.consent_dialog is ApiResponseData's too (tagged binding_1..4, 6, 7; binding_5, the check box, is ApiResponseData's).
 */
public class ContentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RecyclerView sectionList;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button dismissButton;
    @Nullable
    private DialogViewModel viewModel;
    /**
     * Starting at 1 makes the first bind pending. Bit 1 comes from invalidateAll or a status
     * change, and bit 2 from setViewModel, but executeBindings treats them alike.
     */
    private long dirtyFlags = 1L;

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single local field slot, used for the status LiveData.
        super(bindingComponent, root, 1);
        // The 8-slot array is read at 1 through 4, 6 and 7. Slot 5, ApiResponseData's check box,
        // is skipped.
        Object[] views = TaggedViews.map(root, 8);
        this.animationView = (LottieAnimationView) views[1];
        this.messageText = (TextView) views[2];
        this.sectionList = (RecyclerView) views[3];
        this.itemList = (RecyclerView) views[4];
        this.agreeButton = (Button) views[6];
        this.dismissButton = (Button) views[7];
        setRootTag(root);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ContentBinding(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.consent_dialog, parent, attachToParent));
    }

    public void setViewModel(@Nullable DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Records that the model changed. The next pass asks the new model for its status
            // LiveData.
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
            // Reset happens before reading the model, so a status change reported mid-bind leaves
            // the flags set again.
            dirtyFlags = 0;
        }
        LiveData<CharSequence> status = viewModel != null ? viewModel.getBatteryStatus() : null;
        // Ties the status LiveData to field 0. A new model's LiveData takes the slot, and its
        // changes arrive as localFieldId 0.
        updateLiveDataRegistration(0, status);
        // A null model or null LiveData sets the text to null, leaving the message empty.
        messageText.setText(status != null ? status.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is ever registered. Returning true tells the library a rebind is needed.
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
        // Refuses every variable id. The model is supplied through setViewModel only.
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
