/*
 * Resolves three string values for a Context through DeviceUtils.getMetaData, using keys decoded
 * at runtime. Each getter tries a first key and, if that result is empty, a second key built by
 * applyRule from another decoded string. getDeviceIdentifier and getAndroidIdentifier end with a
 * decoded default, while getSerialIdentifier returns the second lookup as it is. The methods at
 * the bottom only delegate to these lookups.
 */
package ads.mediation.logging;

import android.content.Context;
import android.text.TextUtils;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import com.y.nativecodec.NativeStringDecoder;

public class DeviceInfo2 {

  
    public static String getDeviceIdentifier(Context context) {
        // TextUtils.isEmpty counts both null and "" as missing, so either result falls through to
        // the second key.
        final String deviceIdentifier = DeviceUtils.getMetaData(context, NativeStringDecoder.decodeString(new byte[]{}, 156));
        if (!TextUtils.isEmpty(deviceIdentifier)) {
            return deviceIdentifier;
        } else {
            final String deviceId = DeviceUtils.getMetaData(context,
                    DeviceInfo2.applyRule(StringDecoder.decodeString(new byte[]{}, 219)));
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            } else {
                // Returned only when both lookups come back empty, so the caller never gets a null
                // or empty value from the lookups themselves.
                return NativeStringDecoder.decodeString(new byte[]{}, 132);
            }
        }
    }

    public static String getAndroidIdentifier(Context context) {
        final String androidIdentifier = DeviceUtils.getMetaData(context, NativeStringDecoder.decodeString(new byte[]{}, 51));
        if (!TextUtils.isEmpty(androidIdentifier)) {
            return androidIdentifier;
        } else {
            final String androidId = DeviceUtils.getMetaData(context,
                    DeviceInfo2.applyRule(StringDecoder.decodeString(new byte[]{}, 133)));
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            } else {
                return NativeStringDecoder.decodeString(new byte[]{}, 38);
            }
        }
    }

    /**
     * Builds the fallback key by combining Constants.KEY_PREFIX with the given identifier through
     * TextBuilder.decodeTextInto, which writes into a fresh StringBuilder on each call.
     */
    public static String applyRule(String identifier) {
        return TextBuilder.decodeTextInto(
                new StringBuilder(),
                Constants.KEY_PREFIX,
                identifier);
    }

    public static String getSerialIdentifier(Context context) {
        final String serialIdentifier = DeviceUtils.getMetaData(context, NativeStringDecoder.decodeString(new byte[]{}, 120));
        if (!TextUtils.isEmpty(serialIdentifier)) {
            return serialIdentifier;
        } else {
            // Unlike the other two getters there is no decoded default here, so an empty or null
            // second lookup reaches the caller unchanged.
            return DeviceUtils.getMetaData(context,
                    DeviceInfo2.applyRule(NativeStringDecoder.decodeString(new byte[]{}, 55)));
        }
    }

    // The same lookups under the names the callers use.

    public static String getAppId(Context context) {
        return getDeviceIdentifier(context);
    }

    public static String getPlatformName(Context context) {
        return getAndroidIdentifier(context);
    }

    public static String getChannelCode(Context context) {
        return getSerialIdentifier(context);
    }

    public static String resolveKey(String identifier) {
        return applyRule(identifier);
    }
}
