/*
 * Looks up configuration strings through the native IfdNUg method, gated on the ad SDK's init
 * state. It also holds a single Listener that notifyListener calls when one is set. getValue and
 * onConfigReadyDefault both funnel into loadConfigValue, and resetSession only delegates to
 * NativeBridge.
 */
package com.game.config;

import com.y.nativecodec.NativeStringDecoder;
import com.velrato.nativebridge.NativeBridge;

import app.ads.sdk.wrapper.AdSdkManager;
import app.http.client.logging.LogUtil;
import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;

public final class ConfigLoader {
    private static Listener listener;

    private ConfigLoader() {
    }

    public static native String IfdNUg(String key);

    public static void notifyListener() {
        // The local copy keeps the null check and the call on one instance if setListener runs
        // concurrently.
        Listener current = listener;
        if (current != null) {
            current.onConfigReady();
        }
    }

    public static void resetSession() {
        NativeBridge.resetState();
    }

    public static void setListener(Listener callback) {
        listener = callback;
    }

    /**
     * Resolves the value for the key through native code once the SDK has initialized;
     * returns an empty string otherwise.
     */
    public static String loadConfigValue(String key) {
        StringBuilder builder = new StringBuilder();
        String message = TextBuilder.appendDecodedToString(new byte[]{}, 220, builder, key);
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 231), message);
        // Before init finishes the native call is skipped and the empty string is returned, so
        // callers cannot tell an unready SDK from an empty value.
        boolean initDone = AdSdkManager.getSharedInstance().isInitDone();
        String value = "";
        if (initDone) {
            String resolved = IfdNUg(key);
            StringBuilder resultBuilder = new StringBuilder();
            TextBuilder.appendDecoded(new byte[]{}, 116, resultBuilder, key);
            String resultMessage = TextBuilder.appendDecodedAndBuild(new byte[]{}, 45, resultBuilder, resolved);
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 153), resultMessage);
            // A null native result also maps to the empty string, so this method never returns
            // null.
            if (resolved != null) {
                value = resolved;
            }
        }
        return value;
    }

    public static String getValue(String key) {
        return loadConfigValue(key);
    }

    public static String onConfigReadyDefault() {
        return loadConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 99));
    }

    public interface Listener {
        void onConfigReady();
    }
}
