/*
 * Fills FeedbackBinding from R.layout.g4h: mapBindings collects the root and the seven tagged
 * views into an array, and the private constructor hands slots 1 to 7 to the superclass as title
 * bar, icon, label, grid, keyboard bar, amount input and submit button. No variable or field is
 * bound, so executeBindings only clears the pending bit.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evtelin.TitleBar;

/** Implementation of FeedbackBinding for R.layout.g4h: the root is its root argument, the views tagged binding_1..7 follow in constructor order. */
public class Binding5 extends FeedbackBinding {
  private long mDirtyFlags = -1;

  public Binding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 is the root, 1 to 7 the views tagged binding_1 to binding_7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private Binding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TitleBar) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
        (RecyclerView) bindings[4], (View) bindings[5], (EditText) bindings[6], (View) bindings[7]);
    root.setTag(null);
    // Each slot from 1 on is cast and its tag cleared, so a slot left null would throw here.
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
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
