package ads.mediation.base.agent;

import ad.feed.view.SettingsStore;

/** The init agent of an ad platform: set up once from the platform's settings, then enabled. */
public abstract class TransitionState {
    public boolean enabled;

    public interface Listener {
        void onSuccess();

        void onFailure();
    }

    public abstract void apply(SettingsStore settings, Listener listener);
}
