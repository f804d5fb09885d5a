/*
 * Contract for one ad widget: setup with a RequestConfig, loading, showing, requesting and
 * destroying ads, and lifecycle hooks.
 */
package app.fontscale.config.session;

import android.content.Context;

import app.request.config.RequestConfig;

public interface WidgetController {
    void initialize(Context context, RequestConfig config);

    void loadAd(Context context, MediaItem item);

    void showAd(Context context, RequestConfig config);

    void setVisibility(int index, boolean status, boolean size);

    void setMuted(int index, boolean muted);

    void onCreate();

    void onDestroy();

    void onResume();

    void requestAd(Context context, RequestConfig config);

    String getCodeId();

    /**
     * Takes the same Context and MediaItem pair that loadAd receives.
     */
    void destroyAd(Context context, MediaItem item);

}
