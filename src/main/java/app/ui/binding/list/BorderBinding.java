/*
 * Declares a data-binding type for the R.layout.w2o layout that exposes three of its views as
 * public final fields. Callers get an instance only through the static inflate and bind methods.
 * Each short overload supplies DataBindingUtil's default component and forwards to a deprecated
 * overload, which hands the layout id to ViewDataBinding. The ViewDataBinding runtime builds the
 * concrete instance, and its constructor sets the fields once.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class BorderBinding extends ViewDataBinding {
  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass in the views they located in the inflated hierarchy. _localFieldCount is
   * forwarded unchanged and sizes the base class's table of observed local fields.
   */
  public BorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RunningBorderView borderView, FrameLayout container, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot has an effect only when root is non-null.
    return ViewDataBinding.<BorderBinding>inflateInternal(inflater, R.layout.w2o, root, attachToRoot, component);
  }

  @NonNull
  public static BorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<BorderBinding>inflateInternal(inflater, R.layout.w2o, null, false, component);
  }

  public static BorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.w2o, because that id selects the
    // binding class.
    return (BorderBinding)bind(component, view, R.layout.w2o);
  }
}
