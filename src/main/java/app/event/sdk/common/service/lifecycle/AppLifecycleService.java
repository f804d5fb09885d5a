package app.event.sdk.common.service.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A service told about the application's and its activities' lifecycle. */
public interface AppLifecycleService {

    void init(Context context);

    void attachBaseContext(Application application, Context base);

    void onApplicationCreate(Application application);

    void preload();

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
