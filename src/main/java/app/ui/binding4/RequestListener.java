/*
 * Gives typed access to an icon row of one image and three texts, for the title, the expiry and
 * the last access. The static methods create or attach the row through the data-binding runtime
 * with the default component.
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

/**
 * Binding of the cached icon row layout R.layout.pdr. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class RequestListener extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView expiresText;

    @NonNull
    public final TextView accessedText;

    /**
     * The implementing class passes the views in the order image, title, expiry, access; each is
     * kept in a final field for the binding's lifetime.
     */
    protected RequestListener(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView imageView, TextView titleText, TextView expiresText, TextView accessedText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.expiresText = expiresText;
        this.accessedText = accessedText;
    }

    @NonNull
    public static RequestListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RequestListener>inflateInternal(inflater, R.layout.pdr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root to a view
     * tree itself.
     */
    @NonNull
    public static RequestListener inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<RequestListener>inflateInternal(inflater, R.layout.pdr, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an already inflated row of this layout rather than creating views.
     */
    public static RequestListener bind(@NonNull View view) {
        return (RequestListener) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pdr);
    }
}
