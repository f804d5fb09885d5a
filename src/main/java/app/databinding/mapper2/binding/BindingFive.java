/*
 * Builds the binding for a layout whose first child is an included toolbar: views() gathers six
 * slots, puts a separate AdLog over that child in slot 1, and the constructor passes slots 1 to 5
 * to ActivityLayoutBinding before registering the toolbar binding as contained. It keeps no dirty
 * flag, so rebinds do nothing.
 */
package app.databinding.mapper2.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import app.ui.battery.databinding.ActivityLayoutBinding;
import app.ui.binding4.TaggedViews;
import app.ui.binding7.AdLog;
import app.ui.binding7.DetailViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementation of ActivityLayoutBinding for R.layout.abq: the included toolbar layout (R.layout.xe3)
 * is the root's first child and is bound on its own (app.ui.binding7.AdLog); the views tagged binding_2..5 follow in
 * constructor order.
 */
public class BindingFive extends ActivityLayoutBinding {

  public BindingFive(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, views(root));
  }

  private static Object[] views(View root) {
    View include = TaggedViews.childAt(root, 0);
    // Slot 1 is replaced next, so only slots 2 to 5 of this result reach the constructor as views.
    Object[] views = TaggedViews.map(root, 6, include);
    views[1] = new AdLog(null, include);
    return views;
  }

  private BindingFive(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0,
        (DetailViewModel) views[1],
        (TabLayout) views[2],
        (ViewPager) views[3],
        (View) views[4],
        (View) views[5]);
    // toolbarLayout is the superclass field filled from slot 1; registering it links the nested
    // binding to this one.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, with no state here to go stale.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
