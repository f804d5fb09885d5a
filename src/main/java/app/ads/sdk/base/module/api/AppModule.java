/*
 * Lifecycle hooks an ad SDK module can receive from the application and its activities. Every
 * method has an empty default body, so an implementation overrides only the hooks it needs and the
 * rest do nothing.
 */
package app.ads.sdk.base.module.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** A module of the ad SDK: it follows the application's and the activities' lifecycle (all optional). */
public interface AppModule {
    default void init(Context context) {
    }

    default void attachBaseContext(Application application, Context context) {
    }

    default void onAppCreate(Application application) {
    }

    default void onReset() {
    }

    default void onActivityCreated(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    /**
     * Receives only the new intent, with no activity.
     */
    default void onNewIntent(Intent intent) {
    }

    default void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
