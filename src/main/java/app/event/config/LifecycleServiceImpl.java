/*
 * Implements AppLifecycleService by forwarding each application and activity callback to the
 * SdkManager singleton, in the same order the platform delivers them. No state is kept here.
 */
package app.event.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.event.sdk.common.service.lifecycle.AppLifecycleService;

@ServiceImpl
public class LifecycleServiceImpl implements AppLifecycleService {
    @Override
    public void init(Context context) {
        // The context argument is not passed on, because SdkManager.init takes no parameters.
        SdkManager.getInstance().init();
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        SdkManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        SdkManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onApplicationCreate(Application application) {
        SdkManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void preload() {
        // Only obtains the SdkManager instance and calls nothing on it.
        SdkManager.getInstance();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        SdkManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        SdkManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        SdkManager.getInstance().activityOnPause(activity);
    }
}
