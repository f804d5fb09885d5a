/*
 * Static Android helpers that read device, network, package and resource state through Context or
 * PackageManager, plus small formatting and math routines. Most lookups catch their failures and
 * return a fallback ("", 0 or null) instead of throwing. getStatusBarHeight goes through
 * getPresetResourceId, which goes through getResourceId, so they share the same 0 fallback.
 */
package ads.mediation.logging;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Xml;
import android.view.View;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.logging.Logger2;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.xmlpull.v1.XmlPullParser;
import com.y.b.PlatformValues;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Collects the text that directly follows each start tag into a map keyed by tag name. A
     * repeated tag keeps only its last text. A tag whose next event is not TEXT, such as a parent
     * element, adds nothing. Any parse error is logged, and the method returns null rather than a
     * partial map.
     */
    public static Map<Object, Object> parseXml(String xml) {
        try {
            Map<Object, Object> map = new HashMap<>();

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));	//StringReader负责读
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                switch (type) {
                    case XmlPullParser.START_TAG:
                        // Start tags with the decoded skip name are not read for text; they fall
                        // through to the plain parser.next() below.
                        if (!StringDecoder.decode(new byte[]{}, 19).equals(tag)) {
                            type = parser.next();
                            if (type == XmlPullParser.TEXT) {
                                String text = parser.getText();
                                if (text != null) {
                                    map.put(tag, text);
                                }
                            }
                            // the event after the start tag is handled by the next loop pass
                            continue;
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
            return map;
        } catch (Exception e) {
            Logger2.logErrorf(StringDecoder.decode(new byte[]{}, 106), e.toString());
        }

        return null;
    }

    public static String substringBefore(String str) {
        // If the decoded separator is absent, indexOf gives -1, and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        return str.substring(0, str.indexOf(StringDecoder.decode(new byte[]{}, 0)));
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context ctx) {
        if (ctx != null) {
            ConnectivityManager manager = (ConnectivityManager) PlatformValues.service(ctx, NativeStringDecoder.decodeString(new byte[]{}, 246), ConnectivityManager.class);
            // 检查网络连接
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnectedOrConnecting())
                return "";
            String netType = info.getTypeName();

            // The type name is lowercased before comparing, so any casing the platform reports
            // still matches.
            if (netType.toLowerCase().equals(NativeStringDecoder.decodeString(new byte[]{}, 244)))
                return StringDecoder.decode(new byte[]{}, 166);
            else {

                // The default label, kept for any mobile subtype not listed in the switch below.
                String type = NativeStringDecoder.decodeString(new byte[]{}, 58);
                int nType = info.getSubtype();
                switch (nType) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        type = NativeStringDecoder.decodeString(new byte[]{}, 210);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        type = StringDecoder.decode(new byte[]{}, 9);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        type = StringDecoder.decode(new byte[]{}, 236);
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        type = StringDecoder.decode(new byte[]{}, 251);
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = NativeStringDecoder.decodeString(new byte[]{}, 210);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        type = StringDecoder.decode(new byte[]{}, 132);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        type = NativeStringDecoder.decodeString(new byte[]{}, 138);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        type = StringDecoder.decode(new byte[]{}, 246);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        type = StringDecoder.decode(new byte[]{}, 238);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        type = StringDecoder.decode(new byte[]{}, 222);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        type = StringDecoder.decode(new byte[]{}, 174);
                        break;
                }
                return type;
            }
        }
        return "";
    }

    /**
     * Returns null, not an empty list, when the package query throws, so callers must check for
     * null.
     */
    public static List<PackageInfo> getInstalledPackages2(Context context) {
        List<PackageInfo> packageInfos = null;
        try {
            packageInfos = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
        }

        return packageInfos;
    }

    /**
     * Returns 0 when context is null or the package cannot be found. Resources.getIdentifier also
     * returns 0 when no resource matches, so 0 means "not found" in every case.
     */
    public static int getResourceId(Context context, String name, String type) {
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            try {
                Resources resources = manager.getResourcesForApplication(context.getPackageName());
                return resources.getIdentifier(name, type, context.getPackageName());
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen-size bits and accepts LARGE and any larger size, such as XLARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Any meta-data value, whatever its type, is turned into text through string concatenation.
     */
    public static String getMetaData(Context context, String key) {
        String result = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // When the app declares no meta-data, metaData is null. The NullPointerException this
            // causes is caught below, so the method still returns "".
            if (appInfo.metaData.get(key) != null) {
                result = "" + appInfo.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 将键值对拼接成字符串
    public static String serializeMap(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 133));
        for (Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                TextBuilder.appendEntryStart(new byte[]{34}, 175, sb, key);
                TextBuilder.appendDecodedAndText(new byte[]{}, 148, sb, value);
                TextBuilder.appendDecodedAndText(new byte[]{}, 187, sb, key);
                sb.append(NativeStringDecoder.decodeString(new byte[]{}, 58));
            }
        }
        return TextBuilder.appendDecodedAndBuild(new byte[]{}, 51, sb);
    }

    /**
     * Going through Double.toString divides the short decimal forms rather than the exact binary
     * values, then rounds half up to scale places. For example, divide2(1, 8, 2) computes 0.125,
     * which rounds to 0.13, and divide2(2, 3, 2) gives 0.67. A b of 0 throws ArithmeticException.
     */
    public static double divide2(double a, double b, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));

        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void setImmersiveMode(Activity activity) {
        // Hides the status and navigation bars while letting the layout extend beneath them. The
        // sticky flag lets a swipe show the bars for a short time without clearing these flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static int getPresetResourceId(Context context) {
        if (context != null) {
            // Looks up a fixed, decoded resource name and type through getResourceId, so the
            // result is a resource identifier, or 0.
            return getResourceId(context, NativeStringDecoder.decodeString(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 241));
        }
        return 0;
    }

    /** The same as getPresetResourceId, under the name its caller uses. */
    public static int getStatusBarHeight(Context context) {
        return getPresetResourceId(context);
    }
}
