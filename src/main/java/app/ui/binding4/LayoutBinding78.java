package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.feature.databinding.MeterBinding;
import app.main.feature.databinding.ToolbarLayoutBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementation of MeterBinding for R.layout.vwe: the root is its root argument, the views tagged binding_1..3 follow in
 * constructor order; an included toolbar layout (R.layout.xe3) stands, untagged, as the root's child at its slot
 * and is bound on its own. A view the layout does not hold yet stays null.
 */
public class LayoutBinding78 extends MeterBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding78(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, views(root));
  }

  private static Object[] views(View root) {
    View include2 = TaggedViews.childAt(root, 0);
    Object[] views = TaggedViews.map(root, 4, include2);
    views[3] = include2 == null ? null : DetailViewModel.bind(include2);
    return views;
  }

  private LayoutBinding78(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LottieAnimationView) bindings[1],
        (TextView) bindings[2],
        (ToolbarLayoutBinding) bindings[3]);
    root.setTag(null);
    if (this.meterAnimation != null) {
      this.meterAnimation.setTag(null);
    }
    if (this.meterValue != null) {
      this.meterValue.setTag(null);
    }
    if (this.toolbarLayout != null) {
      setContainedBinding(this.toolbarLayout);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
