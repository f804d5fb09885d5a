package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.feature.databinding.FragmentBatteryBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementation of FragmentBatteryBinding for R.layout.gu_: the root is its root argument, the views tagged binding_1..4 follow in
 * constructor order; an included toolbar layout (R.layout.xe3) stands, untagged, as the root's child at its slot
 * and is bound on its own. A view the layout does not hold yet stays null.
 */
public class LayoutBinding77 extends FragmentBatteryBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding77(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, views(root));
  }

  private static Object[] views(View root) {
    View include3 = TaggedViews.childAt(root, 0);
    Object[] views = TaggedViews.map(root, 5, include3);
    views[4] = include3 == null ? null : DetailViewModel.bind(include3);
    return views;
  }

  private LayoutBinding77(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LottieAnimationView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (DetailViewModel) bindings[4]);
    root.setTag(null);
    if (this.animationView != null) {
      this.animationView.setTag(null);
    }
    if (this.countText != null) {
      this.countText.setTag(null);
    }
    if (this.progressText != null) {
      this.progressText.setTag(null);
    }
    if (this.titleBar != null) {
      setContainedBinding(this.titleBar);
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
