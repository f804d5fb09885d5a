/*
 * Abstract data-binding class for layout R.layout.ssl with a single exposed TextView held in a
 * public final field. Each static helper calls ViewDataBinding with that layout id and casts the
 * result to this type; the Default variants obtain DataBindingUtil's default component and forward
 * to the explicit-component helpers.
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

public abstract class LabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    public LabelBinding(Object object, View view, int fieldId, TextView text) {
        // The int is passed to ViewDataBinding as the count of local observable fields.
        super(object, view, fieldId);
        this.text = text;
    }

    public static LabelBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        return (LabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ssl, null, false, object);
    }

    @Deprecated
    @NonNull
    public static LabelBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        // With attachToParent true the views join group; otherwise a non-null group only lends
        // layout parameters to the root.
        return (LabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ssl, group, attachToParent, object);
    }

    @NonNull
    public static LabelBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LabelBinding bind(@NonNull View view, @Nullable Object object) {
        return (LabelBinding) ViewDataBinding.bind(object, view, R.layout.ssl);
    }

    @NonNull
    public static LabelBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
