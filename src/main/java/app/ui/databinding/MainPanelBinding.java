/*
 * Binding class for layout R.layout.e0b that exposes nine of its views as final fields. The
 * inflate overloads build the view tree from that layout, and bind wraps a view that has already
 * been inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the versions that take one. The class is abstract, so inflateInternal and bind
 * return the concrete instance.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class MainPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FontScaleMarkView fontScaleMark;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores each
   * view reference; because the fields are final, they stay fixed for the binding's lifetime.
   */
  public MainPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton closeButton, TextView subtitleText, ImageView iconImage,
      ImageView backgroundImage, FontScaleMarkView fontScaleMark, TextView summaryText,
      FrameLayout contentFrame, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.backgroundImage = backgroundImage;
    this.fontScaleMark = fontScaleMark;
    this.summaryText = summaryText;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToParent true, the inflated view is added to root; with false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainPanelBinding>inflateInternal(inflater, R.layout.e0b, root, attachToParent, component);
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToParent false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainPanelBinding>inflateInternal(inflater, R.layout.e0b, null, false, component);
  }

  /**
   * Binds an existing view; the layout id e0b tells the library which binding to create for it.
   */
  public static MainPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainPanelBinding)bind(component, view, R.layout.e0b);
  }
}
