/*
 * Read-only string accessors for app credentials, channel, version, and device identifiers such as
 * model, IMEI and MAC address.
 */
package app.clean.util.function;

public interface AppInfo {
  String getChannel();

  String getAppId();

  String getAppKey();

  String getOaid();

  String getVersion();

  String getDeviceId();

  String getModel();

  String getBrand();

  String getManufacturer();

  String getImei();

  String getMacAddress();
}
