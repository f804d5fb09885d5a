/*
 * Answers connectivity questions through ConnectivityManager and TelephonyManager, fetching both
 * from the app context on each call. On API 29 and above, the three boolean checks read the
 * NetworkCapabilities of the active network; below that they use the older NetworkInfo. Each check
 * turns any exception into false. getNetworkType2 builds on these checks: no connection gives
 * NETWORK_NONE, Wi-Fi gives NETWORK_WIFI, and only after both is the telephony network type mapped
 * onto the generation constants.
 */
package app.net.status;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.context.AppContextKt;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;
import com.y.b.PlatformValues;

/** 网络状态工具，负责判断联网状态和网络类型。 */
public final class NetworkUtil {
  public static final int NETWORK_NONE = 1;
  public static final int NETWORK_5G = 5;
  public static final int NETWORK_3G = 3;
  public static final int NETWORK_WIFI = 6;
  public static final int NETWORK_4G = 4;
  public static final int NETWORK_MOBILE_OTHER = 7;
  public static final int NETWORK_2G = 2;
  public static final NetworkUtil INSTANCE = new NetworkUtil();

  private NetworkUtil() {}

  /** 获取当前活动网络信息。 */
  public final NetworkInfo getActiveNetworkInfo3() {
    // Returns null when there is no active default network.
    return getConnectivityManager().getActiveNetworkInfo();
  }

  /** 判断当前是否使用移动数据网络。 */
  public final boolean isMobileConnected() {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager();
      if (Build.VERSION.SDK_INT >= 29) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Transport 0 is cellular. A null capabilities object counts as not mobile.
        return capabilities != null && capabilities.hasTransport(0);
      }
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      // Type 0 is TYPE_MOBILE, and the connection must also be up for the check to pass.
      return info != null && info.isConnected() && info.getType() == 0;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /** 将整型 IPv4 地址（低字节在前）格式化为点分十进制字符串。 */
  public final String formatIpAddress(int ipInt) {
    // Each shift and mask takes one byte, lowest first. For example, 0x0100A8C0 gives 192, 168, 0
    // and 1, so the result is 192.168.0.1. The mask also clears the sign bits that >> copies in
    // for negative inputs.
    return (ipInt & 255) + "." + (ipInt >> 8 & 255) + "." + (ipInt >> 16 & 255) + "." + (ipInt >> 24 & 255);
  }

  /** 判断当前是否使用 Wi-Fi 网络。 */
  public final boolean isWifiConnected() {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager();
      if (Build.VERSION.SDK_INT >= 29) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Transport 1 is Wi-Fi, checked the same way as cellular above.
        return capabilities != null && capabilities.hasTransport(1);
      }
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      return info != null && info.isConnected() && info.getType() == 1;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /** 判断当前是否存在可用网络连接。 */
  public final boolean isNetworkConnected() {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager();
      if (Build.VERSION.SDK_INT >= 29) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Cellular (0), Wi-Fi (1) or Ethernet (3) counts as connected; any other transport alone
        // does not.
        return capabilities != null && (capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(3));
      }
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      return info != null && info.isConnected();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /** 获取系统连接管理器。 */
  public final ConnectivityManager getConnectivityManager() {
    Object service = PlatformValues.service(AppContextKt.getAppContext(), NativeStringDecoder.decodeString(new byte[]{}, 235), ConnectivityManager.class);
    if (service == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, 201));
    }
    return (ConnectivityManager) service;
  }

  /** 获取当前网络类型，2G/3G/4G/5G/Wi-Fi 均可区分。 */
  public final int getNetworkType2() {
    // The returned literals match the NETWORK_* constants: 1 is NETWORK_NONE and 6 is
    // NETWORK_WIFI.
    if (!isNetworkConnected()) return 1;
    if (isWifiConnected()) return 6;
    Object service = PlatformValues.service(AppContextKt.getAppContext(), NativeStringDecoder.decodeString(new byte[]{}, 3), TelephonyManager.class);
    if (service == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, 71));
    }
    // getNetworkType returns a TelephonyManager NETWORK_TYPE_* code. 20 is NR, and it is mapped to
    // NETWORK_5G before the switch is reached.
    int networkType = ((TelephonyManager) service).getNetworkType();
    if (networkType == 20) return 5;
    switch (networkType) {
      // GPRS, EDGE, CDMA, 1xRTT and IDEN map to NETWORK_2G.
      case 1: case 2: case 4: case 7: case 11:
        return 2;
      // UMTS, EVDO 0/A/B, HSDPA, HSUPA, HSPA, EHRPD and HSPA+ map to NETWORK_3G.
      case 3: case 5: case 6: case 8: case 9: case 10: case 12: case 14: case 15:
        return 3;
      // 13 is LTE, which maps to NETWORK_4G.
      case 13:
        return 4;
      default:
        // Codes not listed, including 0 (unknown), give NETWORK_MOBILE_OTHER.
        return 7;
    }
  }
}
