/*
 * Supplies a device identifier that is read from TelephonyManager once and then kept both in the
 * MMKV store of UserRepository and in a static field. getDeviceId reads the store first. Only when
 * that value is empty does it call resolveDeviceId, which returns empty on API 29 and above or
 * without the granted permission, and otherwise calls readImeiOrMeid. Whatever comes back is
 * saved, even an empty string, and the store is then read again to produce the result.
 */
package app.device.id2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.tracking.attribution.UserRepository;
import app.ui.base2.AdError2;
import com.y.b.PlatformValues;

/** 设备标识提供器，负责在权限允许时读取并缓存 IMEI/MEID。 */
public final class DeviceIdProvider {
  public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
  private static String cachedDeviceId = "";

  private DeviceIdProvider() {}

  private final String loadCachedDeviceId() {
    String value = UserRepository.INSTANCE.getMmkv().getString(NativeStringDecoder.decodeString(new byte[]{}, 148), "");
    // getString may return null here, so it is mapped to empty and the length check in getDeviceId
    // never sees null.
    if (value == null) value = "";
    cachedDeviceId = value;
    return value;
  }

  /** 在具备权限的稳定 API 等级下读取设备 IMEI 或 MEID。 */
  private final String resolveDeviceId(Context context) {
    // From API 29 on, the method only logs a warning and returns empty, so no telephony call is
    // made on those versions.
    if (Build.VERSION.SDK_INT >= 29) {
      UserRepository.INSTANCE.getConfig().warn(NativeStringDecoder.decodeString(new byte[]{}, 48));
      return "";
    }
    if (context == null) return "";
    int permission = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 138));
    // Any result other than 0, which is PERMISSION_GRANTED, logs a warning and gives empty.
    if (permission != 0) {
      UserRepository.INSTANCE.getConfig().warn(StringDecoder.decode(new byte[]{}, 226));
      return "";
    }
    return readImeiOrMeid(context);
  }

  private final void saveCachedDeviceId(String deviceId) {
    UserRepository.INSTANCE.getMmkv().putString(NativeStringDecoder.decodeString(new byte[]{}, 116), deviceId);
    cachedDeviceId = deviceId;
  }

  /** 真正执行系统 TelephonyManager 调用，调用前已完成权限判断。 */
  @SuppressLint({"MissingPermission", "NewApi"})
  private final String readImeiOrMeid(Context context) {
    String identifier;
    if (context == null) {
      return "";
    }
    try {
      Object service = PlatformValues.service(context, StringDecoder.decode(new byte[]{}, 225), TelephonyManager.class);
      if (service == null) {
        throw new NullPointerException(NativeStringDecoder.decodeString(new byte[]{}, 165));
      }
      TelephonyManager telephonyManager = (TelephonyManager) service;
      String imei = telephonyManager.getImei();
      // An empty or null IMEI falls back to the MEID. The MEID may itself be null, which
      // getDeviceId later turns into empty.
      identifier = TextUtils.isEmpty(imei) ? telephonyManager.getMeid() : imei;
      return identifier;
    } catch (Exception e) {
      UserRepository.INSTANCE.getConfig().error(e.getMessage());
    } catch (Error e2) {
      UserRepository.INSTANCE.getConfig().error(e2.getMessage());
    }
    return "";
  }

  /** 读取并缓存设备标识，缓存有值时直接返回。 */
  public final String getDeviceId() {
    String cached = loadCachedDeviceId();
    // An empty stored value, including one saved by an earlier failed lookup, starts a new lookup,
    // so a failure is retried on every call.
    boolean shouldLoad = cached.length() == 0;
    if (shouldLoad) {
      String deviceId = resolveDeviceId(AdError2.INSTANCE.getContext());
      if (deviceId == null) deviceId = "";
      saveCachedDeviceId(deviceId);
    }
    // The result is read back from the store after saving rather than taken from deviceId.
    return loadCachedDeviceId();
  }
}
