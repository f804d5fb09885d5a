/*
 * Wipes the app's storage by recursively deleting directory contents, with clearAll as the only
 * public entry point. It empties the internal and external cache directories, two directories
 * whose paths are built from a prefix and the package name, and the files directory, then each
 * extra path it is given. Every target goes through deleteRecursively, which logs each entry and
 * keeps going when one entry throws.
 */
package ads.mediation.logging;

import android.content.Context;
import android.os.Environment;

import com.y.nativecodec.NativeStringDecoder;

import app.logging.Logger2;

import java.io.File;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

public class CacheCleaner {
    /**
     * Acts only on an existing directory, so null, missing paths and plain files are left alone,
     * and deletePath on a single file removes nothing. Children go first and the directory itself
     * last, because File.delete fails on a non-empty directory.
     */
    private static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            File[] items = fileOrDirectory.listFiles();
            int i = 0;
            // listFiles returns null on an I/O error or when access is denied, which counts as
            // zero children here; i advances at the end of the body, not in the loop header.
            for (int lenListFiles = items == null ? 0 : items.length; i < lenListFiles; lenListFiles = lenListFiles) {
                File item = items[i];
                String logMessage = NativeStringDecoder.decodeString(new byte[0], 36) + item.getPath();
                Logger2.logDebug(StringDecoder.decodeString(new byte[0], 204), logMessage);
                // Each entry has its own catch, so a failing entry is logged and the loop moves on
                // to the next one.
                try {
                    if (item.isDirectory()) {
                        deleteRecursively(item);
                    } else {
                        boolean isDeleted = item.delete();
                        Logger2.logDebug(NativeStringDecoder.decodeString(new byte[0], 111), StringDecoder.decodeString(new byte[0], 182) + isDeleted);
                    }
                } catch (Exception e) {
                    String errorMessage = StringDecoder.decodeString(new byte[0], 35) + e.toString();
                    Logger2.logDebug(NativeStringDecoder.decodeString(new byte[0], 38), errorMessage);
                }
                i++;
            }
            // The result is ignored, so if any child survived, the directory stays.
            fileOrDirectory.delete();
        }
    }

    public static void clearAll(Context context, String... dirnames) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearDataDir(context);
        clearExternalDataDir(context);
        clearFilesDir(context);
        for (String name : dirnames) {
            deletePath(name);
        }
    }

    private static void clearExternalCache(Context context) {
        String extState = Environment.getExternalStorageState();
        // The state check compares against a fixed value; getExternalCacheDir may still return
        // null, which deleteRecursively ignores.
        if (extState.equals(NativeStringDecoder.decodeString(new byte[0], 144))) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    private static void clearInternalCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    private static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    private static void clearDataDir(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decodeString(new byte[0], 169));
        sb.append(context.getPackageName());
        deleteRecursively(new File(TextBuilder.decodePath(new byte[0], 62, sb)));
    }

    private static void clearExternalDataDir(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString(new byte[0], 3));
        sb.append(context.getPackageName());
        deleteRecursively(new File(TextBuilder.decodeExternalPath(new byte[0], 34, sb)));
    }

    private static void deletePath(String path) {
        deleteRecursively(new File(path));
    }
}
