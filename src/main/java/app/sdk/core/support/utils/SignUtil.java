package app.sdk.core.support.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs two values with the app key (HMAC-SHA256, lower-case hex). */
public final class SignUtil {

    private SignUtil() {
    }

    public static String sign(Context context, String appKey, String first, String second) throws Exception {
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalStateException("no app key");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String data = (first == null ? "" : first) + (second == null ? "" : second);
        byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
