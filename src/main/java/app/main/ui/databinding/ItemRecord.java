/*
 * Adds no views, variables or observed fields to Layout5Binding; the constructor passes the
 * possibly null component and the inflated root straight up, so every binding behaviour is
 * inherited.
 */
package app.main.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.mapper.bindings.Layout5Binding;

/** Root-only binding of R.layout.m43, as com.velradex.LayoutBinderMapper creates it. */
public class ItemRecord extends Layout5Binding {
  public ItemRecord(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
