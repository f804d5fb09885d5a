/*
 * Holds the two text views and the RecyclerView of R.layout.yph as a ViewDataBinding subclass.
 * Static factories inflate a new instance of that layout or bind an existing view of it, in both
 * cases through the default data-binding component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the summary row layout R.layout.yph: summary and total texts and the nested list. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ActivityViewModel extends ViewDataBinding {
    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView totalText;

    /**
     * Only the view is held here; the caller must set its adapter and layout manager before any
     * items appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * summaryText and totalText are both TextView, so the subclass must pass them in this order,
     * or the fields swap without a compile error.
     */
    protected ActivityViewModel(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView summaryText, TextView totalText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.summaryText = summaryText;
        this.totalText = totalText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityViewModel>inflateInternal(inflater, R.layout.yph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewModel inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityViewModel>inflateInternal(inflater, R.layout.yph, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityViewModel bind(@NonNull View view) {
        return (ActivityViewModel) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.yph);
    }
}
