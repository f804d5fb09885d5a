package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/** Implementation of BatteryInfoBinding for R.layout.x23: the views tagged binding_1..11 follow in constructor order. */
public class LayoutBinding66 extends BatteryInfoBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding66(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
  }

  private LayoutBinding66(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (ViewGroup) bindings[10],
        (ViewGroup) bindings[11]);
    root.setTag(null);
    this.tvName.setTag(null);
    this.tvCapacity.setTag(null);
    this.tvLevelPercent.setTag(null);
    this.tvEstimatedSize.setTag(null);
    this.tvUsageSize.setTag(null);
    this.tvMaxSize.setTag(null);
    this.tvMidSize.setTag(null);
    this.tvMinSize.setTag(null);
    this.tvPermission.setTag(null);
    this.permissionLayout.setTag(null);
    this.overlayContainer.setTag(null);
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
