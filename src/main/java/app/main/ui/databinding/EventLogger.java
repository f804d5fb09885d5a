package app.main.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import app.screenlock.binding.ChargingBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementation of ChargingBinding for R.layout.m8t (the charging page), as
 * com.velradex.LayoutBinderMapper creates it: the root is its root argument, the views tagged
 * binding_1..5 follow in constructor order.
 */
public class EventLogger extends ChargingBinding {
  private long mDirtyFlags = -1;

  public EventLogger(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private EventLogger(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (LottieAnimationView) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (FrameLayout) bindings[5]);
    root.setTag(null);
    percentText.setTag(null);
    animationView.setTag(null);
    hintText.setTag(null);
    menuButton.setTag(null);
    adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ViewModel viewModel) {
    mViewModel = viewModel;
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
