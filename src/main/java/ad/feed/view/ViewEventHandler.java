package ad.feed.view;

import android.app.Activity;
import android.view.View;

public interface ViewEventHandler {
    Activity getActivity();

    void handleViewEvent(View view, String str);

    /** The same as handleViewEvent: shows the view in the named layout. */
    default void showView(View view, String layoutName) {
        handleViewEvent(view, layoutName);
    }
}
