package ads.mediation.logging;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists configuration entries kept in the assets: every file of the named asset folder, or the named
 * file itself, as text.
 */
public final class AssetConfigLoader {
    private AssetConfigLoader() {
    }

    public static List<String> listConfigEntries(Context context, String name) {
        List<String> entries = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(name)) {
            return entries;
        }
        String[] files = null;
        try {
            files = context.getAssets().list(name);
        } catch (Exception ignored) {
        }
        if (files != null && files.length > 0) {
            Arrays.sort(files);
            for (String file : files) {
                String text = AssetFileReader.readAsset(name + "/" + file, context);
                if (!TextUtils.isEmpty(text)) {
                    entries.add(text);
                }
            }
        } else {
            String text = AssetFileReader.readAsset(name, context);
            if (!TextUtils.isEmpty(text)) {
                entries.add(text);
            }
        }
        return entries;
    }
}
