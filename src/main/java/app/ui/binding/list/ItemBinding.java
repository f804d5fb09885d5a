/*
 * Adds nothing to the banner binding; it is another abstract type over the same views, so its
 * field values are those of BannerBinding.
 */
package app.ui.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The banner item's binding ({@link BannerBinding}) under the name {@link Layout13Binding} extends. */
public abstract class ItemBinding extends BannerBinding {
    /**
     * Every argument goes to BannerBinding unchanged and in the same order.
     */
    protected ItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                          TextView subtitleView, TextView descriptionView, TextView titleView, ConstraintLayout rootView) {
        super(bindingComponent, root, localFieldCount, subtitleView, descriptionView, titleView, rootView);
    }
}
