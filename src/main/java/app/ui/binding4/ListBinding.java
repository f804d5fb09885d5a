/*
 * Abstract data-binding class for layout R.layout.qrx exposing a RecyclerView, an ActionCardView
 * and a TextView as public final fields set by the constructor. All static helpers go through
 * ViewDataBinding with R.layout.qrx and cast to this type, so the object returned must be a
 * subclass generated for that layout. The Default helpers fetch DataBindingUtil's default
 * component and call the explicit-component variants.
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
import com.norlevo.ActionCardView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ActionCardView footer;
    @NonNull
    public final TextView label;

    public ListBinding(Object object, View view, int fieldId, RecyclerView list, ActionCardView footer, TextView label) {
        // The int goes to ViewDataBinding as the number of local fields it observes.
        super(object, view, fieldId);
        this.list = list;
        this.footer = footer;
        this.label = label;
    }

    public static ListBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // A null parent with attachToParent false inflates a detached tree that the caller must
        // add itself.
        return (ListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qrx, null, false, object);
    }

    @Deprecated
    @NonNull
    public static ListBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        return (ListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.qrx, group, attachToParent, object);
    }

    @NonNull
    public static ListBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBinding bind(@NonNull View view, @Nullable Object object) {
        // Creates the binding for a view already inflated from R.layout.qrx through the library's
        // mapper.
        return (ListBinding) ViewDataBinding.bind(object, view, R.layout.qrx);
    }

    @NonNull
    public static ListBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
