package app.ui.binding7;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.dialog3.DialogViewModel;

/**
 * Binding of the consent dialog with a message: {@link #messageText}, a list of sections and one of items, an animation played on agreeing, and the agree and dismiss buttons. The text of {@link #messageText} follows the view model's battery status. The dialog's
 * layout is not part of this tree, so the views are built here in code.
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
    private long dirtyFlags = 1L;

    protected ContentBinding(@NonNull LinearLayout root, @NonNull LottieAnimationView animationView, @NonNull TextView messageText, @NonNull RecyclerView sectionList, @NonNull RecyclerView itemList, @NonNull Button agreeButton, @NonNull Button dismissButton) {
        super(null, root, 1);
        this.animationView = animationView;
        this.messageText = messageText;
        this.sectionList = sectionList;
        this.itemList = itemList;
        this.agreeButton = agreeButton;
        this.dismissButton = dismissButton;
        setRootTag(root);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LottieAnimationView animationView = new LottieAnimationView(context);
        add(root, animationView);
        TextView messageText = new TextView(context);
        add(root, messageText);
        RecyclerView sectionList = new RecyclerView(context);
        add(root, sectionList);
        RecyclerView itemList = new RecyclerView(context);
        add(root, itemList);
        Button agreeButton = new Button(context);
        add(root, agreeButton);
        Button dismissButton = new Button(context);
        add(root, dismissButton);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new ContentBinding(root, animationView, messageText, sectionList, itemList, agreeButton, dismissButton);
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
        messageText.setText(status != null ? status.getValue() : null);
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
