/*
 * Declares the eight views of R.layout.pff and the factory methods that create a binding for it.
 * The views are a RecyclerView, a Lottie animation view, an action card panel, title, subtitle and
 * action TextViews, an ImageView and a LinearLayout footer. The four inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.pff. The two bind overloads converge on the base
 * bind with the same id, and overloads without a component fill in DataBindingUtil's default
 * component. Being abstract, it is used through the concrete subclass that path returns.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;
import com.norlevo.ActionCardView;

public abstract class PageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ActionCardView bottomPanel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView actionView;

  /**
   * Stores each view in a final public field for callers to use directly; _localFieldCount is
   * handed to the base class.
   */
  public PageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LottieAnimationView lottieView, ActionCardView bottomPanel,
      TextView titleView, TextView subtitleView, ImageView iconView, LinearLayout footerLayout,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.lottieView = lottieView;
    this.bottomPanel = bottomPanel;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.actionView = actionView;
  }

  @NonNull
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach. A parent given with attachToRoot
    // false still supplies layout parameters for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.pff, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the view to a
    // hierarchy.
    return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.pff, null, false, component);
  }

  public static PageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view hierarchy already exists; the view is expected to be the root of
    // R.layout.pff.
    return (PageFragmentBinding)bind(component, view, R.layout.pff);
  }
}
