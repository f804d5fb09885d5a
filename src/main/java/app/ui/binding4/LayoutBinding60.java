package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;
import com.torrarex.AutoSizeTextView;

/** Implementation of DetailPanelBinding for R.layout.if8: the views tagged binding_1..6 follow in constructor order. */
public class LayoutBinding60 extends DetailPanelBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding60(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private LayoutBinding60(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (TextView) bindings[2],
        (ImageView) bindings[3],
        (AutoSizeTextView) bindings[4],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[5],
        (LottieAnimationView) bindings[6]);
    root.setTag(null);
    this.frame.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.statusChip.setTag(null);
    this.subtitleView.setTag(null);
    this.animation.setTag(null);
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
