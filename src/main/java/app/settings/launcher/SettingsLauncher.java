/*
 * Declares seven operations, each taking an Android Context and returning a boolean result, for
 * implementers to supply.
 */
package app.settings.launcher;

import android.content.Context;

public interface SettingsLauncher {
    boolean unsupported(Context context);

    boolean openSettings(Context context);

    boolean openSettingsAction(Context context);

    boolean openGalleryStorage(Context context);

    boolean openIntentAction(Context context);

    boolean openComponent(Context context);

    boolean openSettingsScreen(Context context);
}
