/*
 * Launches a view intent for an existing file so the system picks an app by the file's MIME type.
 * The file is shared through a content URI from FileProvider rather than a file path.
 */
package ads.mediation.logging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded file with the app the system picks for its type (an APK is installed), through
 * the app's file provider (com.zalvelia.vtt.AppFileProvider).
 */
public final class FileOpener {
    private FileOpener() {
    }

    public static boolean openFile(Context context, File file) {
        // Returns false without trying when there is no context, no file, or the file is not on
        // disk.
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot, lower-cased: "report.PDF" gives "pdf", and
        // a name with no dot gives an empty extension.
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
        String type = "apk".equals(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", so it must match a provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK lets a non-activity context start the activity. The read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
