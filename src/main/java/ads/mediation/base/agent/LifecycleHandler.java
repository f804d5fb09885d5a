package ads.mediation.base.agent;

import ad.feed.view.AdItem;

/** The interstitial agent of an ad platform. */
public interface LifecycleHandler {
    void onLoad(AdItem item);

    void onPlay(AdItem item);

    void onShowAd(AdItem item);

    void onReady(AdItem item);

    void onHide(AdItem item);

    void onClose(AdItem item);

    void removeItem(int id);
}
