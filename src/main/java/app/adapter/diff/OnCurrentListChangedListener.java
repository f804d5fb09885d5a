/*
 * Callback given the previous and the current list, both declared non-null.
 */
package app.adapter.diff;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnCurrentListChangedListener<T> {
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
