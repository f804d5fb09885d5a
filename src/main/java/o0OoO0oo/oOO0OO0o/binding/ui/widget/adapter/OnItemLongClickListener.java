/*
 * Long-click callback for a whole item, receiving adapter, item view and position, and returning a
 * boolean to its caller.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.base.binding.ui.widget.BaseBindingAdapter;

/**
 * RecyclerView item long click listener
 */
public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseBindingAdapter adapter, @NonNull View view, int position);
}
