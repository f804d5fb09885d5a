/*
 * Process-wide singleton that the wrapper's application and activity callbacks feed; it holds the
 * current and resumed activities only weakly. init() runs once and tells every listener two states
 * in order: SPLASH_CONFIG_READY, then AD_CONFIG_READY or FAILED, depending on whether the config
 * store could be read. addListener replays that same pair to a listener added later. login()
 * stores the account and sends SPLASH_CONFIG_READY with REFRESH. The ad config loads lazily under
 * the instance lock and is dropped by clearCache, onLowMemory and onDestroy, so the next read
 * loads it again.
 */
package app.ads.sdk.wrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ad.xml.AppConfig;
import app.ad.xml.ConfigStore;
import app.ads.sdk.wrapper.state.AdLoadState;
import app.ads.sdk.wrapper.state.AdRequestType;
import app.http.client.logging.LogUtil;
import app.sdk.ads.core.xml.XmlNode;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core of the ad SDK wrapper: the application and the current activity, the init state, the
 * account (app key, app id, user), the ad configuration and the listeners told when it changes.
 */
public class AdSdkManager {
    private static final String TAG = "AdSdkManager";
    /**
     * Volatile so the double-checked lock in getSharedInstance never hands another thread a
     * reference before the constructor has finished.
     */
    private static volatile AdSdkManager sharedInstance;

    private Application application;
    private Context context;
    /**
     * Weak references let a finished activity be collected; get() then returns null, as it also
     * does after onDestroy.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private volatile boolean initialized;
    private volatile boolean coreReady;
    private volatile boolean shouldAutoInit;
    /**
     * Starts at -1 until setInitStatus is called; isChannelCheckEnabled treats only 0 as off.
     */
    private volatile int initStatus = -1;
    private String appKey = "";
    private String appId = "";
    private int loginType;
    private String userId = "";
    private ConfigStore adConfig;
    /**
     * Copy-on-write, so notifyListeners walks a snapshot and a callback may add listeners while it
     * runs without a ConcurrentModificationException.
     */
    private final List<ConfigCallback> listeners = new CopyOnWriteArrayList<>();

    /** Told when the configuration of the SDK changes. */
    public interface ConfigCallback {
        void onStateChanged(AdLoadState state, AdRequestType action);
    }

    public static AdSdkManager getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (AdSdkManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new AdSdkManager();
                }
            }
        }
        return sharedInstance;
    }

    // ------------------------------------------------------------ application and activities

    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
        this.context = base;
    }

    /**
     * Keeps a base context set earlier by applicationAttachBaseContext and falls back to the
     * application only when none was set.
     */
    public void applicationOnCreate(Application application) {
        this.application = application;
        if (context == null) {
            context = application;
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        if (application != null) {
            return application;
        }
        return context;
    }

    public void activityOnCreate(Activity activity) {
        setCurrentActivity(activity);
    }

    public void activityOnResume(Activity activity) {
        setCurrentActivity(activity);
        resumedActivity = new WeakReference<>(activity);
    }

    public void activityOnPause(Activity activity) {
        // Clears the resumed activity only when the paused one is that same instance, so a late
        // pause of an older activity does not wipe a newer one.
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // Lets the application be taken from the first activity seen if the application callbacks
        // never ran.
        if (activity != null && application == null) {
            application = activity.getApplication();
        }
    }

    public Activity getActivity() {
        return currentActivity.get();
    }

    public Activity getResumedActivity() {
        return resumedActivity.get();
    }

    // ------------------------------------------------------------ init

    public void init() {
        if (initialized) {
            return;
        }
        // Set before the notifications, so a listener added from inside a callback counts as late
        // and gets the replayed states from addListener.
        initialized = true;
        LogUtil.logInfo(TAG, "init");
        ConfigStore store = getAdConfig();
        notifyListeners(AdLoadState.SPLASH_CONFIG_READY, AdRequestType.MAIN);
        notifyListeners(store != null ? AdLoadState.AD_CONFIG_READY : AdLoadState.FAILED, AdRequestType.MAIN);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setCoreReady(boolean ready) {
        this.coreReady = ready;
    }

    /** The SDK is started and its core modules are up. */
    public boolean isInitDone() {
        return initialized && coreReady;
    }

    public void setShouldAutoInit(boolean autoInit) {
        this.shouldAutoInit = autoInit;
    }

    public boolean isShouldAutoInit() {
        return shouldAutoInit;
    }

    public void setInitStatus(int status) {
        this.initStatus = status;
    }

    public int getInitStatus() {
        return initStatus;
    }

    /** The SDK may read device data once it is started (it starts after the user agreed). */
    public boolean isSdkEnabled() {
        return initialized;
    }

    public boolean isChannelCheckEnabled() {
        // Example: after init with initStatus still -1 this gives true; after setInitStatus(0) it
        // gives false; before init it is false whatever the status.
        return initialized && initStatus != 0;
    }

    // ------------------------------------------------------------ account

    public void login(String appKey, String appId, int type) {
        // A null key or id becomes an empty string, so the getters never return null.
        this.appKey = appKey == null ? "" : appKey;
        this.appId = appId == null ? "" : appId;
        this.loginType = type;
        notifyListeners(AdLoadState.SPLASH_CONFIG_READY, AdRequestType.REFRESH);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getUserId() {
        return userId;
    }

    // ------------------------------------------------------------ configuration

    /** The splash settings: the root of the app's ad configuration (null when it could not be read). */
    public XmlNode getSplashConfig() {
        return AppConfig.getInstance().getRootNode();
    }

    /** The ad rules of the app's configuration, read once. */
    public synchronized ConfigStore getAdConfig() {
        // A null result is not cached, so each call asks the config store again until it returns
        // one.
        if (adConfig == null) {
            adConfig = AppConfig.getInstance().getConfigStore();
        }
        return adConfig;
    }

    public synchronized void clearCache() {
        adConfig = null;
    }

    /** A listener added once the SDK is started is told the states it already reached. */
    public void addListener(ConfigCallback callback) {
        // The contains check ignores a listener added twice; the replay happens only when the
        // listener is new and init has already run.
        if (callback != null && !listeners.contains(callback)) {
            listeners.add(callback);
            if (initialized) {
                callback.onStateChanged(AdLoadState.SPLASH_CONFIG_READY, AdRequestType.MAIN);
                callback.onStateChanged(getAdConfig() != null ? AdLoadState.AD_CONFIG_READY : AdLoadState.FAILED, AdRequestType.MAIN);
            }
        }
    }

    public void addChangeListener(ConfigCallback callback) {
        addListener(callback);
    }

    private void notifyListeners(AdLoadState state, AdRequestType action) {
        for (ConfigCallback callback : listeners) {
            // A callback that throws is logged and skipped, and the remaining listeners are still
            // told.
            try {
                callback.onStateChanged(state, action);
            } catch (Throwable t) {
                LogUtil.warningWithThrowable(TAG, String.valueOf(state), t);
            }
        }
    }

    public void onLowMemory() {
        clearCache();
    }

    /**
     * Drops the activities and the cached config but keeps the init flags, the account and the
     * listeners.
     */
    public void onDestroy() {
        currentActivity = new WeakReference<>(null);
        resumedActivity = new WeakReference<>(null);
        clearCache();
    }
}
