/*
 * Abstract data-binding class for layout R.layout.hag that exposes the layout's Lottie animation
 * view, a DetailViewModel and a FrameLayout container as public final fields set once by the
 * constructor. Every static helper calls ViewDataBinding with that same layout id and casts the
 * result to this type, so a concrete subclass must be what the binding library produces for
 * R.layout.hag. The helpers ending in Default fetch DataBindingUtil's default component, then
 * delegate to the matching helper that takes an explicit component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;
import app.ui.binding7.DetailViewModel;

public abstract class AnimatedItemBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final DetailViewModel itemStatus;
    @NonNull
    public final FrameLayout container;

    public AnimatedItemBinding(Object object, View view, int fieldId,
                               LottieAnimationView animation, DetailViewModel itemStatus, FrameLayout container) {
        // The int goes to ViewDataBinding as the number of local fields it may observe for
        // changes.
        super(object, view, fieldId);
        this.animation = animation;
        this.itemStatus = itemStatus;
        this.container = container;
    }

    public static AnimatedItemBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object object) {
        // A null parent with attachToParent false leaves the inflated root detached, so the caller
        // must add it.
        return (AnimatedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hag, null, false, object);
    }

    @Deprecated
    @NonNull
    public static AnimatedItemBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object object) {
        return (AnimatedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hag, group, attachToParent, object);
    }

    @NonNull
    public static AnimatedItemBinding inflateDefaultInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflateInGroup(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnimatedItemBinding bind(@NonNull View view, @Nullable Object object) {
        return (AnimatedItemBinding) ViewDataBinding.bind(object, view, R.layout.hag);
    }

    @NonNull
    public static AnimatedItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
