/*
 * Holds the five views of R.layout.dcj (a title, a caption, two icons and the ConstraintLayout)
 * and creates bindings for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dcj. Both bind overloads end in the base bind with
 * the same layout id, and overloads without a component fill in DataBindingUtil's default
 * component. The class is abstract, so the instance returned is a concrete subclass supplied
 * through that path.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only stores the views; _localFieldCount is handed on to the base class.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView leftIcon, ImageView rightIcon, TextView captionView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.captionView = captionView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach. A parent given with attachToRoot
    // false still supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.dcj, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is detached and, as LayoutInflater
    // works, the root's XML layout parameters are not applied.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.dcj, null, false, component);
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated R.layout.dcj; the result is cast to this
    // type.
    return (ItemCardBinding)bind(component, view, R.layout.dcj);
  }
}
