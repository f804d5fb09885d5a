package ads.mediation.base.agent;

import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

/** The splash agent of an ad platform; state is the platform's init agent. */
public abstract class ProgressHandler {
    public TransitionState state;

    public abstract void onCreate(AdItem item);

    public abstract void onEnter(AdItem item, ViewEventHandler handler);

    public abstract void onFinish();

    public abstract void onUpdate(String phase, String scene, String state, String time);

    public abstract void removeItem(int id);
}
