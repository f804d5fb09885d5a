package app.battery.binding.mine.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common supertype for the item binding; its constructor passes the binding component, root view
 * and local field count to ViewDataBinding.
 */
public abstract class MineItemBindingBase extends ViewDataBinding {

  public MineItemBindingBase(Object bindingComponent, View root, int localFieldCount
    , android.widget.TextView bindingRate
    , androidx.appcompat.widget.AppCompatImageView bindingSwitch
    , android.widget.ImageView bindingSwitchArrow
    , android.widget.TextView bindingText
) {
    super(bindingComponent, root, localFieldCount);
  }
}
