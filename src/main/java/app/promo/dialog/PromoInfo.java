/*
 * Holds one promo entry: display text, url, type code, priority and a version range from config,
 * plus the runtime installed and retryable flags and a timestamp. The map constructor reads config
 * values by key, with defaults. The no-argument constructor leaves everything at Java defaults for
 * the setters to fill. PromoDialogTask reads the url and retryable flag and writes the installed
 * flag.
 */
package app.promo.dialog;

import com.y.nativecodec.NativeStringDecoder;
import app.common.text.codec.strings.StringDecoder;

import java.util.HashMap;

public class PromoInfo {
    private int maxVersion;
    private String typeCode;
    private boolean installed;
    private String url;
    /**
     * Never read from the config map; only setRetryable changes it.
     */
    private boolean retryable;
    /**
     * Set only through setTimestamp; the map constructor leaves it at 0.
     */
    private long timestamp;
    private String message;
    private String title;
    private int priority;
    private int minVersion;
    private String content;

    /**
     * A null map leaves every string field null and every number 0, unlike an empty map, which
     * gives "" strings and the decoded numeric defaults.
     */
    public PromoInfo(HashMap<String, String> configs) {
        if(configs != null) {
            this.title = this.getMapValue(configs, NativeStringDecoder.decodeString(new byte[]{}, 117), "");
            this.url = this.getMapValue(configs, NativeStringDecoder.decodeString(new byte[]{}, 176), "");
            this.message = this.getMapValue(configs, NativeStringDecoder.decodeString(new byte[]{}, 147), "");
            this.typeCode = this.getMapValue(configs, NativeStringDecoder.decodeString(new byte[]{}, 205), "");
            this.content = this.getMapValue(configs, StringDecoder.decodeString(new byte[]{}, 223), "");
            // The three numeric fields parse either the mapped value or a decoded default. A
            // present but non-numeric value throws NumberFormatException and the object is not
            // created.
            this.priority = Integer.parseInt(this.getMapValue(configs, StringDecoder.decodeString(new byte[]{}, 153), StringDecoder.decodeString(new byte[]{}, 120)));
            this.minVersion = Integer.parseInt(this.getMapValue(configs, NativeStringDecoder.decodeString(new byte[]{}, 41), NativeStringDecoder.decodeString(new byte[]{}, 190)));
            this.maxVersion = Integer.parseInt(this.getMapValue(configs, NativeStringDecoder.decodeString(new byte[]{}, 233), NativeStringDecoder.decodeString(new byte[]{}, 119)));
        }

    }

    public PromoInfo() {
    }

    /**
     * Uses containsKey, so a key mapped to null returns null instead of the default.
     */
    private String getMapValue(HashMap<String, String> map, String key, String def) {
        return map.containsKey(key)?map.get(key):def;
    }

    public boolean isRetryable() {
        return this.retryable;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public int getMaxVersion() {
        return this.maxVersion;
    }

    /**
     * Reflects the last check made by PromoDialogTask against saved preferences, not a value from
     * config.
     */
    public boolean isInstalled() {
        return this.installed;
    }

    public int getMinVersion() {
        return this.minVersion;
    }

    public String getContent() {
        return this.content;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public String getUrl() {
        return this.url;
    }

    public void setRetryable(boolean retryNeedUsersAgree) {
        this.retryable = retryNeedUsersAgree;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
