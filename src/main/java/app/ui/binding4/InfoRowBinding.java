/*
 * Abstract data-binding class for layout R.layout.n0r that exposes a name, a value and a unit
 * TextView and an info ImageView as public final fields set once in the constructor. Every static
 * helper calls ViewDataBinding with R.layout.n0r and casts the result to this type, so a concrete
 * subclass must match what the library produces for that layout. Helpers ending in Default fetch
 * DataBindingUtil's default component and delegate to the variants that take an explicit one.
 */
package app.ui.binding4;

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

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final ImageView infoIcon;

    public InfoRowBinding(Object object, View view, int fieldId, TextView nameView, TextView valueView, TextView unitView, ImageView infoIcon) {
        // The int becomes ViewDataBinding's count of locally observed fields.
        super(object, view, fieldId);
        this.nameView = nameView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.infoIcon = infoIcon;
    }

    public static InfoRowBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // Inflated without a parent and not attached, so the root carries no container layout
        // parameters until the caller adds it.
        return (InfoRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n0r, null, false, object);
    }

    @Deprecated
    @NonNull
    public static InfoRowBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        return (InfoRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n0r, group, attachToParent, object);
    }

    @NonNull
    public static InfoRowBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoRowBinding bind(@NonNull View view, @Nullable Object object) {
        // Creates the binding for a view already inflated from R.layout.n0r, using the given
        // component.
        return (InfoRowBinding) ViewDataBinding.bind(object, view, R.layout.n0r);
    }

    @NonNull
    public static InfoRowBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
