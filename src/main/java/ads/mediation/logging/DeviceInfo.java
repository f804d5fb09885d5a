/*
 * Gathers device facts for logging as static helpers: network hardware addresses, screen size and
 * orientation, OS and API level, telephony identifiers, connection type and a layered root check.
 * The methods keep no shared state and can be called in any order. Most identifier getters catch
 * failures and return an empty string, a fallback string or a partial list instead of throwing.
 * Telephony reads run only on API 28 or lower with a granted runtime permission, then split at API
 * 26 between the older device-id call and the IMEI/MEID calls. getHardwareMac relies on
 * getLocalInetAddress to choose its interface, and isRooted relies mostly on classExists.
 */
package ads.mediation.logging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.y.nativecodec.StringDecryptor;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import com.y.b.PlatformValues;

public final class DeviceInfo {
    private DeviceInfo() {

    }

    /**
     * Scans all network interfaces for one whose name matches a decoded target and formats that
     * interface's hardware bytes with a decoded per-byte format; if no interface matches or
     * anything throws, the decoded fallback string is returned.
     */
    public static String getMacAddress(Context context) {
        try {
            ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : interfaces) {
                // A case-insensitive name comparison, so only the first matching interface is ever
                // formatted.
                if (!networkInterface.getName().equalsIgnoreCase(StringDecryptor.decodeString(new byte[]{}, 128))) {
                    continue;
                }

                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                // A matching interface without a hardware address yields an empty string, not the
                // fallback.
                if (hardwareAddress == null) {
                    return "";
                }

                StringBuilder builder = new StringBuilder();

                // An empty address array leaves the builder empty, so charAt(-1) below throws and
                // the catch turns that into the fallback.
                for (byte part : hardwareAddress) {
                    String format = StringDecryptor.decodeString(new byte[]{}, 188);
                    builder.append(String.format(format, part));
                }

                // Drop the trailing separator left by the per-byte format
                if (builder.charAt(builder.length() - 1) == ':') {
                    return builder.substring(0, builder.length() - 1);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no interface name matched or when any step above threw.
        return StringDecoder.decode(new byte[]{}, 111);
    }

    /**
     * Class.forName also runs the class's static initializers, and catching Throwable turns
     * linkage and initializer errors into false as well as a missing class.
     */
    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares against Configuration.ORIENTATION_LANDSCAPE (2); portrait, undefined or any
     * exception while reading resources gives false.
     */
    public static boolean isLandscape(Context context) {
        try {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == 2) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Appends the decoded file name to each directory prefix and reports true at the first path
     * that exists on disk.
     */
    public static boolean checkRootFiles() {
        String fileName = StringDecoder.decode(new byte[]{}, 112);
        String[] directories = new String[]{};

        for (int i = 0; i < 8; ++i) {
            String directory = directories[i];
            if ((new File(TextBuilder.concat(directory, fileName))).exists()) {
                return true;
            }
        }

        return false;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * An Activity reports its decor view's visible display frame, which excludes areas covered by
     * system windows such as the status bar; any other context falls back to the default display's
     * full metrics, and (0, 0) is returned when no WindowManager is available.
     */
    public static Size getScreenSize(Context context) {
        Size size = new Size(0, 0);
        if (context instanceof Activity) {
            Rect frame = new Rect();
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(frame);
            size = new Size(frame.width(), frame.height());
        } else {
            String serviceName = StringDecoder.decode(new byte[]{}, 34);
            WindowManager windowManager = (WindowManager) PlatformValues.service(context, serviceName, WindowManager.class);
            if (windowManager != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(metrics);
                size = new Size(metrics.widthPixels, metrics.heightPixels);
            }
        }

        return size;
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidId(Context context) {
        // Settings.Secure.getString returns null when the setting is absent, so callers may
        // receive null here.
        ContentResolver resolver = context.getContentResolver();
        String key = StringDecryptor.decodeString(new byte[]{}, 4);
        return Settings.Secure.getString(resolver, key);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        // Stays empty unless the API level is 28 or lower and the permission check returns
        // PERMISSION_GRANTED (0).
        String result = "";
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 28 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 65)) == 0) {
            try {
                String serviceName = StringDecryptor.decodeString(new byte[]{}, 71);
                TelephonyManager telephonyManager = (TelephonyManager) PlatformValues.service(context, serviceName, TelephonyManager.class);
                String deviceId = telephonyManager.getDeviceId();
                if (deviceId != null) {
                    deviceId = telephonyManager.getDeviceId();
                    result = deviceId;
                }

                // Below API 26 the legacy device id is kept; from API 26 the IMEI is preferred and
                // the MEID is used when the IMEI is null, so the result can end up null.
                if (sdkInt < 26) {
                    deviceId = telephonyManager.getDeviceId();
                    if (deviceId != null) {
                        deviceId = telephonyManager.getDeviceId();
                        result = deviceId;
                    }
                } else {
                    deviceId = telephonyManager.getImei();
                    if (deviceId != null) {
                        result = telephonyManager.getImei();
                    } else {
                        result = telephonyManager.getMeid();
                    }
                }
            } catch (Exception e) {
            }
        }

        return result;
    }

    @SuppressLint({"HardwareIds"})
    public static String getSubscriberId(Context context) {
        // Returns the subscriber id only on API 28 or lower with the permission granted and a
        // non-null value; every other path, including an exception, yields an empty string.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 28) {
            String permission = StringDecoder.decode(new byte[]{}, 114);
            int permissionState = ContextCompat.checkSelfPermission(context, permission);
            if (permissionState == 0) {
                try {
                    String serviceName = StringDecoder.decode(new byte[]{}, 194);
                    TelephonyManager telephonyManager = (TelephonyManager) PlatformValues.service(context, serviceName, TelephonyManager.class);
                    String subscriberId = telephonyManager.getSubscriberId();
                    if (subscriberId != null) {
                        return telephonyManager.getSubscriberId();
                    }
                } catch (Exception e) {
                    // The failure goes to standard output and the method falls through to the
                    // empty result.
                    PrintStream out = System.out;
                    String message = e.toString();
                    out.println(message);
                }
            }
        }

        return "";
    }

    public static String getSdkVersionString() {
        // Builds the text by appending the integer API level to an empty builder.
        return TextBuilder.newBuilder("").append(getSdkInt()).toString();
    }

    public static String getConnectionType(Context context) {
        String type;
        // The first decoded label is used only when the Wi-Fi check is true; every other state
        // gets the second label.
        if (ActivityViewModel.isWifiConnected(context)) {
            type = StringDecoder.decode(new byte[]{}, 221);
        } else {
            type = StringDecoder.decode(new byte[]{}, 150);
        }

        return type;
    }

    public static String getHardwareMac() {
        // This decoded default is returned whenever address lookup or formatting throws, including
        // when no local address is found and getByInetAddress receives null.
        String mac = StringDecryptor.decodeString(new byte[]{}, 0);

        try {
            InetAddress address = getLocalInetAddress();
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(address);
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            StringBuilder builder = new StringBuilder();

            // A colon (character 58) goes before every byte except the first.
            for (int i = 0; i < hardwareAddress.length; ++i) {
                if (i != 0) {
                    char separator = 58;
                    builder.append(separator);
                }

                // Masking with 255 makes the byte unsigned, and single-digit hex gets a leading
                // zero; for example bytes -1 and 10 become "ff" and "0a", joined as "FF:0A" after
                // upper-casing.
                int value = hardwareAddress[i] & 255;
                String hex = Integer.toHexString(value);
                int length = hex.length();
                if (length == 1) {
                    String zero = "0";
                    hex = (new StringBuilder()).append(zero).append(hex).toString();
                }

                builder.append(hex);
            }

            String joined = builder.toString();
            mac = joined.toUpperCase();
        } catch (Exception e) {
        }

        return mac;
    }

    private static InetAddress getLocalInetAddress() {
        // Returns the first non-loopback address whose text does not contain the decoded excluded
        // substring, or null when none qualifies or enumeration fails.
        InetAddress address = null;

        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            address = null;

            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    address = inetAddresses.nextElement();
                    // A qualifying address breaks the inner loop with address still set, which the
                    // check after the loop returns.
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        String excluded = StringDecryptor.decodeString(new byte[]{}, 92);
                        if (!hostAddress.contains(excluded)) {
                            break;
                        }
                    }

                    // Rejected addresses are cleared so a non-matching last address of one
                    // interface is not mistaken for a match.
                    address = null;
                }

                if (address != null) {
                    return address;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return address;
    }

    @SuppressLint({"HardwareIds"})
    public static ArrayList<String> getImeiList(Context context) {
        // Holds no entries unless the API level is 28 or lower and the permission is granted; an
        // exception partway through keeps the entries already added.
        ArrayList<String> list = new ArrayList<>();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 28 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 150)) == 0) {
            try {
                String serviceName = StringDecryptor.decodeString(new byte[]{-16, -104, -11, -106, -5}, 236);
                TelephonyManager telephonyManager = (TelephonyManager) PlatformValues.service(context, serviceName, TelephonyManager.class);
                // Below API 26 at most one legacy device id is added.
                if (sdkInt < 26) {
                    String deviceId = telephonyManager.getDeviceId();
                    if (deviceId != null) {
                        String value = telephonyManager.getDeviceId();
                        list.add(value);
                    }
                } else {
                    int slot = 0;

                    String value;
                    // From API 26 slots 0 and 1 are both read, each giving its IMEI or else its
                    // MEID, and the value is added even when it is null.
                    for (int count = 2; slot < count; ++slot) {
                        value = telephonyManager.getImei(slot);
                        if (value != null) {
                            value = telephonyManager.getImei(slot);
                        } else {
                            value = telephonyManager.getMeid(slot);
                        }

                        list.add(value);
                    }
                }
            } catch (Exception e) {
            }
        }

        return list;
    }

    public static boolean isRooted(Context context) {
        // Each probe runs only while every earlier one found nothing, so the first hit ends the
        // search.
        boolean found = classExists(StringDecoder.decode(new byte[]{}, 140));
        if (!found) {
            String className = StringDecoder.decode(new byte[]{}, 24);
            found = classExists(className);
        }

        boolean result = found;
        if (!found) {
            // A non-empty value for the decoded property name counts as a hit.
            String propertyName = StringDecoder.decode(new byte[]{}, 137);
            String property = ActivityViewModel.getProperty(context, propertyName);
            boolean empty = TextUtils.isEmpty(property);
            result = !empty;
        }

        // The remaining probes are class-presence checks through classExists.
        if (!result) {
            String className = StringDecoder.decode(new byte[]{}, 108);
            result = classExists(className);
        }

        if (!result) {
            String className = StringDecryptor.decodeString(new byte[]{}, 246);
            result = classExists(className);
        }

        if (!result) {
            String className = StringDecoder.decode(new byte[]{}, 22);
            result = classExists(className);
        }

        if (!result) {
            String className = StringDecryptor.decodeString(new byte[]{}, 182);
            result = classExists(className);
        }

        if (!result) {
            String className = StringDecryptor.decodeString(new byte[]{}, 252);
            result = classExists(className);
        }

        if (!result) {
            String className = StringDecryptor.decodeString(new byte[]{}, 228);
            result = classExists(className);
        }

        return result;
    }
}
