/*
 * Writes a message to the Android log at error level under the given tag.
 */
package app.ui.base.core.log.util;

import android.util.Log;

/** Static tag/message logging. */
public final class AppLog3 {

    private AppLog3() {
    }

    public static void logErrorf(String tag, String msg) { Log.e(tag, msg); }
}
