/*
 * Helpers for location state and for opening system pages, each working through the application
 * context from AppContextKt. isProviderEnabled goes through getLocationManager, which throws
 * NullPointerException instead of returning null when the service lookup fails. Both page openers
 * build an Intent with the new-task flag, because they start activities from a non-activity
 * context.
 */
package app.net.status;

import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import app.context.AppContextKt;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;
import com.y.b.PlatformValues;

/** 定位服务状态及相关页面跳转工具。 */
public final class LocationHelper {
  public static final LocationHelper INSTANCE = new LocationHelper();
  /** 解码得到的常量文本。 */
  public static final String constantText = StringDecoder.decode(new byte[]{}, 156);

  private LocationHelper() {}

  /** 判断指定的定位 provider 是否已开启。 */
  public final boolean isProviderEnabled() {
    return getLocationManager().isProviderEnabled(NativeStringDecoder.decodeString(new byte[]{}, 23));
  }

  /** 以新任务方式启动指定 action 的页面。 */
  public final void openActionPage() {
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 208));
    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when an activity is started from the
    // application context.
    intent.addFlags(268435456);
    AppContextKt.getAppContext().startActivity(intent);
  }

  /** 调用 openActionPage 并始终返回 true。 */
  public final boolean requestActionPage(boolean prompt) {
    // The prompt argument is never read, so the page opens whatever value is passed.
    openActionPage();
    return true;
  }

  /** 以新任务方式启动指定 action 的页面，并以当前 App 包名作为数据。 */
  public final void openPackagePage() {
    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 15));
    intent.addFlags(268435456);
    // Uri.fromParts with a null fragment builds an opaque URI from the decoded scheme and this
    // app's package name.
    intent.setData(Uri.fromParts(NativeStringDecoder.decodeString(new byte[]{}, 144), AppContextKt.requireApplication().getPackageName(), (String) null));
    AppContextKt.getAppContext().startActivity(intent);
  }

  /** 获取系统定位服务。 */
  public final LocationManager getLocationManager() {
    Object service = PlatformValues.service(AppContextKt.requireApplication(), StringDecoder.decode(new byte[]{}, 183), LocationManager.class);
    if (service == null) {
      throw new NullPointerException(NativeStringDecoder.decodeString(new byte[]{}, 157));
    }
    return (LocationManager) service;
  }

  /** 检查 App 是否已获得指定权限。 */
  public final boolean hasPermission() {
    // The result is compared against 0, which is PERMISSION_GRANTED.
    return ContextCompat.checkSelfPermission(AppContextKt.requireApplication(), NativeStringDecoder.decodeString(new byte[]{}, 246)) == 0;
  }
}
