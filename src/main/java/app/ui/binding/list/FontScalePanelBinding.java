/*
 * Declares the data-binding type for the R.layout.lpd layout and exposes eight of its views as
 * public final fields, among them font-scale text and mark views, a running border, an image
 * button, an image view and the root ConstraintLayout. Instances come only from the static inflate
 * and bind factories. Each short overload supplies DataBindingUtil's default component and
 * forwards to a deprecated overload that passes R.layout.lpd to ViewDataBinding. A runtime-created
 * subclass passes the located views to the constructor, and the references never change after
 * that.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class FontScalePanelBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView titleText;

  @NonNull
  public final FontScaleMarkView markView;

  @NonNull
  public final FontScaleTextView subtitleText;

  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The eight view parameters arrive from the subclass in this fixed order. Swapping two of the
   * same type, such as titleText and subtitleText, would still compile but would expose the wrong
   * views.
   */
  public FontScalePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView titleText, FontScaleMarkView markView, FontScaleTextView subtitleText,
      RunningBorderView borderView, ImageButton actionButton, FrameLayout container,
      ImageView iconView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.markView = markView;
    this.subtitleText = subtitleText;
    this.borderView = borderView;
    this.actionButton = actionButton;
    this.container = container;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FontScalePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has registered a component with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontScalePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.lpd and returns the binding the runtime builds for it. The
    // result is added to root only when attachToRoot is true.
    return ViewDataBinding.<FontScalePanelBinding>inflateInternal(inflater, R.layout.lpd, root, attachToRoot, component);
  }

  @NonNull
  public static FontScalePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontScalePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return ViewDataBinding.<FontScalePanelBinding>inflateInternal(inflater, R.layout.lpd, null, false, component);
  }

  public static FontScalePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontScalePanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from R.layout.lpd; for any other layout the id picks a
    // different binding class.
    return (FontScalePanelBinding)bind(component, view, R.layout.lpd);
  }
}
