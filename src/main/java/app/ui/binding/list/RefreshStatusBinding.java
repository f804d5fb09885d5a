/*
 * Abstract data-binding type for the R.layout.gyb layout. Like RefreshListBinding, it pairs an
 * included header binding with a swipe-refresh layout and a recycler view. It adds a background
 * image, a title view, content and footer ConstraintLayouts and an EmptyStatusBarView. A
 * runtime-created subclass sets the public final fields once through the constructor. All six
 * factories end in ViewDataBinding: the short overloads supply DataBindingUtil's default
 * component, and the deprecated ones pass R.layout.gyb to inflateInternal or bind.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class RefreshStatusBinding extends ViewDataBinding {
  /**
   * A child binding, not a View, so callers reach the header's views through its own fields.
   */
  @NonNull
  public final IncludedHeaderBinding headerBinding;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * contentLayout and footerLayout have the same type and differ only in which view the subclass
   * passes in.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final XSwipeRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final EmptyStatusBarView statusBar;

  /**
   * The eight views arrive in a fixed order. contentLayout and footerLayout share a type, so
   * swapping them would compile but expose the wrong views.
   */
  public RefreshStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedHeaderBinding headerBinding, ImageView backgroundImage,
      ConstraintLayout contentLayout, TextView titleView, XSwipeRefreshLayout refreshLayout,
      XRecyclerView recyclerView, ConstraintLayout footerLayout,
      EmptyStatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.statusBar = statusBar;
  }

  @NonNull
  public static RefreshStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<RefreshStatusBinding>inflateInternal(inflater, R.layout.gyb, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return ViewDataBinding.<RefreshStatusBinding>inflateInternal(inflater, R.layout.gyb, null, false, component);
  }

  public static RefreshStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.gyb.
    return (RefreshStatusBinding)bind(component, view, R.layout.gyb);
  }
}
