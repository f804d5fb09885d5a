/*
 * Extends ViewEventHandler with the parent ViewGroup, redeclaring its view-event and Activity
 * methods.
 */
package ad.feed.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface AdViewContainer extends ViewEventHandler {
    ViewGroup getParent();

    @Override
    void handleViewEvent(View view, String str);

    @Override
    Activity getActivity();
}
