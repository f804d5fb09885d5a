/*
 * Abstract data-binding class for layout R.layout.if8, exposing a FrameLayout, title and subtitle
 * TextViews, an ImageView, an AutoSizeTextView chip, the ConstraintLayout and a Lottie animation
 * view as public final fields filled once by the constructor. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view goes through ViewDataBinding.bind,
 * both keyed on R.layout.if8, and the result is cast to this type. The helpers ending in Default
 * look up DataBindingUtil's default component and delegate to the variants that take one
 * explicitly.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;
import com.torrarex.AutoSizeTextView;

public abstract class DetailPanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AutoSizeTextView statusChip;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LottieAnimationView animation;

    public DetailPanelBinding(Object object, View view, int fieldId, FrameLayout frame, TextView titleView, ImageView iconView,
                              AutoSizeTextView statusChip, ConstraintLayout rootLayout, TextView subtitleView, LottieAnimationView animation) {
        // The int is handed to ViewDataBinding as the count of local fields it can observe.
        super(object, view, fieldId);
        this.frame = frame;
        this.titleView = titleView;
        this.iconView = iconView;
        this.statusChip = statusChip;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.animation = animation;
    }

    public static DetailPanelBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        return (DetailPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.if8, null, false, object);
    }

    @Deprecated
    @NonNull
    public static DetailPanelBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        // When attachToParent is true the inflated views are added to group; otherwise group only
        // supplies layout parameters for the inflated root.
        return (DetailPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.if8, group, attachToParent, object);
    }

    @NonNull
    public static DetailPanelBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailPanelBinding bind(@NonNull View view, @Nullable Object object) {
        // Creates the binding for a view already inflated from R.layout.if8, using the given
        // component.
        return (DetailPanelBinding) ViewDataBinding.bind(object, view, R.layout.if8);
    }

    @NonNull
    public static DetailPanelBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
