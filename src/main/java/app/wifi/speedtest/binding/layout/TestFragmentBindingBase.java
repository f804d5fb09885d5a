/*
 * Abstract binding base for a layout with an animation view, a background view and seven
 * TextViews. The constructor receives all nine, but only animationView, titleLabel and
 * subtitleLabel are kept as fields.
 */
package app.wifi.speedtest.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class TestFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;

    /**
     * The argument order is fixed: WifiSpdMTestFragmentBinding passes slots 3, 2, 9, 4, 5, 6, 7, 8
     * and 1, so animationView comes from slot 2, titleLabel from slot 9 and subtitleLabel from
     * slot 1.
     */
    public TestFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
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
        this.animationView = animationView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }
}
