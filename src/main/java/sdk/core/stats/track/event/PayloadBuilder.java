package sdk.core.stats.track.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.text.codec.strings.StringDecoder;

/** Starts the body of a stats upload: a JSON object whose event list the uploader fills. */
public class PayloadBuilder {
    private static final PayloadBuilder INSTANCE = new PayloadBuilder();

    public static PayloadBuilder getInstance() {
        return INSTANCE;
    }

    /** The body with an empty event list under the key that EventUploader reads it by. */
    public JSONObject createRequestJson() throws JSONException {
        JSONObject body = new JSONObject();
        body.put(StringDecoder.decode(new byte[]{}, 207), new JSONArray());
        return body;
    }
}
