/*
 * Holds one shared record of device and app facts filled by loadDeviceInfo: build, locale and SDK
 * values first, then, only with a context, the package name, Android id, screen size, the device
 * helper's ids and the signing signature hash. The getters return these fields or read the
 * platform or the device helper on each call. Until loadDeviceInfo runs, the string fields are
 * empty and the numbers zero.
 */
package analytics.core.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.ads.sdk.wrapper.AdSdkManager;

/**
 * The device and app facts that the own event pipeline reports (analytics.core.device.config.DeviceInfo
 * turns them into JSON): read once by {@link #loadDeviceInfo()} from the platform and the app's
 * device helper (com.garrilix.DeviceInfo), which stores the ids.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public int networkType;
    public String appId = "";
    public String deviceId = "";
    public String sessionId = "";
    public String sdkVersion = "";
    public String packageName = "";
    public String userId = "";
    public String buildId = "";
    public String channel = "";
    public String accessToken = "";
    public String osVersion = "";
    public String brand = "";
    public String model = "";
    public String country = "";
    public String platform = "";
    public int statusCode;
    private String androidId = "";
    private String signature = "";
    private int screenWidth;
    private int screenHeight;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void loadDeviceInfo() {
        Context context = AdSdkManager.getSharedInstance().getContext();
        AdSdkManager sdk = AdSdkManager.getSharedInstance();
        osVersion = Build.VERSION.RELEASE;
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        brand = Build.BRAND;
        model = Build.MODEL;
        buildId = Build.ID;
        platform = "android";
        country = Locale.getDefault().getCountry();
        appId = sdk.getAppId();
        userId = sdk.getUserId();
        accessToken = sdk.getAppKey();
        // A new session id on each load: the current time in milliseconds, as text.
        sessionId = String.valueOf(System.currentTimeMillis());
        // Without a context only the fields above are set; the package, Android id, screen size
        // and helper values keep what they held, which is empty or zero on a first load.
        if (context == null) {
            return;
        }
        packageName = context.getPackageName();
        // String.valueOf turns a missing id into the text "null" rather than a null field.
        androidId = String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The four reads share one try, so an exception stops the ones after it; a failing channel
        // read, for example, leaves networkType and signature as they were.
        try {
            deviceId = com.garrilix.DeviceInfo.getDeviceId();
            channel = com.garrilix.DeviceInfo.getChannelId();
            networkType = com.garrilix.DeviceInfo.getNetworkType();
            // Only the hash code of the first signature is kept, as decimal text.
            signature = String.valueOf(context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].hashCode());
        } catch (Exception e) {
            // -1 marks that a read failed; fields already read in the try keep their new values.
            statusCode = -1;
        }
    }

    public String getCpuInfo() {
        // The first entry is the preferred ABI, such as arm64-v8a; an empty array gives an empty
        // string.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /**
     * Set only by loadDeviceInfo with a context; empty before that.
     */
    public String getAndroidId() {
        return androidId;
    }

    public String getOaid() {
        return com.garrilix.DeviceInfo.getStoredId();
    }

    public String getImsi() {
        return "";
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    /**
     * Read from the device helper on each call, not stored here.
     */
    public String getUuid() {
        return com.garrilix.DeviceInfo.getOrCreateUuid();
    }

    public String getSignature() {
        return signature;
    }

    public String getDecryptedAppKey() {
        return accessToken;
    }

    public String getAccessTokenValue() {
        return accessToken;
    }

    public String getCarrier() {
        return com.garrilix.DeviceInfo.getSimOperator();
    }

    public String getHashedDeviceId() {
        return com.garrilix.DeviceInfo.getDeviceHashId();
    }

    /**
     * Pixel size taken at the last load with a context; zero before, and refreshed only by
     * loadDeviceInfo.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getRemoteAppId() {
        return appId;
    }

    public String getSerialNumber() {
        return com.garrilix.DeviceInfo.getSerialNumber();
    }

    public String getOsCodename() {
        return Build.VERSION.CODENAME;
    }

    public String getMacAddress() {
        return com.garrilix.DeviceInfo.getMacAddress();
    }

    /**
     * A constant 1, not read from the device.
     */
    public int getPlatformType() {
        return 1;
    }
}
