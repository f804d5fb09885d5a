/*
 * Holds one report record and serializes it to JSON. The event, page and scene identifiers and the
 * extra text are set at construction. The value, label, action and level are set later in one call
 * to setValues. toJson writes all eight fields into a single JSON object string.
 */
package ad.feed.view;

import com.y.nativecodec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportData {
    private int level;
    private String label;
    private String action;
    private String value;
    public String eventId;
    public String pageId;
    public String sceneId;
    public String extra;

    /**
     * Only the identifying fields are filled here, so value, label and action stay null and level
     * stays 0 until setValues runs.
     */
    public ReportData(String str, String str2, String str3, String str4) {
        this.eventId = str;
        this.pageId = str2;
        this.sceneId = str3;
        this.extra = str4;
    }

    public String getPageId() {
        return this.pageId;
    }

    /**
     * Builds a new JSONObject on every call, putting each field under a key produced by one of the
     * decoder calls. A null field leaves its key out, because JSONObject.put with a null value
     * removes the mapping. A JSONException from any put is printed and returns an empty string
     * rather than partial JSON.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 51), this.level);
            jsonObject.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 217), this.value);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 174), this.label);
            jsonObject.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 112), this.action);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 36), this.eventId);
            jsonObject.put(app.common.text.codec.strings.StringDecoder.decode(new byte[]{}, 2), this.pageId);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 169), this.sceneId);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 236), this.extra);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getExtra() {
        return this.extra;
    }

    /**
     * Sets all four values together, and none of them has a setter of its own, so changing one
     * means passing the current values of the other three.
     */
    public void setValues(String str, String str2, String str3, int i) {
        this.value = str;
        this.label = str2;
        this.action = str3;
        this.level = i;
    }

    public String getValue() {
        return this.value;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getSceneId() {
        return this.sceneId;
    }
}
