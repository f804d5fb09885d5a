/*
 * Binds R.layout.nmv to a ListBinding4 holding a name TextView, a RecyclerView and a title
 * TextView. These are read from slots 1 to 3 of a four-slot array that TaggedViews.map builds from
 * the root. The constructor clears each view's tag, attaches the binding to the root and requests
 * a first rebind. With no variables or observed fields, executeBindings only resets the dirty
 * flag.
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
import androidx.recyclerview.widget.RecyclerView;
import com.android.rich.mean.battery.R;

/** Implementation of ListBinding4 for R.layout.nmv: the root is its root argument, the views tagged binding_1..3 follow in constructor order. */
public class LayoutBinding79 extends ListBinding4 {
  private long mDirtyFlags = -1;

  public LayoutBinding79(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, TaggedViews.map(root, 4));
  }

  private LayoutBinding79(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters: slot 2 must be the RecyclerView and slots 1 and 3 must be TextViews, or the
    // casts throw ClassCastException.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3]);
    root.setTag(null);
    // All three views are dereferenced, so the layout must hold each tagged view or construction
    // throws a NullPointerException.
    this.nameText.setTag(null);
    this.recycler.setTag(null);
    this.titleView.setTag(null);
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
