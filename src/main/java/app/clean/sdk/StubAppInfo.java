/*
 * AppInfo implementation in which every getter returns an empty string, so consumers of AppInfo
 * receive no real app or device identifiers.
 */
package app.clean.sdk;

import app.clean.util.function.AppInfo;

public final class StubAppInfo implements AppInfo {
    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getBrand() {
        return "";
    }

    @Override
    public String getManufacturer() {
        return "";
    }

    /**
     * Callers get an empty string here rather than null, so string methods called on the result do
     * not throw.
     */
    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String getMacAddress() {
        return "";
    }
}
