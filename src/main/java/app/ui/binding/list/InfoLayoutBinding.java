/*
 * Declares the typed views of an ad info card as final fields; it has no inflate or bind of its
 * own, so a subclass finds the views and hands them to the constructor.
 */
package app.ui.binding.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the info card of a feed ad: title and description, the bordered frame, the close
 * button, the media container, the image, the ad mark and the root.
 */
public abstract class InfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final View borderView;
    @NonNull
    public final View closeButton;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View markView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Eight views in the order title, description, border, close button, media container, image,
     * mark and root layout; each is stored in the matching field and never changes afterwards.
     */
    protected InfoLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                TextView titleView, TextView descriptionView, View borderView, View closeButton,
                                FrameLayout mediaContainer, ImageView imageView, View markView, ConstraintLayout rootLayout) {
        // Passes the local field count unchanged to the base binding, which sizes its
        // observed-field tracking by it.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.borderView = borderView;
        this.closeButton = closeButton;
        this.mediaContainer = mediaContainer;
        this.imageView = imageView;
        this.markView = markView;
        this.rootLayout = rootLayout;
    }
}
