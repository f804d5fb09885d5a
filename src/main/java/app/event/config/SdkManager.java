package app.event.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads.sdk.wrapper.AdSdkManager;

/**
 * The SDK's lifecycle entry reached through the lifecycle service: each call goes to the shared
 * {@link AdSdkManager}, which keeps the application, the current and resumed activities and the
 * init state.
 */
public final class SdkManager {

    private static volatile SdkManager instance;

    private volatile int activeFlag;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    private static AdSdkManager sdk() {
        return AdSdkManager.getSharedInstance();
    }

    public void init() {
        sdk().init();
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        sdk().applicationAttachBaseContext(application, base);
    }

    public void applicationOnCreate(Application application) {
        sdk().applicationOnCreate(application);
    }

    public void activityOnCreate(Activity activity) {
        sdk().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        sdk().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        sdk().activityOnPause(activity);
    }

    /** Forgets the activity if it is still the current one. */
    public void activityOnDestroy(Activity activity) {
        if (activity != null && sdk().getActivity() == activity) {
            sdk().setCurrentActivity(null);
        }
    }

    public void setActiveFlag(int flag) {
        activeFlag = flag;
    }

    public int getActiveFlag() {
        return activeFlag;
    }
}
