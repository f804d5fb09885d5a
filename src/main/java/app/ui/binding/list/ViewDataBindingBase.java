/*
 * Abstract binding for the rti layout that holds nine view references and offers the usual inflate
 * and bind factories. The non-deprecated overloads pass DataBindingUtil's default component to the
 * deprecated ones. Those hand R.layout.rti to ViewDataBinding's internal inflate or bind, so the
 * concrete subclass created depends on the binding registry for that layout. Subclasses supply the
 * views through the constructor, and each field is final and set once there.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public abstract class ViewDataBindingBase extends ViewDataBinding {

    @NonNull
    public final FontScaleTextView titleView;
    @NonNull
    public final FontScaleTextView subtitleView;
    @NonNull
    public final RunningBorderView runningBorder;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FontScaleTextView actionText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FontScaleMarkView fontMarkView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, forwarded
     * unchanged to ViewDataBinding.
     */
    public ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                 FontScaleTextView titleView,
                                 FontScaleTextView subtitleView,
                                 RunningBorderView runningBorder,
                                 ImageButton closeButton,
                                 FrameLayout container,
                                 FontScaleTextView actionText,
                                 ImageView iconView,
                                 FontScaleMarkView fontMarkView,
                                 ConstraintLayout rootLayout) {
        // The superclass stores the component, root and observed-field count before the views are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.runningBorder = runningBorder;
        this.closeButton = closeButton;
        this.container = container;
        this.actionText = actionText;
        this.iconView = iconView;
        this.fontMarkView = fontMarkView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, because the overload it calls passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated rti layout, since the binding is resolved against
     * R.layout.rti.
     */
    public static ViewDataBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object _bindingComponent) {
        // With a null parent, layout parameters from a container are not applied to the inflated
        // root.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.rti, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewDataBindingBase inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.rti, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static ViewDataBindingBase bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The generic call already returns this type; the cast only restates it.
        return (ViewDataBindingBase) ViewDataBinding.<ViewDataBindingBase>bind(_bindingComponent, view, R.layout.rti);
    }
}
