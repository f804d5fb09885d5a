/*
 * Lets callers choose how many grid spans an item occupies from the layout manager, view type and
 * position.
 */
package o0OoO0oo.oOO0OO0o.binding.ui.widget.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager item span size lookup
 */
public interface SpanSizeLookup {
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
