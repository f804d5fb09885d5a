/*
 * Holds process-wide settings as static constants computed once at class load: three decoded
 * strings and a key read from AppSdk, all reached through the singleton INSTANCE.
 */
package app.weather.core;

import com.y.nativecodec.NativeStringDecoder;

import app.binding.generated.AppSdk;

import app.common.text.codec.strings.StringDecoder;

public final class ApiConfig {
    /**
     * Static fields initialize in textual order, so INSTANCE is built before apiKey is set, and
     * the constructor must not read apiKey.
     */
    public static final ApiConfig INSTANCE = new ApiConfig();
    private static final String apiKey = AppSdk.INSTANCE.getDeviceModel();

    // Encoded constants, decoded once when the class is loaded
    public static final String primaryValue = NativeStringDecoder
            .decodeString(new byte[]{}, 194);

    public static final String secondaryValue = NativeStringDecoder
            .decodeString(new byte[]{}, 237);

    public static final String tertiaryValue = StringDecoder
            .decodeString(new byte[]{}, 229);

    private ApiConfig() {
    }

    public final String getApiKey() {
        return apiKey;
    }
}
