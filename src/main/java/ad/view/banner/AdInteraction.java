/*
 * Declares the calls a banner ad view must support: show, click, close, and close notification.
 */
package ad.view.banner;

import ad.feed.view.ViewEventHandler;

/**
 * 必要的功能接口
 */
public interface AdInteraction {

    void showAd(final ViewEventHandler eventHandler);

    void onClick();

    void closeAd();

    void setOnCloseListener(CloseListener closeListener);
}
