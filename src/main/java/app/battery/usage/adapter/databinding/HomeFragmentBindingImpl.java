package app.battery.usage.adapter.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Implementation of FragmentHomeBinding for R.layout.irk: the views tagged binding_1..11 follow in constructor order. */
public class HomeFragmentBindingImpl extends FragmentHomeBinding {
  private long mDirtyFlags = -1;

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
  }

  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (View) bindings[2],
        (RecyclerView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11]);
    root.setTag(null);
    this.barLevel.setTag(null);
    this.barUsed.setTag(null);
    this.recyclerView.setTag(null);
    this.tvChargeStatus.setTag(null);
    this.tvLevel.setTag(null);
    this.tvOpenPer.setTag(null);
    this.tvPerTips.setTag(null);
    this.tvPowerProfile.setTag(null);
    this.tvTechnology.setTag(null);
    this.tvTemperature.setTag(null);
    this.tvVoltage.setTag(null);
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
