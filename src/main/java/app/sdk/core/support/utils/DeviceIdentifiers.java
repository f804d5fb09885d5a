package app.sdk.core.support.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ads.mediation.logging.DeviceUtils;
import app.device.id2.DeviceIdProvider;

/** Device identifiers read from the system (each "" when the system gives none). */
public final class DeviceIdentifiers {

    private DeviceIdentifiers() {
    }

    /** The Android id. */
    public static String getPersistentValue(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The telephony device id (IMEI or MEID) where the system still hands it out. */
    public static String getExternalId(Context context) {
        try {
            String id = DeviceIdProvider.INSTANCE.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The hardware address of wlan0, as aa:bb:cc:dd:ee:ff. */
    public static String getMacAddressString(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
            // no readable interface
        }
        return "";
    }

    /** A second id: the Android id when there is one, else the build serial. */
    public static String getSecondaryId(Context context) {
        String id = getPersistentValue(context);
        return id.isEmpty() ? generateSerial() : id;
    }

    /** A serial for this device made from its build fields (stable across runs). */
    public static String generateSerial() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.ID;
        return UUID.nameUUIDFromBytes(fields.getBytes()).toString().replace("-", "");
    }

    /** Package names of the user-installed apps. */
    public static ArrayList<String> getInstalledPackages(Context context) {
        ArrayList<String> names = new ArrayList<>();
        if (context == null) {
            return names;
        }
        List<PackageInfo> packages = DeviceUtils.getInstalledPackages2(context);
        if (packages == null) {
            return names;
        }
        for (PackageInfo info : packages) {
            if (info == null || info.applicationInfo == null) {
                continue;
            }
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
