package app.asset.crypto;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the text the app ships at a path of its own package: the entry of that name in the app's apk
 * (a zip), else the asset of that name; "" when neither holds it.
 */
public final class AssetCrypto {

    private AssetCrypto() {
    }

    public static String readZipEntryText(Context context, String path) {
        if (context == null || path == null || path.isEmpty()) {
            return "";
        }
        String apk = context.getPackageCodePath();
        if (apk != null) {
            try (ZipFile zip = new ZipFile(apk)) {
                ZipEntry entry = zip.getEntry(path);
                if (entry != null) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        return readText(in);
                    }
                }
            } catch (IOException ignored) {
                // not a readable zip: try the assets
            }
        }
        try (InputStream in = context.getAssets().open(path)) {
            return readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
