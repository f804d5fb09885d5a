/*
 * Forwards each application and activity lifecycle callback of ModuleRegistry to the ADManager
 * singleton, one call per callback, adding no logic of its own.
 */
package app.ad.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ads.sdk.base.module.api.ModuleRegistry;
import ad.feed.view.ADManager;

@ServiceImpl
public class AdServiceImpl implements ModuleRegistry {

    @Override
    public void init(Context context) {
        // The given context is not passed on; ADManager.init takes no arguments.
        ADManager.getInstance().init();
    }

    @Override
    public void attachBaseContext(Application app, Context context) {
        ADManager.getInstance().applicationAttachBaseContext(app, context);
    }

    @Override
    public void onAppCreate(Application app) {
        ADManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ADManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        ADManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        ADManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        // The destroy callback maps to ADManager.activityOnDestory.
        ADManager.getInstance().activityOnDestory(activity);
    }

    @Override
    public void ensureInstance() {
        // getInstance is called only to obtain the singleton; the returned value is discarded.
        ADManager.getInstance();
    }
}
