package app.main.ui.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.dialog3.DialogViewModel;

/**
 * Binding of the consent dialog with a check box (app.ui.dialog3.ClearCacheDialog): two tip texts
 * following the view model's tipOne and tipTwo, the check box that must be ticked to confirm, and
 * the confirm and cancel buttons. The dialog's layout is not part of this tree, so the views are
 * built here in code.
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
    private long dirtyFlags = -1L;

    protected DialogClearCacheBinding(@NonNull LinearLayout root, @NonNull TextView tipText, @NonNull TextView tipTwoText, @NonNull CheckBox confirmCheckBox, @NonNull Button confirmButton, @NonNull Button cancelButton) {
        super(null, root, 2);
        this.tipText = tipText;
        this.tipTwoText = tipTwoText;
        this.confirmCheckBox = confirmCheckBox;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        setRootTag(root);
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tipText = new TextView(context);
        add(root, tipText);
        TextView tipTwoText = new TextView(context);
        add(root, tipTwoText);
        CheckBox confirmCheckBox = new CheckBox(context);
        add(root, confirmCheckBox);
        Button confirmButton = new Button(context);
        add(root, confirmButton);
        Button cancelButton = new Button(context);
        add(root, cancelButton);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new DialogClearCacheBinding(root, tipText, tipTwoText, confirmCheckBox, confirmButton, cancelButton);
    }

    private static void add(LinearLayout root, android.view.View view) {
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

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
