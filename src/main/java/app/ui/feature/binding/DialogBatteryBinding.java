/*
 * Binding for the battery guide dialog built on TaggedBinding: the constructor asks
 * TaggedViews.map for nine slots and casts the eight tagged views into public fields, and inflate
 * creates the root from the layout and then wraps it. Slot numbers follow the binding_N tags, so
 * the casts in the constructor must stay in step with the layout.
 */
package app.ui.feature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.ui.binding4.TaggedBinding;
import app.ui.binding4.TaggedViews;
import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the battery guide (R.layout.dialog_battery): the last step's content ({@link #contentView}: message and the open
 * and skip buttons) and the first steps' page ({@link #animationContainer}: animation, status and the next button), tagged
 * binding_1..8.
 */
public class DialogBatteryBinding extends TaggedBinding {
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

    public DialogBatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Slot 0 is not read; indices 1 to 8 match the binding_1..8 tags, so a cast fails if the
        // layout changes that view's type.
        Object[] views = TaggedViews.map(root, 9);
        contentView = (LinearLayout) views[1];
        messageText = (TextView) views[2];
        statusText = (TextView) views[3];
        nextButton = (Button) views[4];
        openButton = (Button) views[5];
        skipButton = (Button) views[6];
        animationContainer = (FrameLayout) views[7];
        animationView = (LottieAnimationView) views[8];
    }

    @NonNull
    public static DialogBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return new DialogBatteryBinding(DataBindingUtil.getDefaultComponent(), inflateRoot(inflater, R.layout.dialog_battery, parent, attachToParent));
    }
}
