package app.settings.launcher;

import android.content.Context;

public interface SettingsLauncher {
    boolean canOpenAppSettings(Context context);

    boolean canOpenBatterySettings(Context context);

    boolean canOpenPowerSettings(Context context);

    boolean canOpenNotificationSettings(Context context);

    boolean canOpenDataSettings(Context context);

    boolean canOpenStorageSettings(Context context);

    boolean canOpenAccessibilitySettings(Context context);
}
