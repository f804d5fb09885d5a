package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import app.ui.binding7.DetailViewModel;

/**
 * Implementation of AnimatedItemBinding for R.layout.hag: the root is bindings[0], the animation and
 * the container are tagged binding_1 and binding_3, and the included R.layout.xe3 (the root's second
 * child) is bound on its own as a DetailViewModel.
 */
public class LayoutBinding74 extends AnimatedItemBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding74(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private LayoutBinding74(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LottieAnimationView) bindings[1],
        DetailViewModel.bind(((ViewGroup) root).getChildAt(1)),
        (FrameLayout) bindings[3]);
    root.setTag(null);
    this.animation.setTag(null);
    this.container.setTag(null);
    setContainedBinding(this.itemStatus);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    itemStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return itemStatus.hasPendingBindings();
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
    executeBindingsOn(itemStatus);
  }
}
