/*
 * Binds the charging page's clock texts to a ClockViewModel and hands its eight tagged views up to
 * ChargingBinding. One dirty bit stands for every change: setting a view model, invalidating, or
 * any of the three LiveData changing sets it and a rebind follows, in which executeBindings
 * rewrites all three texts together.
 */
package app.main.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.clock.ClockViewModel;
import app.screenlock.binding.ChargingBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implementation of ChargingBinding for R.layout.m8t (the charging page), as
 * com.velradex.LayoutBinderMapper creates it: the root is its root argument, the views tagged
 * binding_1..8 follow in constructor order; the time, date and day texts follow the view model's LiveData.
 */
public class EventLogger extends ChargingBinding {
  /**
   * Starts all-ones so the binding counts as pending before the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1;

  public EventLogger(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots from the root's tags; slots 1 to 8 become the views passed to ChargingBinding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private EventLogger(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed fields: time, date and day LiveData, at local ids 0, 1 and 2.
    super(bindingComponent, root, 3,
        (TextView) bindings[1],
        (LottieAnimationView) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (FrameLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8]);
    // Clearing the tags the binder used to find the views leaves them free for app use.
    root.setTag(null);
    percentText.setTag(null);
    animationView.setTag(null);
    hintText.setTag(null);
    menuButton.setTag(null);
    adContainer.setTag(null);
    timeText.setTag(null);
    dateText.setTag(null);
    dayText.setTag(null);
    // Attaches this binding to the root so it can be looked up from the view.
    setRootTag(root);
    // Schedules the first bind so the texts are filled even before a view model is set.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ClockViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used; any change means a full rebind of all three texts.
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
    // Every registered LiveData sets the same bit, so a date change also rewrites the time and day
    // texts.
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
    bind(0, mViewModel == null ? null : mViewModel.getTimeText(), timeText);
    bind(1, mViewModel == null ? null : mViewModel.getDateText(), dateText);
    bind(2, mViewModel == null ? null : mViewModel.getDayText(), dayText);
  }

  /**
   * Registers the LiveData under this id, or drops the registration when null, then shows its
   * current value; a null LiveData clears the text.
   */
  private void bind(int localFieldId, @Nullable LiveData<CharSequence> text, TextView view) {
    updateLiveDataRegistration(localFieldId, text);
    view.setText(text == null ? null : text.getValue());
  }
}
