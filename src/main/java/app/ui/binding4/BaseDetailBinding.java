/*
 * Holds the views of a detail page for a subclass to fill: an included binding of type
 * DetailViewModel reachable under two field names, status and size texts, a progress bar, a list,
 * an action TextView and a header view. There are no inflate or bind factories, so instances come
 * only from a concrete subclass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding7.DetailViewModel;

/**
 * Binding of the scan detail page: the included toolbar ({@link #includedBinding}, also
 * {@link #toolbarLayout}), status and size texts, the scan progress, the result list, the action
 * button and the header background.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final DetailViewModel includedBinding;
    @NonNull
    public final DetailViewModel toolbarLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final View headerBackground;

    /**
     * Seven objects fill eight fields because of the toolbarLayout alias.
     */
    protected BaseDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                DetailViewModel includedBinding, TextView statusText, ProgressBar progressBar,
                                TextView actionButton, RecyclerView recyclerView, TextView sizeText,
                                View headerBackground) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        // Alias of includedBinding: both fields always hold the same binding object, so state set
        // through one shows through the other.
        this.toolbarLayout = includedBinding;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.sizeText = sizeText;
        this.headerBackground = headerBackground;
    }
}
