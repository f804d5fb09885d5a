package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/** Implementation of ViewDataBindingBase for R.layout.rti: the views tagged binding_1..8 follow in constructor order. */
public class Layout6Binding extends ViewDataBindingBase {
  private long mDirtyFlags = -1;

  public Layout6Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private Layout6Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FontScaleTextView) bindings[1],
        (FontScaleTextView) bindings[2],
        (RunningBorderView) bindings[3],
        (ImageButton) bindings[4],
        (FrameLayout) bindings[5],
        (FontScaleTextView) bindings[6],
        (ImageView) bindings[7],
        (FontScaleMarkView) bindings[8],
        (ConstraintLayout) bindings[0]);
    root.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.runningBorder.setTag(null);
    this.closeButton.setTag(null);
    this.container.setTag(null);
    this.actionText.setTag(null);
    this.iconView.setTag(null);
    this.fontMarkView.setTag(null);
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
