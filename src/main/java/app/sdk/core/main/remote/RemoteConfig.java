package app.sdk.core.main.remote;

import android.text.TextUtils;

/** The SDK's remote settings (mode, value, tag), read from the app's remote config. */
public class RemoteConfig {

    private static final String KEY_MODE = "sdk_mode";
    private static final String KEY_VALUE = "sdk_value";
    private static final String KEY_TAG = "sdk_tag";

    private static volatile RemoteConfig instance;

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public int getMode() {
        String mode = read(KEY_MODE);
        try {
            return TextUtils.isEmpty(mode) ? 0 : Integer.parseInt(mode.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getValue() {
        return read(KEY_VALUE);
    }

    public String getTag() {
        return read(KEY_TAG);
    }

    private static String read(String key) {
        try {
            String value = app.config.facade.RemoteConfig.getString(key);
            return value == null ? "" : value;
        } catch (Throwable e) {
            return "";
        }
    }
}
