/*
 * A click listener that passes each click to a ClickCallback along with the fixed position it was
 * built with, so one callback can tell apart the clicks of many items.
 */
package app.ui.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClicked(this.position, view);
    }

    public interface ClickCallback {
        void onItemClicked(int position, View view);
    }
}
