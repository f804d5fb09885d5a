/*
 * Exposes the container, progress bar and root of R.layout.vmc to callers, with static factories
 * that inflate or bind the layout through the default data-binding component. The progress bar is
 * reachable under two field names that always hold the same object, so visibility or progress set
 * through either name shows through the other.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

/**
 * Binding of the loading layout R.layout.vmc: the content container, the progress shown while
 * loading ({@link #progress}, also {@link #loadingView}) and the root. The binder mapper creates
 * {@link LoadingBinding} for it.
 */
public abstract class NewsTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected NewsTabBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                             FrameLayout container, ProgressBar progress, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progress = progress;
        // Holds the same reference as progress, not a second view, so code that hides loadingView
        // also hides the progress bar.
        this.loadingView = progress;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static NewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewsTabBinding>inflateInternal(inflater, R.layout.vmc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsTabBinding bind(@NonNull View view) {
        // The cast assumes the mapper yields a NewsTabBinding for this layout id.
        return (NewsTabBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vmc);
    }
}
