/*
 * Abstract data binding of the dialog banner layout. The two inflate methods and bind all go
 * through ViewDataBinding with the default binding component, so the object returned is the
 * concrete subclass made for R.layout.f7i. That subclass's constructor passes the views it found
 * up to this class, which keeps them in the public fields that callers read after inflating.
 */
package app.ui.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the dialog banner ad layout R.layout.f7i: close button, title, description, media container, action button and logo. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class DialogBannerBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView desc;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView logo;

    /**
     * Called by the concrete subclass with views already found in the inflated tree;
     * localFieldCount tells ViewDataBinding how many observable fields this binding watches.
     */
    protected DialogBannerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, View closeButton, TextView title, TextView desc, FrameLayout mediaContainer, TextView actionButton, ImageView logo) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.title = title;
        this.desc = desc;
        this.mediaContainer = mediaContainer;
        this.actionButton = actionButton;
        this.logo = logo;
    }

    @NonNull
    public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters and the
        // binding's root is not added to it.
        return ViewDataBinding.<DialogBannerBinding>inflateInternal(inflater, R.layout.f7i, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogBannerBinding>inflateInternal(inflater, R.layout.f7i, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBannerBinding bind(@NonNull View view) {
        // The view must be the root of an inflated R.layout.f7i, so that the mapper can match its
        // tag to this layout.
        return (DialogBannerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f7i);
    }
}
