package mediation.headline.ads;

import android.view.View;

import ad.feed.view.AdItem;
import app.ui.toast.ViewUtils;

/** A plaque's close button: the plaque is taken off the screen and its item dismissed and closed. */
public class AdManagerCloseListener implements View.OnClickListener {
    private final AdItem item;

    public AdManagerCloseListener(AdItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.removeFromParent(view);
        item.notifyDismissed();
        item.notifyClosed();
    }
}
