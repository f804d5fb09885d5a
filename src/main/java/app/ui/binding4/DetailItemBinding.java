/*
 * Exposes the name, progress bar and done icon of the probe row layout R.layout.dnm to whoever
 * inflates or binds it; the subclass the binder mapper picks supplies the three views to the
 * constructor. The static methods differ only in where the root comes from: inflate builds a new
 * one from R.layout.dnm, bind takes an existing one, and all pass the default binding component.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the probe row layout R.layout.dnm: name, progress and done icon. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class DetailItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView doneIcon;

    protected DetailItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView nameView, ProgressBar progressBar, ImageView doneIcon) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of field listeners by it;
        // the three views are then kept as final fields.
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.progressBar = progressBar;
        this.doneIcon = doneIcon;
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, R.layout.dnm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DetailItemBinding>inflateInternal(inflater, R.layout.dnm, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DetailItemBinding bind(@NonNull View view) {
        return (DetailItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dnm);
    }
}
