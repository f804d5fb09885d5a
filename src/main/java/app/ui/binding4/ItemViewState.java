/*
 * Exposes the five views of the toggle row layout R.layout.aob and carries a ToggleState variable.
 * Callers inflate or bind an instance, then pass a state to bindState. bindState calls the
 * implementing class's setState and then executePendingBindings, so the views change within the
 * same call instead of waiting for a scheduled pass. getState reads mState back, and it stays null
 * until something assigns it.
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
import app.detail.nav.ToggleState;
import com.android.rich.mean.battery.R;

/**
 * Binding of the toggle row layout R.layout.aob: icon, title, subtitle, value and click icon. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemViewState extends ViewDataBinding {
    @NonNull
    public final ImageView clickIcon;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView valueText;

    /**
     * Two ImageViews come first, clickIcon and then iconView. Because both parameters share a
     * type, passing them in the wrong order would still compile but would silently swap the
     * fields.
     */
    protected ItemViewState(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView clickIcon, ImageView iconView, TextView titleText, TextView subtitle, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.clickIcon = clickIcon;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.valueText = valueText;
    }

    /**
     * Null until assigned. Nothing in this class writes it.
     */
    @Nullable
    protected ToggleState mState;

    /**
     * The body comes from the implementing class that the binder mapper creates.
     */
    public abstract void setState(@Nullable ToggleState state);

    @Nullable
    public ToggleState getState() {
        return mState;
    }

    /** Sets the state and applies it to the views now. */
    public void bindState(@Nullable ToggleState state) {
        // setState has to run first so that the forced pass below sees the new value.
        setState(state);
        // Runs pending bindings immediately on the calling thread instead of waiting for the next
        // frame. Because it touches views, it belongs on the main thread.
        executePendingBindings();
    }

    @NonNull
    public static ItemViewState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemViewState>inflateInternal(inflater, R.layout.aob, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemViewState inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemViewState>inflateInternal(inflater, R.layout.aob, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewState bind(@NonNull View view) {
        return (ItemViewState) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.aob);
    }
}
