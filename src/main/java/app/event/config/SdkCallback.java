package app.event.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/** The callbacks of an analytics SDK wrapper (com.components.StatsTracker), with the members it overrides. */
public abstract class SdkCallback {
    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract boolean init(Context context);

    public abstract void event(Context context, String event);

    public abstract void event(Context context, String event, String flag);

    public abstract void event(Context context, String event, HashMap<String, String> map);

    public abstract void pay(double money, double coin, int type);

    public abstract void pay(double money, String item, int num, double price, int type);
}
