/*
 * Gives callers typed access to the placeholder view of R.layout.g72, plus three factories that
 * inflate or bind that layout through the data-binding library's default component.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the content page layout R.layout.g72: the placeholder shown until content arrives. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    @NonNull
    public final View placeholderView;

    /**
     * Stores the view the subclass located. localFieldCount is the number of observed fields the
     * subclass tracks, which is zero in Layout8Binding.
     */
    protected LayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.g72, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from its XML layout_
        // attributes until the caller adds it to a container.
        return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.g72, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBinding bind(@NonNull View view) {
        // The cast relies on the mapper returning a LayoutBinding subclass for this layout id, so
        // view should be the root of an inflated R.layout.g72.
        return (LayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.g72);
    }
}
