package ads.mediation.base.agent;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

/** The banner agent of an ad platform. */
public interface RequestHandler {
    void onRequest(AdItem item);

    void onShow(AdItem item, ViewEventHandler handler);

    void onDismiss(AdItem item);

    void removeItem(int id);
}
