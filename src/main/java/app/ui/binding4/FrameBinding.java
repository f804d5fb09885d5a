/*
 * Abstract data-binding class for layout R.layout.rvb whose only exposed view is a FrameLayout,
 * stored in a public final field by the constructor. All static helpers call ViewDataBinding with
 * that layout id and cast the result to this type; the Default variants supply DataBindingUtil's
 * default component and forward to the explicit-component helpers.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    public FrameBinding(Object object, View view, int fieldId, FrameLayout frame) {
        // The int reaches ViewDataBinding as its count of locally observed fields.
        super(object, view, fieldId);
        this.frame = frame;
    }

    public static FrameBinding bindDefault(@NonNull View view) {
        // Same as bind, with the component taken from DataBindingUtil's default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // Inflates detached: no parent is given and nothing is attached, so the caller must add
        // the root view itself.
        return (FrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rvb, null, false, object);
    }

    @Deprecated
    @NonNull
    public static FrameBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        return (FrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rvb, group, attachToParent, object);
    }

    @NonNull
    public static FrameBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameBinding bind(@NonNull View view, @Nullable Object object) {
        return (FrameBinding) ViewDataBinding.bind(object, view, R.layout.rvb);
    }

    @NonNull
    public static FrameBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
