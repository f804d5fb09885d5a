package app.feature.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the title bar layout R.layout.oww (com.evtelin.TitleBar): back and right icons, the
 * title and the bar's background. The binder mapper creates the implementing class from the
 * layout's tag.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View contentBackground;

    protected TitleBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            ImageView leftIcon, ImageView rightIcon, TextView titleText, View contentBackground) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.contentBackground = contentBackground;
    }
}
