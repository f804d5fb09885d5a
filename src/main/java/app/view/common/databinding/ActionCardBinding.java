package app.view.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the action card bar (R.layout.y78, inflated by com.norlevo.ActionCardView): a back
 * icon, a title, an action view and the bar's background container. The binder mapper creates the
 * implementing class from the layout.
 */
public abstract class ActionCardBinding extends ViewDataBinding {
    @NonNull
    public final View container;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View actionView;

    protected ActionCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                View container, ImageView backIcon, TextView titleText, View actionView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.actionView = actionView;
    }
}
