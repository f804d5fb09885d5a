/*
 * Abstract data-binding type for the R.layout.nc7 layout. It exposes the included header's own
 * binding next to a swipe-refresh layout, a recycler view and the root ConstraintLayout. Instances
 * come only from the static factories: the short inflate and bind overloads pass DataBindingUtil's
 * default component to deprecated overloads, which give R.layout.nc7 to ViewDataBinding's
 * inflateInternal or bind. ListWithIncludeBinding in this package is a subclass that fills these
 * fields from its mapped slots.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final IncludedHeaderBinding headerBinding;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses must pass the views in this order. _localFieldCount sizes the base class's table of
   * observed local fields; ListWithIncludeBinding passes 1 for its header.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedHeaderBinding headerBinding, XSwipeRefreshLayout refreshLayout,
      XRecyclerView recyclerView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.nc7, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.nc7, null, false, component);
  }

  public static RefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.nc7.
    return (RefreshListBinding)bind(component, view, R.layout.nc7);
  }
}
