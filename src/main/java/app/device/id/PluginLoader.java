package app.device.id;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Fetches the advertising id off the main thread and hands it to the callback ("" when the device
 * offers none). The id comes from the system's advertising-id setting when one is present.
 */
public class PluginLoader {

    private static final String AD_ID_SETTING = "advertising_id";

    public interface Callback2 {
        void onResult(String token);
    }

    public void initialize(final Context context, final Callback2 callback) {
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String token = "";
                try {
                    if (context != null) {
                        String value = Settings.Secure.getString(context.getContentResolver(), AD_ID_SETTING);
                        if (!TextUtils.isEmpty(value)) {
                            token = value;
                        }
                    }
                } catch (Throwable ignored) {
                    token = "";
                }
                callback.onResult(token);
            }
        }).start();
    }
}
