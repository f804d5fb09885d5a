/*
 * Holds the tab's text and icon views and offers three ways to obtain a binding for layout wu0:
 * inflate it into a parent, inflate it on its own, or bind a view that already exists.
 */
package app.ui.tabs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the bottom tab layout R.layout.wu0: the tab text and icon. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TabViewWidgets extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    /**
     * Subclasses pass their own count of observed fields through to ViewDataBinding and hand over
     * the two views they found in the layout.
     */
    protected TabViewWidgets(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView textView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }

    @NonNull
    public static TabViewWidgets inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TabViewWidgets>inflateInternal(inflater, R.layout.wu0, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static TabViewWidgets inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TabViewWidgets>inflateInternal(inflater, R.layout.wu0, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TabViewWidgets bind(@NonNull View view) {
        return (TabViewWidgets) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wu0);
    }
}
