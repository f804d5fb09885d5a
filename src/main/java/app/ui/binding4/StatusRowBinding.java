/*
 * Abstract data-binding class for layout R.layout.wzc exposing an icon ImageView and title,
 * subtitle and action TextViews as public final fields set once in the constructor. Each static
 * helper calls ViewDataBinding with R.layout.wzc and casts to this type, so a concrete subclass
 * must be the one generated for that layout. The Default helpers read DataBindingUtil's default
 * component and delegate to the explicit-component variants.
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

public abstract class StatusRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView action;

    public StatusRowBinding(Object object, View view, int fieldId, ImageView icon, TextView title, TextView subtitle, TextView action) {
        // The int is ViewDataBinding's count of local fields it may observe.
        super(object, view, fieldId);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    public static StatusRowBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StatusRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // No parent and no attachment, so the caller must add the returned root view.
        return (StatusRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wzc, null, false, object);
    }

    @Deprecated
    @NonNull
    public static StatusRowBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        return (StatusRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wzc, group, attachToParent, object);
    }

    @NonNull
    public static StatusRowBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatusRowBinding bind(@NonNull View view, @Nullable Object object) {
        // Builds the binding for a view already inflated from R.layout.wzc through the library's
        // mapper, with the given component.
        return (StatusRowBinding) ViewDataBinding.bind(object, view, R.layout.wzc);
    }

    @NonNull
    public static StatusRowBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
