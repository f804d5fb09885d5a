package app.image.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueUtils {
    public static int randomInRange(int min, int max) {
        if (max > min) {
            return new Random().nextInt(max - min) + min;
        }
        return 0;
    }

    public static HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.names();
                // names() is null for an object without keys
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        map.put(jsonArray.getString(i), jsonObject.getString(jsonArray.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static int scaleUp(int origin) {
        return randomInRange((int) (origin * 1.2), (int) (origin * 1.5));
    }

    public static int scaleDown(int origin) {
        return randomInRange((int) (origin * 0.85), (int) (origin * 0.99));
    }

    /** Price reported to a network whose bid won: a little under its own eCPM (second price). */
    public static int toBidPrice(int ecpm) {
        return scaleDown(ecpm);
    }

    /** Price reported to a network whose bid lost: a little over its own eCPM (the winner's price). */
    public static int toLossPrice(Integer ecpm) {
        return ecpm == null ? 0 : scaleUp(ecpm);
    }
}
