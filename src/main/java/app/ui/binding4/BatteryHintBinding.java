/*
 * Abstract data-binding base for the battery hint layout: it holds the four views the layout
 * exposes and offers three factories. Both inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal with the default binding component, while bind wraps a view
 * already inflated from the same layout. In each case the concrete subclass made for the layout
 * fills the fields through the protected constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the battery hint layout R.layout.jdp: animation, title, body and the content container. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BatteryHintBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final View containerView;

    /**
     * Receives the views the subclass has already found; localFieldCount goes straight to
     * ViewDataBinding and sets how many observable slots the binding can track.
     */
    protected BatteryHintBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, LottieAnimationView animationView, TextView titleView, TextView bodyView, View containerView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.containerView = containerView;
    }

    @NonNull
    public static BatteryHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BatteryHintBinding>inflateInternal(inflater, R.layout.jdp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new tree is not attached and gets no layout
        // params from a parent; the caller adds binding.getRoot() itself.
        return ViewDataBinding.<BatteryHintBinding>inflateInternal(inflater, R.layout.jdp, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BatteryHintBinding bind(@NonNull View view) {
        return (BatteryHintBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.jdp);
    }
}
