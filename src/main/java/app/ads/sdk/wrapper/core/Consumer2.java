/*
 * Routes Android application and activity lifecycle events to the ad SDK manager and to each
 * optional module held in static ModuleHolder fields, skipping every module that is null. The host
 * must call onAttachBaseContext, then initApplication, which loads the excluded-activity list and
 * registers lifecycle callbacks, and later initialize with a RequestConfig. All state is static
 * and shared by every caller. Each one-time entry point is guarded by its own flag. Activity
 * events arriving before initialize are dropped, except the last resume, which is kept and
 * replayed once setup finishes.
 */
package app.ads.sdk.wrapper.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import app.logging.Logger2;

import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.ads.EventReporter;

import ads.mediation.logging.AssetFileReader;
import app.http.client.logging.LogUtil;
import app.file.io.ProcessUtils;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.ads.sdk.wrapper.AdSdkManager;
import app.ads.sdk.base.module.ModuleHolder;
import app.ads.sdk.base.module.api.AdParam;
import app.ads.sdk.base.module.api.AppEntry;
import app.ads.sdk.base.module.api.ConfigLoader;
import app.ads.sdk.base.module.api.DialogViewModel;
import app.ads.sdk.base.module.api.LifecycleListener;
import app.ads.sdk.base.module.api.ModuleHandle;
import app.ads.sdk.base.module.api.ModuleRegistry;
import app.ads.sdk.base.module.api.PageNavigator;
import app.ads.sdk.base.module.callback.FinishCallback;
import app.ads.sdk.base.module.app.AdError2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Consumer2 {

    /**
     * Guards onAttachBaseContext so that MultiDex install and module attach run only once per
     * process.
     */
    private static boolean baseContextAttached;
    /**
     * Names or name fragments of activities that must not be forwarded to modules. It stays null
     * until loadExcludedActivities parses the asset, and while it is null every activity passes
     * isAllowedActivity.
     */
    private static JSONArray excludedActivities;
    /**
     * Set by initialize and read by initCoreModules and getConfig. It is null before initialize
     * runs.
     */
    private static RequestConfig requestConfig;
    // Activity resumed before initialize() ran; replayed once the SDK is ready
    private static Activity pendingActivity;
    /**
     * Guards initApplication so that module creation and callback registration happen once, even
     * if the host calls it twice.
     */
    private static boolean applicationCreated;
    /**
     * Set to true at the start of initialize, before any module init runs. Every activity dispatch
     * that checks it is a no-op until then.
     */
    private static boolean initialized;

    private Consumer2() {
        // 私有构造函数，隐藏构造方法
    }

    /**
     * Reads a bundled asset as JSON and keeps one of its arrays as the exclusion list. On a
     * JSONException the error is printed and the list is left as it was, so a malformed asset
     * means no activity is excluded.
     */
    private static void loadExcludedActivities(Context context) {

        String jsonString = AssetFileReader.readAsset(StringDecoder.decodeString(new byte[] {}, 180), context);
        try {
            // 创建JSONObject从字符串中解析数据
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has(NativeStringDecoder.decodeString(new byte[] {}, 215))) {
                excludedActivities = jsonObject.getJSONArray(NativeStringDecoder.decodeString(new byte[] {}, 148));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a pause in a fixed order: the SDK manager, registry, dialog model, lifecycle
     * listener, app entry, ad param, page navigator, then module handle. The call is dropped
     * before initialize, for a null activity, and for excluded activities.
     */
    public static void dispatchPause(Activity activity) {
        if (Consumer2.initialized && activity != null && isAllowedActivity(activity.getLocalClassName())) {
            AdSdkManager.getSharedInstance().activityOnPause(activity);

            ModuleRegistry moduleRegistry = ModuleHolder.registry;
            if (moduleRegistry != null) {
                moduleRegistry.onActivityPaused(activity);
            }

            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.onActivityPaused(activity);
            }


            LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
            if (lifecycleListener != null) {
                lifecycleListener.onActivityPaused(activity);
            }

            AppEntry appEntry = ModuleHolder.appEntry;
            if (appEntry != null) {
                appEntry.onActivityPaused(activity);
            }

            AdParam adParam = ModuleHolder.adParam;
            if (adParam != null) {
                adParam.onActivityPaused(activity);
            }

            PageNavigator pageNavigator = ModuleHolder.pageNavigator;
            if (pageNavigator != null) {
                pageNavigator.onActivityPaused(activity);
            }


            ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
            if (moduleHandle != null) {
                moduleHandle.onActivityPaused(activity);
            }


        }
    }

    public static void dispatchStop(Activity activity) {

    }

    public static void dispatchStart(Activity activity) {

    }

    public static void dispatchSaveInstanceState(Activity activity) {

    }

    /**
     * Unlike the create, resume, pause and destroy paths, this does not check initialized or the
     * exclusion list, so the ad param module sees every new intent.
     */
    public static void dispatchNewIntent(Activity activity, Intent intent) {
        AdParam adParam = ModuleHolder.adParam;
        if (adParam != null) {
            adParam.onNewIntent(intent);
        }
    }

    /**
     * Returns null until initialize has stored a config.
     */
    public static RequestConfig getConfig() {
        return requestConfig;
    }

    /**
     * Entry point used by the config loader's finish callback to start the core modules after
     * remote or loaded config is ready.
     */
    public static void setupSdkFromContext(Context context) {
        initCoreModules(context);
    }

    /**
     * Same gate and module order as dispatchPause. It is also called from initialize to replay a
     * creation for an activity that resumed before the SDK was ready.
     */
    public static void dispatchCreate(Activity activity) {
        if (Consumer2.initialized && activity != null && isAllowedActivity(activity.getLocalClassName())) {
            AdSdkManager.getSharedInstance().activityOnCreate(activity);
            ModuleRegistry moduleRegistry = ModuleHolder.registry;
            if (moduleRegistry != null) {
                moduleRegistry.onActivityCreated(activity);
            }

            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.onActivityCreated(activity);
            }

            LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
            if (lifecycleListener != null) {
                lifecycleListener.onActivityCreated(activity);
            }

            AppEntry appEntry = ModuleHolder.appEntry;
            if (appEntry != null) {
                appEntry.onActivityCreated(activity);
            }

            AdParam adParam = ModuleHolder.adParam;
            if (adParam != null) {
                adParam.onActivityCreated(activity);
            }

            PageNavigator pageNavigator = ModuleHolder.pageNavigator;
            if (pageNavigator != null) {
                pageNavigator.onActivityCreated(activity);
            }

            ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
            if (moduleHandle != null) {
                moduleHandle.onActivityCreated(activity);
            }

        }
    }

    /**
     * Passes results to the ad param and app entry modules only, with no initialized or exclusion
     * check, so results arrive even before initialize.
     */
    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        AdParam adParam = ModuleHolder.adParam;
        if (adParam != null) {
            adParam.onActivityResult(activity, requestCode, resultCode, data);
        }

        AppEntry appEntry = ModuleHolder.appEntry;
        if (appEntry != null) {
            appEntry.onActivityResult(activity, requestCode, resultCode, data);
        }

    }

    /**
     * Before initialize, only the most recent activity is remembered, and a later resume
     * overwrites an earlier one. After initialize, the same gate and fan-out as dispatchPause
     * apply.
     */
    public static void dispatchResume(Activity activity) {
        if (!Consumer2.initialized) {
            pendingActivity = activity;
        } else if (Consumer2.initialized && activity != null && isAllowedActivity(activity.getLocalClassName())) {
            AdSdkManager.getSharedInstance().activityOnResume(activity);
            ModuleRegistry moduleRegistry = ModuleHolder.registry;
            if (moduleRegistry != null) {
                moduleRegistry.onActivityResumed(activity);
            }

            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.onActivityResumed(activity);
            }

            LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
            if (lifecycleListener != null) {
                lifecycleListener.onActivityResumed(activity);
            }


            AppEntry appEntry = ModuleHolder.appEntry;
            if (appEntry != null) {
                appEntry.onActivityResumed(activity);
            }


            AdParam adParam = ModuleHolder.adParam;
            if (adParam != null) {
                adParam.onActivityResumed(activity);
            }


            PageNavigator pageNavigator = ModuleHolder.pageNavigator;
            if (pageNavigator != null) {
                pageNavigator.onActivityResumed(activity);
            }

            ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
            if (moduleHandle != null) {
                moduleHandle.onActivityResumed(activity);
            }

        }
    }

    /**
     * Marks the SDK manager core ready and logs startup before any module init. The dialog model
     * is initialized only when a config exists and its getCacheResponses is true, while the
     * lifecycle listener is always initialized if present.
     */
    private static void initCoreModules(Context context) {
        AdSdkManager.getSharedInstance().setCoreReady(true);
        logStartup(context);
        // Reads the static field into a local so the null check and the getter use the same
        // reference.
        RequestConfig requestConfig = Consumer2.requestConfig;
        if (requestConfig != null && requestConfig.getCacheResponses()) {

            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.init(context);
            }

        }

        LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
        if (lifecycleListener != null) {
            lifecycleListener.init(context);
        }
    }


    /**
     * Runs once: a second call returns immediately, even with a different config. Core modules
     * start either at once or from the config loader's finish callback, while app entry, page
     * navigator and module handle are initialized right away in both cases.
     */
    public static void initialize(final Context context, @NonNull final RequestConfig reqConfig) {
        if (initialized) {
            return;
        }
        Consumer2.requestConfig = reqConfig;
        // Set before any module init, so activity events raised during init, and the replay below,
        // pass the initialized gate.
        Consumer2.initialized = true;
        if (reqConfig != null) {
            Logger2.getInstance().setConsoleEnabled(reqConfig.getFollowRedirects());
        }


        // reqConfig is dereferenced here without the null check used just above.
        AdSdkManager.getSharedInstance().setShouldAutoInit(reqConfig.getFollowRedirects());

        // Hands the SDK manager the early activity before its init so that init has a current
        // activity.
        if (Consumer2.pendingActivity != null) {
            AdSdkManager.getSharedInstance().setCurrentActivity(Consumer2.pendingActivity);
        }
        AdSdkManager.getSharedInstance().init();
        ModuleRegistry moduleRegistry = ModuleHolder.registry;
        if (moduleRegistry != null) {
            moduleRegistry.init(context);
        }
        ConfigLoader configLoader = ModuleHolder.configLoader;
        if (configLoader != null) {
            // Core modules start only after the config loader has finished
            configLoader.setFinishCallback(new FinishCallback() {
                @Override
                public void onFinish() {
                    Consumer2.setupSdkFromContext(context);
                }
            });
            // Reads the loader from ModuleHolder again instead of the local captured above.
            ModuleHolder.configLoader.init(context);
        } else {
            initCoreModules(context);
        }

        AppEntry appEntry = ModuleHolder.appEntry;
        if (appEntry != null) {
            appEntry.init(context);
        }

        PageNavigator pageNavigator = ModuleHolder.pageNavigator;
        if (pageNavigator != null) {
            pageNavigator.init(context);
        }

        ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
        if (moduleHandle != null) {
            moduleHandle.init(context);
        }

        // Replays create and then resume for the activity saved before initialize. Because
        // initialized is already true, dispatchResume takes its forwarding branch rather than
        // saving the activity again. The field is cleared only after the replay.
        if (Consumer2.pendingActivity != null) {
            dispatchCreate(Consumer2.pendingActivity);
            dispatchResume(Consumer2.pendingActivity);
            Consumer2.pendingActivity = null;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Must run from the application's attachBaseContext. MultiDex is installed first, before the
     * SDK manager and modules are touched. Modules are reset before any of them receives
     * attachBaseContext.
     */
    public static void onAttachBaseContext(Application application, Context context) {
        if (baseContextAttached)  {
            return;
        }
        baseContextAttached = true;
        MultiDex.install(context);
        AdSdkManager.getSharedInstance().applicationAttachBaseContext(application, context);
        AdError2.attachApplication(application);
        resetModules();
        ModuleRegistry moduleRegistry = ModuleHolder.registry;
        if (moduleRegistry != null) {
            moduleRegistry.attachBaseContext(application, context);
        }

        // The dialog model, lifecycle listener and app entry are attached only in the main
        // process, where the log level is also set to 0. The registry, ad param and module handle
        // are attached in every process.
        if (ProcessUtils.isMainProcess(application)) {
            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.attachBaseContext(application, context);
            }

            LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
            if (lifecycleListener != null) {
                lifecycleListener.attachBaseContext(application, context);
            }


            AppEntry appEntry = ModuleHolder.appEntry;
            if (appEntry != null) {
                appEntry.attachBaseContext(application, context);
            }

            app.ads.sdk.wrapper.EventReporter.setLogLevel(0);
        }

        AdParam adParam = ModuleHolder.adParam;
        if (adParam != null) {
            adParam.attachBaseContext(application, context);
        }


        ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
        if (moduleHandle != null) {
            moduleHandle.attachBaseContext(application, context);
        }

    }


    /**
     * Notifies the SDK manager and modules of application creation, then loads the exclusion list
     * and registers lifecycle callbacks. In the main process only, the dialog model and lifecycle
     * listener are created and the log level is set to 1.
     */
    public static void initApplication(Application application) {
        if (applicationCreated) {
            return;
        }
        applicationCreated = true;

        // Builds the notice text by appending the application's string form to a decoded prefix.
        String logMessage = StringDecoder.decodeString(new byte[] {}, 108) + application;
        LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[] {}, 61), logMessage);
        AdSdkManager.getSharedInstance().applicationOnCreate(application);

        ModuleRegistry moduleRegistry = ModuleHolder.registry;
        if (moduleRegistry != null) {
            moduleRegistry.onAppCreate(application);
        }

        if (ProcessUtils.isMainProcess(application)) {
            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.onAppCreate(application);
            }
            LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
            if (lifecycleListener != null) {
                lifecycleListener.onAppCreate(application);
            }
            app.ads.sdk.wrapper.EventReporter.setLogLevel(1);
        }

        AppEntry appEntry = ModuleHolder.appEntry;
        if (appEntry != null) {
            appEntry.onAppCreate(application);
        }

        AdParam adParam = ModuleHolder.adParam;
        if (adParam != null) {
            adParam.onAppCreate(application);
        }


        ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
        if (moduleHandle != null) {
            moduleHandle.onAppCreate(application);
        }

        ConfigLoader configLoader = ModuleHolder.configLoader;
        if (configLoader != null) {
            configLoader.onAppCreate(application);
        }

        // Loaded before the callbacks are registered, so the first forwarded activity event is
        // already filtered.
        loadExcludedActivities(application);
        // Only create, resume, pause and destroy are forwarded. Started, stopped and save-state
        // callbacks are empty here.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                dispatchCreate(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                dispatchResume(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                dispatchPause(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                dispatchDestroy(activity);
            }
        });
    }

    /**
     * Gated like the other activity events, but it reaches only the registry and the dialog model,
     * and the SDK manager is not told.
     */
    public static void dispatchDestroy(Activity activity) {
        if (Consumer2.initialized && activity != null && isAllowedActivity(activity.getLocalClassName())) {
            ModuleRegistry moduleRegistry = ModuleHolder.registry;
            if (moduleRegistry != null) {
                moduleRegistry.onActivityDestroyed(activity);
            }

            DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
            if (dialogViewModel != null) {
                dialogViewModel.onActivityDestroyed(activity);
            }




        }
    }

    /**
     * Calls onReset on every non-null module in the usual order, excluding the config loader.
     */
    private static void resetModules() {
        ModuleRegistry moduleRegistry = ModuleHolder.registry;
        if (moduleRegistry != null) {
            moduleRegistry.onReset();
        }

        DialogViewModel dialogViewModel = ModuleHolder.dialogViewModel;
        if (dialogViewModel != null) {
            dialogViewModel.onReset();
        }

        LifecycleListener lifecycleListener = ModuleHolder.lifecycleListener;
        if (lifecycleListener != null) {
            lifecycleListener.onReset();
        }


        AppEntry appEntry = ModuleHolder.appEntry;
        if (appEntry != null) {
            appEntry.onReset();
        }

        AdParam adParam = ModuleHolder.adParam;
        if (adParam != null) {
            adParam.onReset();
        }


        PageNavigator pageNavigator = ModuleHolder.pageNavigator;
        if (pageNavigator != null) {
            pageNavigator.onReset();
        }


        ModuleHandle moduleHandle = ModuleHolder.moduleHandle;
        if (moduleHandle != null) {
            moduleHandle.onReset();
        }

    }

    /**
     * Writes a startup log entry, then calls checkFlag on the imported EventReporter, which is a
     * different class from the wrapper EventReporter used for log levels.
     */
    private static void logStartup(Context context) {

        LogUtil.logInfo(StringDecoder.decodeString(new byte[] {}, 143), NativeStringDecoder.decodeString(new byte[] {}, 148));

        EventReporter.checkFlag();
    }

    // Returns false when the activity name matches an entry of the excluded list
    private static boolean isAllowedActivity(String localClassName) {
        StringBuilder sb = new StringBuilder();
        String excludeName = localClassName;

        // Builds a log message from the class name using a fresh builder. The result is only
        // logged and does not affect the decision.
        String checkMessage = TextBuilder.decodeText(new byte[] {}, 152, sb, localClassName);

        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[] {}, 73), checkMessage);

        // A null or empty name, or a list that is not yet loaded, skips the loop, and the method
        // returns true.
        if (!TextUtils.isEmpty(localClassName) && excludedActivities != null) {
            for (int i = 0; i < excludedActivities.length(); i++) {
                try {
                    // Lowercasing makes the match case-insensitive. Repeating it on each iteration
                    // has no further effect after the first.
                    excludeName = excludeName.toLowerCase();
                    String item = excludedActivities.getString(i).toLowerCase();
                    // Empty entries are skipped, because every string contains the empty string
                    // and would otherwise exclude everything.
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    }
                    // Matching is substring-based in both directions. For example, with the name
                    // "ui.SplashActivity" lowercased to "ui.splashactivity", the entry "splash"
                    // excludes it because the name contains it. The entry "ui.splashactivity.v2"
                    // also excludes it because the entry contains the name.
                    if (excludeName.contains(item) || item.contains(excludeName)) {
                        LogUtil.logInfo(StringDecoder.decodeString(new byte[] {}, 74), NativeStringDecoder.decodeString(new byte[] {}, 46) + excludeName);
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        StringBuilder sb1 = new StringBuilder();

        // Logs the name that passed, lowercased if the loop ran at least once.
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[] {}, 87), TextBuilder.decodeTextAlt(new byte[] {}, 2, sb1, excludeName));

        return true;
    }

}
