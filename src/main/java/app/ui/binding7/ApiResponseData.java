package app.ui.binding7;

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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog3.DialogViewModel;

/**
 * Binding of the optimize consent dialog: {@link #descriptionText}, a list of pages and one of options, the agree check box and the optimize and cancel buttons. The text of {@link #descriptionText} follows the view model's battery status. The dialog's
 * layout is not part of this tree, so the views are built here in code.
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
    private long dirtyFlags = 1L;

    protected ApiResponseData(@NonNull LinearLayout root, @NonNull TextView descriptionText, @NonNull RecyclerView pageRecycler, @NonNull RecyclerView optionRecycler, @NonNull CheckBox agreeCheckBox, @NonNull Button optimizeButton, @NonNull Button cancelButton) {
        super(null, root, 1);
        this.descriptionText = descriptionText;
        this.pageRecycler = pageRecycler;
        this.optionRecycler = optionRecycler;
        this.agreeCheckBox = agreeCheckBox;
        this.optimizeButton = optimizeButton;
        this.cancelButton = cancelButton;
        setRootTag(root);
    }

    @NonNull
    public static ApiResponseData inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView descriptionText = new TextView(context);
        add(root, descriptionText);
        RecyclerView pageRecycler = new RecyclerView(context);
        add(root, pageRecycler);
        RecyclerView optionRecycler = new RecyclerView(context);
        add(root, optionRecycler);
        CheckBox agreeCheckBox = new CheckBox(context);
        add(root, agreeCheckBox);
        Button optimizeButton = new Button(context);
        add(root, optimizeButton);
        Button cancelButton = new Button(context);
        add(root, cancelButton);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new ApiResponseData(root, descriptionText, pageRecycler, optionRecycler, agreeCheckBox, optimizeButton, cancelButton);
    }

    private static void add(LinearLayout root, android.view.View view) {
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setViewModel(@Nullable DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
            dirtyFlags = 0;
        }
        LiveData<CharSequence> status = viewModel != null ? viewModel.getBatteryStatus() : null;
        updateLiveDataRegistration(0, status);
        descriptionText.setText(status != null ? status.getValue() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
