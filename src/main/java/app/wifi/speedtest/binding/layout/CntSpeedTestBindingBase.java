/*
 * Abstract binding base whose constructor takes a root view and nine child views in a fixed order,
 * passes only the component, root and field count to ViewDataBinding, and stores none of the child
 * views; WifiCntSpeedTestFragmentBinding fills these arguments from its mapped array.
 */
package app.wifi.speedtest.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CntSpeedTestBindingBase extends ViewDataBinding {
    public CntSpeedTestBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View heroBackground
        , LottieAnimationView animationView
        , TextView titleLabel
        , TextView deviceInfoText
        , TextView downloadSpeedText
        , TextView downloadSpeedTrendIcon
        , TextView progressText
        , TextView uploadSpeedText
        , TextView subtitleLabel) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
