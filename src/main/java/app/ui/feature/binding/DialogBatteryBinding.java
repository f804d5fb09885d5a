package app.ui.feature.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the battery dialog: the content ({@link #contentView}: message, status and the next, open and skip buttons) and the animation shown instead of it ({@link #animationContainer}). The layout is not part of this tree, so the views are built here in code.
 */
public class DialogBatteryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button openButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final FrameLayout animationContainer;
    @NonNull
    public final LottieAnimationView animationView;
    private long dirtyFlags = -1L;

    protected DialogBatteryBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentView, @NonNull TextView messageText, @NonNull TextView statusText, @NonNull Button nextButton, @NonNull Button openButton, @NonNull Button skipButton, @NonNull FrameLayout animationContainer, @NonNull LottieAnimationView animationView) {
        super(null, root, 0);
        this.contentView = contentView;
        this.messageText = messageText;
        this.statusText = statusText;
        this.nextButton = nextButton;
        this.openButton = openButton;
        this.skipButton = skipButton;
        this.animationContainer = animationContainer;
        this.animationView = animationView;
        setRootTag(root);
    }

    @NonNull
    public static DialogBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView messageText = new TextView(context);
        contentView.addView(messageText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView statusText = new TextView(context);
        contentView.addView(statusText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button nextButton = new Button(context);
        contentView.addView(nextButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button openButton = new Button(context);
        contentView.addView(openButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button skipButton = new Button(context);
        contentView.addView(skipButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout animationContainer = new FrameLayout(context);
        root.addView(animationContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LottieAnimationView animationView = new LottieAnimationView(context);
        animationContainer.addView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return new DialogBatteryBinding(root, contentView, messageText, statusText, nextButton, openButton, skipButton, animationContainer, animationView);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
