package app.databinding.layout2.bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.ui.binding4.DetailBinding;

/** Implementation for R.layout.auc, the clean page: {@link DetailBinding}, whose views the page reads. */
public class Binding47 extends DetailBinding {

  public Binding47(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
