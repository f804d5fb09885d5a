/*
 * Holds the count text and the link text of the count page layout R.layout.c3k for the subclass
 * the binder mapper picks, and offers the ways to obtain it. Each inflate passes R.layout.c3k and
 * the default binding component to inflateInternal; bind attaches to a root already inflated from
 * that layout.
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
 * Binding of the count page layout R.layout.c3k: the count text and the underlined link. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView linkText;

    protected ContentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView countText, TextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.linkText = linkText;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.c3k, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate with no parent and attachToRoot false, so the caller
     * places the returned root.
     */
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ContentBinding>inflateInternal(inflater, R.layout.c3k, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ContentBinding bind(@NonNull View view) {
        // Uses the default component too, so inflated and bound instances share the same
        // component.
        return (ContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.c3k);
    }
}
