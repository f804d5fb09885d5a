/*
 * Long-click counterpart for a child view inside an item; its boolean result goes back to
 * whichever adapter invokes it.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.base.binding.ui.widget.BaseBindingAdapter;

/**
 * RecyclerView item child long click listener
 */
public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull BaseBindingAdapter adapter, @NonNull View view, int position);
}
