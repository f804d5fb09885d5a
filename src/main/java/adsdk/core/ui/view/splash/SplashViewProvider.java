package adsdk.core.ui.view.splash;

import android.app.Activity;
import android.view.View;

import app.ad.xml.AppConfig;

/** The app's own view under a splash ad (see AppConfig.createSplashView). */
public final class SplashViewProvider {
    private static final SplashViewProvider INSTANCE = new SplashViewProvider();

    public static SplashViewProvider getInstance() {
        return INSTANCE;
    }

    public View createView(Activity activity, boolean dark) {
        return AppConfig.getInstance().createSplashView(activity, dark);
    }
}
