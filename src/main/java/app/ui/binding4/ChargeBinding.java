package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;
import ui.charging.saver.ActionCard;

/**
 * The binding that two pages import under one name, as data binding makes one class for the layouts
 * that share a binding name: the network speed page (R.layout.oie, {@link LayoutBinding71}: the
 * included toolbar, the animation, the amount, title and status texts and the probe list's container
 * R.id.edb) and the power saver page (R.layout.uuo, {@link Binding20}: its header card, the two mode
 * tabs, the idle, active and stop animations, the status text with its action button, and the panel
 * shown when it is done). A view the other layout holds stays null (the fields carry no nullness, as each page reads only its own).
 */
public abstract class ChargeBinding extends ViewDataBinding {
  public final DetailViewModel toolbarInclude;
  public final LottieAnimationView animationView;
  public final TextView amountText;
  public final TextView titleText;
  public final TextView statusText;
  public final FrameLayout container;
  public final View backgroundView;
  public final ActionCard actionCard;
  public final TextView tabOne;
  public final TextView tabTwo;
  public final LottieAnimationView lottieIdle;
  public final LottieAnimationView lottieActive;
  public final LottieAnimationView lottieStop;
  public final TextView actionButton;
  public final View divider;
  public final View panel;

  /** The network speed page's views (R.layout.oie). */
  protected ChargeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      DetailViewModel toolbarInclude, LottieAnimationView animationView, TextView amountText,
      TextView titleText, TextView statusText, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.animationView = animationView;
    this.amountText = amountText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.container = container;
    this.backgroundView = null;
    this.actionCard = null;
    this.tabOne = null;
    this.tabTwo = null;
    this.lottieIdle = null;
    this.lottieActive = null;
    this.lottieStop = null;
    this.actionButton = null;
    this.divider = null;
    this.panel = null;
  }

  /** The power saver page's views (R.layout.uuo). */
  protected ChargeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View backgroundView, ActionCard actionCard, TextView tabOne, TextView tabTwo,
      LottieAnimationView lottieIdle, LottieAnimationView lottieActive, LottieAnimationView lottieStop,
      TextView statusText, TextView actionButton, View divider, View panel) {
    super(bindingComponent, root, localFieldCount);
    this.toolbarInclude = null;
    this.animationView = null;
    this.amountText = null;
    this.titleText = null;
    this.container = null;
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
