package ads.mediation.logging;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads text files from the app's assets. */
public final class AssetFileReader {
    private AssetFileReader() {
    }

    /** The text of the asset, or "" when it cannot be read. */
    public static String readAsset(String path, Context context) {
        if (context == null || TextUtils.isEmpty(path)) {
            return "";
        }
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the assets hold a file or folder of that name. */
    public static boolean hasAssetPackage(String name, Context context) {
        if (context == null || TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            String[] list = context.getAssets().list(name);
            if (list != null && list.length > 0) {
                return true;
            }
            context.getAssets().open(name).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
