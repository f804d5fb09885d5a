package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import ui.charging.saver.ActionCard;

/**
 * Binding of the power saver page (R.layout.uuo): its header card, the two mode tabs, the idle, active
 * and stop animations, the status text with its action button, and the panel shown when it is done.
 * The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ChargeBinding extends ViewDataBinding {
  @NonNull public final View backgroundView;
  @NonNull public final ActionCard actionCard;
  @NonNull public final TextView tabOne;
  @NonNull public final TextView tabTwo;
  @NonNull public final LottieAnimationView lottieIdle;
  @NonNull public final LottieAnimationView lottieActive;
  @NonNull public final LottieAnimationView lottieStop;
  @NonNull public final TextView statusText;
  @NonNull public final TextView actionButton;
  @NonNull public final View divider;
  @NonNull public final View panel;

  protected ChargeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View backgroundView, ActionCard actionCard, TextView tabOne, TextView tabTwo,
      LottieAnimationView lottieIdle, LottieAnimationView lottieActive, LottieAnimationView lottieStop,
      TextView statusText, TextView actionButton, View divider, View panel) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundView = backgroundView;
    this.actionCard = actionCard;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.lottieIdle = lottieIdle;
    this.lottieActive = lottieActive;
    this.lottieStop = lottieStop;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.panel = panel;
  }
}
