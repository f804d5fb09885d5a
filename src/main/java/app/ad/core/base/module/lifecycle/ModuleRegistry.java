package app.ad.core.base.module.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module of the app that follows the application's and the activities' lifecycle. */
public interface ModuleRegistry {
    void init(Context context);

    void attachBaseContext(Application app, Context context);

    void onAppCreate(Application app);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void ensureInstance();
}
