/*
 * Gives typed access to a usage page: a title bar, a RecyclerView of apps and three texts for the
 * network type and the sent and received rates. The static methods inflate or attach the page
 * through the data-binding runtime with the default component. UsageAccessBindingImpl is a
 * subclass that fills these final fields from the views tagged in the layout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.rich.mean.battery.R;
import com.evtelin.TitleBar;

/**
 * Binding of the usage access layout R.layout.fragment_usage_access: the title bar, the app list, the
 * network type and the sent and received rates. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class UsageAccessBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView txText;

    @NonNull
    public final TextView rxText;

    /**
     * Views arrive in the order title bar, list, network text, sent text, received text, which
     * UsageAccessBindingImpl takes from tags binding_1 to binding_5.
     */
    protected UsageAccessBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TitleBar titleBar, RecyclerView recyclerView,
            TextView summaryText, TextView txText, TextView rxText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.summaryText = summaryText;
        this.txText = txText;
        this.rxText = rxText;
    }

    @NonNull
    public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UsageAccessBinding>inflateInternal(inflater, R.layout.fragment_usage_access, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<UsageAccessBinding>inflateInternal(inflater, R.layout.fragment_usage_access, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a page already inflated from this layout.
     */
    public static UsageAccessBinding bind(@NonNull View view) {
        return (UsageAccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_usage_access);
    }
}
