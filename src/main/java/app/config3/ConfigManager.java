/*
 * Wraps a StringTable built from the ad SDK's shared context and forwards lookups to it. One
 * instance is reached through shared(), which asks Singleton.getInstance for the ConfigManager
 * class. The constructor fetches the table at once, so AdSdkManager.getSharedInstance() is called
 * whenever that instance is created.
 */
package app.config3;

import android.content.Context;

import app.ads.sdk.wrapper.AdSdkManager;
import app.asset.crypto.StringTable;
import app.singleton.Singleton;

public class ConfigManager extends Singleton {

    /**
     * Every lookup checks this first. A null table makes the string lookups return "" and
     * isEnabled return false, instead of throwing.
     */
    public StringTable service = null;

    public ConfigManager() {
        this.service = StringTable.getInstance(AdSdkManager.getSharedInstance().getContext());
    }

    public static ConfigManager shared() {
        return (ConfigManager) Singleton.getInstance(ConfigManager.class);
    }

    public String decodeString(String s) {
        if(service==null)return "";
        return service.translate(s);
    }

    public boolean isEnabled(Context context, String key) {
        if(service==null)return false;
        return service.isAssetAvailable(context,key);
    }

    public String getSetting(String filterKey, String siteKey) {
        if(service==null)return "";
        return service.findValueByKeyPart(filterKey, siteKey);
    }

    public String getSettingWithDefault(String searchKey, String permKey, String headKey) {
        if(service==null)return "";
        return service.resolveTemplate(searchKey,permKey,headKey);
    }

    public String getFlag(String appDomain, boolean shortForm) {
        if(service==null)return "";
        return service.findEntry(appDomain,shortForm);
    }
}
