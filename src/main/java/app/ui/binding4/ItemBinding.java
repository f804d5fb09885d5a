/*
 * Holds the six views of the feature row layout R.layout.nb_: icon, title, description, a further
 * text, a Lottie animation and the LinearLayout around the item. The subclass the binder mapper
 * picks passes them in that order to the constructor, and the static methods obtain an instance
 * either by inflating R.layout.nb_ afresh or by binding an existing root, always with the default
 * binding component.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the feature row layout R.layout.nb_. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView text;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Typed as LinearLayout rather than View, so callers can use its layout methods without a
     * cast.
     */
    @NonNull
    public final LinearLayout itemContainer;

    protected ItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView icon, TextView title, TextView desc, TextView text, LottieAnimationView animationView, LinearLayout itemContainer) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.text = text;
        this.animationView = animationView;
        this.itemContainer = itemContainer;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.nb_, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root still has to be added to a container.
        return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.nb_, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBinding bind(@NonNull View view) {
        return (ItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nb_);
    }
}
