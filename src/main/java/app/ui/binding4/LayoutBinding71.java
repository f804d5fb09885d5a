/*
 * Binds R.layout.oie to a ChargeBinding. Its first argument is a nested binding that
 * DetailViewModel.bind builds from the root's first child. The rest are an animation view, three
 * TextViews and a FrameLayout from slots 3 to 7 of an eight-slot mapBindings array.
 * executeBindings clears this binding's dirty flag, then runs any pending work on the nested
 * toolbarInclude.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementation of ChargeBinding for R.layout.oie: the included R.layout.xe3 (the root's first
 * child) is bound on its own as a DetailViewModel; the other views are tagged binding_3 to binding_7.
 */
public class LayoutBinding71 extends ChargeBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding71(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private LayoutBinding71(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        DetailViewModel.bind(((ViewGroup) root).getChildAt(0)),
        (LottieAnimationView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (FrameLayout) bindings[7]);
    root.setTag(null);
    // With an eight-slot array the loop clears the tags at indices 3, 4, 5, 6 and 7, the five
    // views passed above. Each of those slots must hold a view, since a null entry throws here.
    for (int i = 3; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setContainedBinding(this.toolbarInclude);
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
    // Runs after the own flag is cleared, so the nested toolbar binding is brought up to date
    // within the same pass.
    executeBindingsOn(toolbarInclude);
  }
}
