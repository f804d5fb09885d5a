/*
 * Holds an optional click listener and calls it whenever an item is bound; only the Context
 * constructor and its factory run init, and the setter returns the builder for chaining.
 */
package app.ui.builder;

import android.content.Context;
import android.view.View;

public class ItemBuilder extends BaseBuilder<ItemBuilder> {

    private OnItemClickListener listener;

    public ItemBuilder() {
    }

    public ItemBuilder(Context context) {
        init(context);
    }

    public static ItemBuilder createWithContext(Context context) {
        return new ItemBuilder(context);
    }

    public static ItemBuilder create() {
        return new ItemBuilder();
    }

    @Override
    public void onBind(View view, ItemBuilder item) {

        // Without a listener, binding does nothing.
        if (listener != null) {
            listener.onItemClick(view, item);
        }
    }

    @Override
    public void onRelease() {
        // Nothing to release.
    }

    public ItemBuilder setListener(OnItemClickListener listener) {
        // A later call replaces the earlier listener; passing null turns the callback off.
        this.listener = listener;
        return this;
    }

    /** The same as {@link #setListener}. */
    public ItemBuilder setOnItemClick(OnItemClickListener listener) {
        return setListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ItemBuilder item);
    }

}
