/*
 * Declares the callbacks AnalyticsHub forwards to each listener it loads: app and activity
 * lifecycle, events, levels, purchases, profile changes and the rendering context. A subclass
 * needs an accessible no-argument constructor, because the hub creates it by reflection.
 * onPageStart, onPageEnd, setAccountId, setFirstLaunchEvent and trackCustomParameter do nothing by
 * default. The other methods are abstract, so every subclass must implement them.
 */
package analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class AnalyticsListener {
    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void bonus(double d, int i);

    public abstract void bonus(String str, int i, double d, int i2);

    public abstract void buy(String str, int i, double d);

    public abstract void event(Context context, String str);

    public abstract void event(Context context, String str, String str2);

    /**
     * Through AnalyticsHub.event each listener gets its own copy of the map, but limitedEvent
     * passes one shared map to all listeners, so changes made there are seen by later listeners.
     */
    public abstract void event(Context context, String str, HashMap<String, String> hashMap);

    public abstract void eventValue(Context context, String str, HashMap<String, String> hashMap, int i);

    public abstract void failLevel(String str, String str2);

    public abstract void finishLevel(String str, String str2);

    /**
     * The hub calls this at most once per hub instance and ignores the returned value.
     */
    public abstract boolean init(Context context);

    public abstract void onActivityResult(Activity activity, int i, int i2, Intent intent);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public void onPageEnd(String str) {
    }

    public void onPageStart(String str) {
    }

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void pay(double d, double d2, int i);

    public abstract void pay(double d, String str, int i, double d2, int i2);

    public abstract void profileSignIn(String str);

    public abstract void profileSignIn(String str, String str2);

    public abstract void profileSignOff();

    public void setAccountId(String str) {
    }

    public abstract void setDebugMode(boolean z);

    public void setFirstLaunchEvent(Context context, List<String> list) {
    }

    public abstract void setOpenGLContext(GL10 gl10);

    public abstract void setPlayerLevel(int i);

    public abstract void startLevel(String str);

    public void trackCustomParameter(String str) {
    }

    public abstract void use(String str, int i, double d);
}
