package app.ads.sdk.base.module.api;

import android.app.Activity;

/**
 * The ad SDK module for the registry of the SDK's services (app.ad.service.AdServiceImpl): the
 * wrapper's activity calls reach it under the names it implements.
 */
public interface ModuleRegistry extends AppModule {
    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void ensureInstance();

    @Override
    default void onActivityCreated(Activity activity) {
        onActivityCreate(activity);
    }

    @Override
    default void onActivityResumed(Activity activity) {
        onActivityResume(activity);
    }

    @Override
    default void onActivityPaused(Activity activity) {
        onActivityPause(activity);
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
        onActivityDestroy(activity);
    }
}
