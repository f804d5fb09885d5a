/*
 * Concrete binding for a progress layout of four text views, namely a title, a percent, a
 * connector and a value, with no variables. The public constructor maps the root into a five-slot
 * array. The private one casts slots 1 to 4 to TextView, clears their tags and registers on the
 * root.
 */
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

/** Implementation of ProgressBinding for R.layout.h3m: the views tagged binding_1..3 follow in constructor order. */
public class Binding22 extends ProgressBinding {
  private long mDirtyFlags = -1;

  public Binding22(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold indices 0 to 4, so the view tagged binding_4 fits at the last index read
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private Binding22(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
    root.setTag(null);
    // All four fields are used without null checks, so each tagged view must be present.
    this.titleText.setTag(null);
    this.percentText.setTag(null);
    this.connector.setTag(null);
    this.valueText.setTag(null);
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
