package ad.feed.view;

import android.app.Activity;
import android.view.View;

public interface ViewEventHandler {
    Activity getActivity();

    void handleViewEvent(View view, String str);
}
