/*
 * Holds five views of the date picker layout as public final fields and does no binding work of
 * its own; a concrete subclass supplies the views.
 */
package app.main.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the date picker with a toggle (R.layout.aa3). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class DateTimeToggleBinding extends ViewDataBinding {
  @NonNull
  public final View clearButton;

  @NonNull
  public final ViewGroup pickerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CompoundButton toggle;

  @NonNull
  public final View toggleButton;

  /**
   * localFieldCount sizes the slots ViewDataBinding keeps for observed fields, so a subclass must
   * pass the number of LiveData or observables it will register.
   */
  protected DateTimeToggleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View clearButton,
      ViewGroup pickerContainer,
      TextView titleText,
      CompoundButton toggle,
      View toggleButton) {
    // The view fields are final, so each is assigned exactly once here, after the base class has
    // taken the root.
    super(bindingComponent, root, localFieldCount);
    this.clearButton = clearButton;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
    this.toggle = toggle;
    this.toggleButton = toggleButton;
  }
}
