/*
 * Exposes the title, image and description views of R.layout.hqg. Static methods either inflate
 * that layout or bind an existing view of it, both through ViewDataBinding with the default
 * component.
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
 * Binding of the text-and-image feed item R.layout.hqg. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TextImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView description;

    /**
     * title and description share the type TextView, so swapping them in a subclass call would
     * still compile and would silently swap the two fields.
     */
    protected TextImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView title, ImageView image, TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
        this.description = description;
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root, and the returned
        // binding still refers to the inflated layout's own root view.
        return ViewDataBinding.<TextImageBinding>inflateInternal(inflater, R.layout.hqg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TextImageBinding>inflateInternal(inflater, R.layout.hqg, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TextImageBinding bind(@NonNull View view) {
        return (TextImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hqg);
    }
}
