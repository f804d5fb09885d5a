/*
 * Gives typed access to a row of four text views: the title, the percent, a connector and a value
 * text. The static methods create or attach the binding through the data-binding runtime with the
 * default component, and callers then set the texts through these final fields.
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
import com.android.rich.mean.battery.R;

/**
 * Binding of the progress row layout R.layout.h3m: title, percent, the connector text and a sample text at the row's scale. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView connector;

    @NonNull
    public final TextView valueText;

    /**
     * Stores the four views in the order the implementing class passes them; swapping two TextView
     * arguments would compile but put text in the wrong view.
     */
    protected ProgressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleText, TextView percentText, TextView connector, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.percentText = percentText;
        this.connector = connector;
        this.valueText = valueText;
    }

    /**
     * When attachToRoot is true the row is also added to root; a root given with false still
     * supplies layout params for the row's root.
     */
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.h3m, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.h3m, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBinding bind(@NonNull View view) {
        return (ProgressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.h3m);
    }
}
