/*
 * Binding for a layout whose views and behaviour all come from RecordBinding; the constructor only
 * forwards the component and root view to it.
 */
package app.databinding.mapper2.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import feature.list.databinding.RecordBinding;

/** Implementation of RecordBinding for R.layout.phj. */
public class BindingNineteen extends RecordBinding {

  public BindingNineteen(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
