/*
 * Binding for a layout of eight views that shows or hides its input view from a LiveData flag in
 * an EventLogger model. bindModel stores the model and marks bit 2 dirty. executeBindings reads
 * the model's flag LiveData, registers it in observable slot 0 and makes the input visible only
 * for Boolean.TRUE. When that LiveData changes, onFieldChange marks bit 1 and returns true, so the
 * base class schedules another rebind.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import app.model.viewmodel.EventLogger;
import com.evtelin.TitleBar;
import com.zalvelia.EventNameView;
import com.zalvelia.vtt.DateTimeToggleView;

/**
 * Implementation of RecordBinding for R.layout.yl: the root is its root argument, the views tagged
 * binding_1..8 follow in constructor order; the name input shows while the model's edit flag is on.
 */
public class Binding19 extends RecordBinding {
  private long mDirtyFlags = -1;

  public Binding19(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private Binding19(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single observable slot that executeBindings fills through
    // updateLiveDataRegistration(0, ...).
    super(bindingComponent, root, 1, (TitleBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (FrameLayout) bindings[5], (View) bindings[6], (EventNameView) bindings[7],
        (DateTimeToggleView) bindings[8]);
    root.setTag(null);
    // Indices 1 to 8 of the nine-slot array are the tagged views; slot 0 is the root, whose tag is
    // cleared just above.
    for (int i = 1; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void bindModel(@Nullable EventLogger model) {
    mModel = model;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 3 sets both bits, 1 for the LiveData slot and 2 for the model, so the first
      // rebind reads everything.
      mDirtyFlags = 3L;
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
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    MutableLiveData<Boolean> editing = mModel == null ? null : mModel.getFlagLiveData();
    // Re-registering on each pass moves the observer to the current model's LiveData, or drops it
    // when the model or its LiveData is null.
    updateLiveDataRegistration(0, editing);
    // A null LiveData, a null value or false all give GONE; only Boolean.TRUE gives VISIBLE.
    boolean shown = editing != null && Boolean.TRUE.equals(editing.getValue());
    inputView.setVisibility(shown ? View.VISIBLE : View.GONE);
  }
}
