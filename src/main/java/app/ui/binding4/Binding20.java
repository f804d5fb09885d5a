/*
 * Concrete binding for a charging layout of eleven views, among them an action card and three
 * Lottie animations, with no variables. TaggedViews.map supplies the array, and the private
 * constructor casts entries 1 to 11 into the base fields in order. It then clears every tag and
 * registers on the root.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Implementation of ChargeBinding for R.layout.uuo: the views tagged binding_1..11 in constructor order. */
public class Binding20 extends ChargeBinding {
  private long mDirtyFlags = -1;

  public Binding20(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, TaggedViews.map(root, 12));
  }

  private Binding20(DataBindingComponent bindingComponent, View root, Object[] v) {
    super(bindingComponent, root, 0, (View) v[1], (ui.charging.saver.ActionCard) v[2],
        (android.widget.TextView) v[3], (android.widget.TextView) v[4],
        (com.airbnb.lottie.LottieAnimationView) v[5], (com.airbnb.lottie.LottieAnimationView) v[6],
        (com.airbnb.lottie.LottieAnimationView) v[7], (android.widget.TextView) v[8],
        (android.widget.TextView) v[9], (View) v[10], (View) v[11]);
    // Starts at 1 because index 0 is not among the views handed to the base constructor; each
    // later entry is cast to View and dereferenced, so each must be non-null.
    for (int i = 1; i < v.length; i++) ((View) v[i]).setTag(null);
    root.setTag(null);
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
      // Only resets the flags; no view value is written here.
      mDirtyFlags = 0;
    }
  }
}
