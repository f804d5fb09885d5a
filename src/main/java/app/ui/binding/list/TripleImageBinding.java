/*
 * Exposes the title, description, image container and three image views of R.layout.rt0, along
 * with static methods that inflate the layout or bind an existing one through the default
 * data-binding component. The subclass locates the views, and this class only stores them in final
 * fields.
 */
package app.ui.binding.list;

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

/**
 * Binding of the three-image feed item R.layout.rt0. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TripleImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    /**
     * Typed as View, so the container can be hidden or shown as a unit without knowing its layout
     * class.
     */
    @NonNull
    public final View imageContainer;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    /**
     * Argument order matters: image1, image2 and image3 share a type, so a misordered subclass
     * call compiles but places the images in the wrong fields.
     */
    protected TripleImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView title, TextView description, View imageContainer, ImageView image1, ImageView image2, ImageView image3) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.description = description;
        this.imageContainer = imageContainer;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
    }

    @NonNull
    public static TripleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TripleImageBinding>inflateInternal(inflater, R.layout.rt0, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TripleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TripleImageBinding>inflateInternal(inflater, R.layout.rt0, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TripleImageBinding bind(@NonNull View view) {
        // The cast assumes the mapper yields a TripleImageBinding for R.layout.rt0.
        return (TripleImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rt0);
    }
}
