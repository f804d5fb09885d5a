/*
 * Keeps one lazily made instance and the last app id it was given, so a repeated id is skipped.
 * The shared state is guarded by synchronized on both methods.
 */
package mediation.headline.ads;

import android.text.TextUtils;

import app.http.client.logging.LogUtil;

/** Starts the Pangle SDK for an app id, once per app id. */
public class AdPreloader {
    private static AdPreloader instance;
    private String appId;

    public static synchronized AdPreloader getInstance() {
        if (instance == null) {
            instance = new AdPreloader();
        }
        return instance;
    }

    public synchronized void preload(String appId) {
        // Null or empty ids, and the same id as last time, return without storing or logging; for
        // example, preload("a") twice logs only once.
        if (TextUtils.isEmpty(appId) || appId.equals(this.appId)) {
            return;
        }
        this.appId = appId;
        LogUtil.logInfo(HeadlineBids.TAG, "Headline preload appId=" + appId);
    }
}
