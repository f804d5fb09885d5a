package app.ui.binding.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included error/retry panel (R.layout.sbp): an icon, a message and the panel root.
 * The page shows the panel ({@link #adError}, {@link #retryView}: both the panel root) when loading
 * fails and reloads when it is clicked.
 */
public abstract class IncludedHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final View adError;
    @NonNull
    public final View retryView;

    protected IncludedHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                    ImageView iconView, ConstraintLayout rootView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootView = rootView;
        this.messageView = messageView;
        this.adError = rootView;
        this.retryView = rootView;
    }
}
