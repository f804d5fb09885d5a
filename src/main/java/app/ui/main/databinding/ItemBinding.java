/*
 * Binds the charge dialog's views once and keeps its two text views in step with the two LiveData
 * values of a DialogViewModel. The constructor pulls the tagged views out of the inflated layout.
 * setViewModel, or a change in either LiveData, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings then clears every bit, registers both LiveData sources again and copies their
 * current values into the description and link views. The animation and both buttons are exposed
 * as fields but are never written to here.
 */
package app.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.ui.dialog3.DialogViewModel;
import com.airbnb.lottie.LottieAnimationView;
import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.android.rich.mean.battery.R;

/**
 * Binding of the charge dialog: an animation, a description and a link line (both following the view model), and the start and close buttons. Layout R.layout.dialog_charge, tagged binding_1..5.
 */
public class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final Button startButton;
    /**
     * Bit set of pending work: value 1 for the first LiveData, value 2 for the second, value 4 for
     * the view model. Starting at -1 makes hasPendingBindings report true before the first bind
     * has run.
     */
    private long dirtyFlags = -1L;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields; it has to agree with ids 0 and 1 in
        // executeBindings and with the bound checked in onFieldChange.
        super(bindingComponent, root, 2);
        // Slot 0 of the six-entry array is not read here; slots 1 to 5 are cast straight to the
        // view types, so a tagged view of another type fails with ClassCastException during
        // construction.
        Object[] views = TaggedViews.map(root, 6);
        this.closeButton = (ImageButton) views[1];
        this.lottieView = (LottieAnimationView) views[2];
        this.descriptionView = (TextView) views[3];
        this.linkView = (TextView) views[4];
        this.startButton = (Button) views[5];
        setRootTag(root);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemBinding(DataBindingUtil.getDefaultComponent(), TaggedBinding.inflateRoot(inflater, R.layout.dialog_charge, parent, attachToParent));
    }

    @Nullable
    private DialogViewModel viewModel;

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
            // Every bit is cleared before anything is read, so a LiveData change that arrives
            // while this rebind runs sets its bit again and is not lost.
            dirtyFlags = 0;
        }
        LiveData<CharSequence> live0 = viewModel != null ? viewModel.getTipOne() : null;
        // Registering on each rebind moves the observer to the current view model's LiveData; with
        // a null view model the slot is registered with null and the text view is set to null.
        updateLiveDataRegistration(0, live0);
        descriptionView.setText(live0 != null ? live0.getValue() : null);
        LiveData<CharSequence> live1 = viewModel != null ? viewModel.getTipTwo() : null;
        updateLiveDataRegistration(1, live1);
        linkView.setText(live1 != null ? live1.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 and 1 belong to this binding: id 0 sets value 1 and id 1 sets value 2.
        // Returning true tells the base class that a rebind is needed.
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
        // No variable id is accepted, so a generic setVariable call never sets the view model;
        // only setViewModel does.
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
            // Setting every bit, not only the three in use, keeps hasPendingBindings true until
            // the next executeBindings.
            dirtyFlags = -1L;
        }
        requestRebind();
    }
}
