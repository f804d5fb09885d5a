package app.event.root;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.zip.ZipFile;

/** Reads the channel written into the installed APK's zip comment ("" when there is none). */
public final class EventRoot {

    private static String channel;

    private EventRoot() {
    }

    public static synchronized String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        String value = "";
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info != null && info.sourceDir != null) {
            try (ZipFile apk = new ZipFile(info.sourceDir)) {
                String comment = apk.getComment();
                if (comment != null) {
                    value = comment.trim();
                }
            } catch (Exception e) {
                value = "";
            }
        }
        channel = value;
        return value;
    }
}
