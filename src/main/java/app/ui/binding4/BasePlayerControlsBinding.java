/*
 * Stores a Lottie animation view, a caption, an included DetailViewModel binding and a frame for a
 * subclass that locates them; there are no inflate or bind methods of its own.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding7.DetailViewModel;

/** Binding of the animation page: the animation, its caption, the included toolbar and a frame. */
public abstract class BasePlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final DetailViewModel includedBinding;
    @NonNull
    public final FrameLayout container;

    /**
     * Each argument is kept as given in a final field. Controlling playback of animationView is
     * left to the code that holds the binding.
     */
    protected BasePlayerControlsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                        LottieAnimationView animationView, TextView captionView,
                                        DetailViewModel includedBinding, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.captionView = captionView;
        this.includedBinding = includedBinding;
        this.container = container;
    }
}
