package app.main.ui.binding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the event-name input layout (R.layout.uvu): the name field with cancel and confirm buttons. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class EventNameBinding extends ViewDataBinding {
  @NonNull
  public final View cancelButton;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final EditText eventNameInput;

  protected EventNameBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View cancelButton,
      View confirmButton,
      EditText eventNameInput) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.eventNameInput = eventNameInput;
  }
}
