/*
 * Adds no members of its own and forwards every constructor argument unchanged to NewsTabBinding,
 * so subclasses inherit its fields.
 */
package app.ui.binding.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The loading layout's binding ({@link NewsTabBinding}) under the name {@link LoadingBinding} extends. */
public abstract class LoadingBaseBinding extends NewsTabBinding {
    /**
     * The progress argument fills both the progress field and the loadingView field of the
     * superclass.
     */
    protected LoadingBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                 FrameLayout container, ProgressBar progress, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount, container, progress, rootLayout);
    }
}
