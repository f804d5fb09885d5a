/*
 * Abstract binding base holding a FrameLayout container; WifiSpdMMainFragmentBinding passes its
 * mapped root here, so container is also the layout root.
 */
package app.wifi.speedtest.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public MainFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.container = container;
    }
}
