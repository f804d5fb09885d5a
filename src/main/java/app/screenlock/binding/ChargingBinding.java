package app.screenlock.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.ViewModel;

/**
 * Binding of the charging page (R.layout.m8t): the charge percentage and its animation, a hint,
 * the menu button and the ad frame, bound to the page's view model (app.clock.ClockViewModel). The binder mapper
 * creates the implementing class from the layout.
 */
public abstract class ChargingBinding extends ViewDataBinding {
    @NonNull
    public final TextView percentText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final FrameLayout adContainer;

    @Nullable
    protected ViewModel mViewModel;

    protected ChargingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                              TextView percentText, LottieAnimationView animationView, TextView hintText,
                              ImageView menuButton, FrameLayout adContainer) {
        super(bindingComponent, root, localFieldCount);
        this.percentText = percentText;
        this.animationView = animationView;
        this.hintText = hintText;
        this.menuButton = menuButton;
        this.adContainer = adContainer;
    }

    public abstract void setViewModel(@Nullable ViewModel viewModel);

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }
}
