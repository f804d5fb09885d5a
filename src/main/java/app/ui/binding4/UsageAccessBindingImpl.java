/*
 * Fills the usage page binding by mapping the layout's tagged views once at construction. It binds
 * no variables or expressions, so its flags only track whether a first pass is pending.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evtelin.TitleBar;

/** Implementation of UsageAccessBinding for R.layout.fragment_usage_access: the root is its root argument, the views tagged binding_1..5 follow in constructor order. */
public class UsageAccessBindingImpl extends UsageAccessBinding {
  /**
   * -1 sets every bit, so a binding is pending before the first pass; invalidateAll sets 1 and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1;

  public UsageAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 6 holds the root at 0 and the five tagged views at 1 to 5; no includes or id-only
    // views are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private UsageAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TitleBar) bindings[1], (RecyclerView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    // Tags are cleared once the views are found, so the binding_N strings do not stay on the
    // views.
    root.setTag(null);
    titleBar.setTag(null);
    recyclerView.setTag(null);
    summaryText.setTag(null);
    txText.setTag(null);
    rxText.setTag(null);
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
