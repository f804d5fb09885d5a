/*
 * Keeps an ad frame, an empty-state text and a list in final fields for a concrete subclass that
 * finds them in its layout; no factories are defined here.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the scrolling list page: an ad frame, the empty-list text and the list. */
public abstract class BaseScrollBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Showing emptyView or recyclerView according to the list contents is the caller's job; this
     * constructor only stores references.
     */
    protected BaseScrollBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                FrameLayout adFrame, TextView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.adFrame = adFrame;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
