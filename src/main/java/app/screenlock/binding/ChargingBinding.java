package app.screenlock.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.ClockViewModel;

/**
 * Binding of the charging page (R.layout.m8t): the charge percentage and its animation, a hint,
 * the menu button, the ad frame and the time, date and day texts of the page's view model (ClockViewModel),
 * which follow it with the binding's lifecycle owner. The binder mapper creates the implementing class from the layout.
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
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dayText;

    @Nullable
    protected ClockViewModel mViewModel;

    protected ChargingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                              TextView percentText, LottieAnimationView animationView, TextView hintText,
                              ImageView menuButton, FrameLayout adContainer, TextView timeText, TextView dateText,
                              TextView dayText) {
        super(bindingComponent, root, localFieldCount);
        this.percentText = percentText;
        this.animationView = animationView;
        this.hintText = hintText;
        this.menuButton = menuButton;
        this.adContainer = adContainer;
        this.timeText = timeText;
        this.dateText = dateText;
        this.dayText = dayText;
    }

    public abstract void setViewModel(@Nullable ClockViewModel viewModel);

    @Nullable
    public ClockViewModel getViewModel() {
        return mViewModel;
    }
}
