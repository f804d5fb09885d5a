/*
 * Writes info-level messages to the Android log under a caller-given tag.
 */
package app.fontscale.config.log;

import android.util.Log;

/** Static tag/message logging. */
public final class YamlLogger {

    private YamlLogger() {
    }

    public static void info(String tag, String msg) { Log.i(tag, msg); }
}
