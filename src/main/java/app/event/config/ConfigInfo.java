/*
 * Holds one configuration entry read from a JSON object. parseFrom copies fourteen values (four
 * strings and ten ints) into private fields, and the getters return them unchanged. Each key comes
 * from a decoder call at run time, and any missing value falls back to the default passed in: an
 * empty string or zero. Nothing in this class reads the KIND constants.
 */
package app.event.config;

import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

import ads.mediation.logging.JsonUtil;

import org.json.JSONObject;

public class ConfigInfo {
    /**
     * Several KIND constants share a value. For example, KIND_ONE, KIND_ONE_B, KIND_ONE_C and
     * KIND_ONE_D all equal 1, so a comparison against any of these aliases gives the same result.
     */
    public static final int KIND_SIX_B = 6;
    public static final int KIND_THREE = 3;
    public static final int KIND_FIVE = 5;
    public static final int KIND_TWO_B = 2;
    public static final int KIND_ONE_D = 1;
    public static final int KIND_ONE_C = 1;
    public static final int KIND_FOUR_C = 4;
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    private int delay;

    public static final int KIND_ONE_B = 1;

    public static final int KIND_FOUR = 4;

    public int getCount() {
        return this.count;
    }

    public static final int KIND_TWO_C = 2;
    public static final int KIND_FIVE_B = 5;

    public static final int KIND_SIX = 6;

    public static final int KIND_FOUR_B = 4;

    /**
     * Every field is overwritten on each call, so a reused instance keeps nothing from an earlier
     * parse. The result depends only on the page name. An object without that key leaves pageName
     * as "" and returns false, while the other fields still take their parsed or default values.
     */
    public boolean parseFrom(JSONObject jsonObject) {
        this.pageName = JsonUtil.getString(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 59), "");
        this.level = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 26), 0);
        this.delay = JsonUtil.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 126), 0);
        this.version = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 178), 0);
        this.interval = JsonUtil.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 39), 0);
        this.count = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 167), 0);
        this.flag = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 1), 0);
        this.limit = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 166), 0);
        this.url = JsonUtil.getString(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 175), "");
        this.weight = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 176), 0);
        this.maxCount = JsonUtil.getInt(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 87), 0);
        this.duration = JsonUtil.getInt(jsonObject, StringDecoder.decode(new byte[]{}, 155), 0);
        this.label = JsonUtil.getString(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 10), "");
        this.title = JsonUtil.getString(jsonObject, StringDecoder.decode(new byte[]{}, 95), "");
        // The page name is the only validity check, so zero or empty values in the other fields
        // still count as a successful parse.
        return !TextUtils.isEmpty(this.pageName);
    }

    public int getDelay() {
        return this.delay;
    }

    private String url;

    public String getPageName() {
        return this.pageName;
    }

    private int interval;

    public int getLimit() {
        return this.limit;
    }

    public int getInterval() {
        return this.interval;
    }

    public String getTitle() {
        return this.title;
    }

    public static final int KIND_THREE_C = 3;


    public int getLevel() {
        return this.level;
    }



    private String label;

    public String getLabel() {
        return this.label;
    }

    private int weight;

    public static final int KIND_THREE_B = 3;


    private int version;

    public int getWeight() {
        return this.weight;
    }

    private int maxCount;
    private int limit;




    private int count;
    private String title;



    private int duration;


    /**
     * Set by parseFrom from its first key, and the sole field that decides its return value.
     */
    private String pageName;

    public int getFlag() {
        return this.flag;
    }

    private int level;
    private int flag;
    public int getVersion() {
        return this.version;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    /**
     * Returns the value parsed into the url field, or "" if the key was absent.
     */
    public String getUrlValue() {
        return this.url;
    }
}
