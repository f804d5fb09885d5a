/*
 * Abstract binding base that stores one TextView, statusLabel, assigned after the ViewDataBinding
 * constructor has run.
 */
package app.wifi.speedtest.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InitFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView statusLabel;

    public InitFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusLabel) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.statusLabel = statusLabel;
    }
}
