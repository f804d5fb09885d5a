package app.ui.main.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.ui.dialog3.DialogViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the charge dialog: an animation, a description and a link line (both following the view model), and the start and close buttons. The layout is not part of this tree, so the views are built here in code.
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
    private long dirtyFlags = -1L;

    protected ItemBinding(@NonNull LinearLayout root, @NonNull ImageButton closeButton, @NonNull LottieAnimationView lottieView, @NonNull TextView descriptionView, @NonNull TextView linkView, @NonNull Button startButton) {
        super(null, root, 2);
        this.closeButton = closeButton;
        this.lottieView = lottieView;
        this.descriptionView = descriptionView;
        this.linkView = linkView;
        this.startButton = startButton;
        setRootTag(root);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton closeButton = new ImageButton(context);
        root.addView(closeButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LottieAnimationView lottieView = new LottieAnimationView(context);
        root.addView(lottieView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView descriptionView = new TextView(context);
        root.addView(descriptionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView linkView = new TextView(context);
        root.addView(linkView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button startButton = new Button(context);
        root.addView(startButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(root, closeButton, lottieView, descriptionView, linkView, startButton);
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
            dirtyFlags = 0;
        }
        LiveData<CharSequence> live0 = viewModel != null ? viewModel.getTipOne() : null;
        updateLiveDataRegistration(0, live0);
        descriptionView.setText(live0 != null ? live0.getValue() : null);
        LiveData<CharSequence> live1 = viewModel != null ? viewModel.getTipTwo() : null;
        updateLiveDataRegistration(1, live1);
        linkView.setText(live1 != null ? live1.getValue() : null);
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
