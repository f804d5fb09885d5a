package ads.mediation.base.agent;

import ad.feed.view.AdItem;

/** The native (message) agent of an ad platform. */
public interface CallbackAdapter {
    void onLoad(AdItem item);

    void onShow(AdItem item);

    void onClick(AdItem item);

    void onClose(AdItem item);

    void onReward(AdItem item);

    void removeItem(int id);
}
