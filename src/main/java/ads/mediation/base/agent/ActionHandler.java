package ads.mediation.base.agent;

import ad.feed.view.AdItem;

/** The rewarded-video agent of an ad platform. */
public interface ActionHandler {
    void onStart(AdItem item);

    void onOpen(AdItem item);

    void onStop(AdItem item);

    void removeItem(int id);
}
