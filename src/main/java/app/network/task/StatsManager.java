/*
 * Holds one lazily created shared instance that keeps an in-memory parameter map, values read from
 * MmkvStore, and the id and token fetched by fetchConfig. setParamsFromJson merges JSON into
 * params and then persists the map through saveParams. restoreParams merges a stored JSON string
 * back into the same map. reportEvent turns a string property map into typed values and passes it
 * to EventTracker, either under a composed id or under the caller's own id. The remaining methods
 * are independent helpers for device ids, network state, counters and gzip.
 */
package app.network.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import app.http.client.HttpClient;
import app.http.client.HttpClientManager;
import app.http.client.HttpResponse;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;
import ads.mediation.logging.TimeSync;
import app.ads.sdk.wrapper.EventReporter;
import app.network.counter.Counter;
import app.settings.strings.StringConstants;
import analytics.core.device.config.EventTracker;
import app.core.text.codec.TextDecoder;
import app.common.text.codec.strings.StringDecoder;

import org.json.JSONObject;
import com.y.b.PlatformValues;

public class StatsManager {
    /**
     * Created on the first getInstance call and reused by every later call, so params, remoteId
     * and remoteToken are shared by all callers.
     */
    private static StatsManager instance = null;

    /**
     * Both fields stay empty until a fetchConfig response is parsed. remoteId comes from a nested
     * object and remoteToken from the top level of the response.
     */
    public String remoteId = "";
    public String remoteToken = "";

    private StatsManager() {
    }

    public static StatsManager getInstance() {
        if (instance == null) {
            instance = new StatsManager();
        }
        return instance;
    }

    /**
     * Public and mutable. setParamsFromJson and restoreParams merge into it, so a key that is
     * already present is overwritten by the newer value.
     */
    public HashMap<String, Object> params = new HashMap<>();

    public void updateLastTime() {
        // Uses the device clock, not TimeSync, so this timestamp can differ from the synced times
        // used in buildParams.
        Counter.getInstance().lastTime = System.currentTimeMillis();
    }

    public void saveParams() {
        // An empty map writes nothing, so any value stored earlier under that key is left in
        // place.
        if (params != null && params.size() > 0) {
            JSONObject jsonObject = new JSONObject(params);
            MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 42), jsonObject.toString());
        }
    }

    public String getDeviceId(Context context) {
        // The stored id wins. The Umeng ZID is only queried when nothing is stored, and it is
        // cached only if it is non-empty, so an empty ZID is asked for again on the next call.
        String deviceId = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 195), "");
        try {
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UMConfigure.getUmengZID(context);
                if (!TextUtils.isEmpty(deviceId)) {
                    MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 195), deviceId);
                } else {
                    return "";
                }
            }
        } catch (Throwable e) {
            // On a Throwable the method returns whatever deviceId held at that point, which may be
            // the empty stored value.
            e.printStackTrace();
        }
        return deviceId;
    }

    public String getUserId() {
        // The local is named deviceId but holds the stored user id. An empty or missing value
        // returns StringConstants.DEFAULT_USER_ID instead.
        String deviceId = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 25), "");
        if (TextUtils.isEmpty(deviceId)) {
            return StringConstants.DEFAULT_USER_ID;
        }
        return deviceId;
    }

    public void fetchConfig() {
        NativeStringDecoder.decodeString(new byte[]{}, 237);
        // The request is asynchronous, so remoteId and remoteToken keep their old values until the
        // callback runs.
        HttpClientManager.getInstance().getAsync(StringDecoder.decodeString(new byte[]{}, 98), null,
                new HttpClient.ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        // An empty body is logged and the current remoteId and remoteToken are
                        // left unchanged.
                        if (TextUtils.isEmpty(response.getBody())) {
                            LogUtil.logInfo(
                                    NativeStringDecoder.decodeString(new byte[]{}, 110),
                                    StringDecoder.decodeString(new byte[]{}, 66)
                            );
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response.getBody());
                            // getJSONObject throws when the nested object is missing. The catch
                            // then skips both assignments, so remoteToken is not updated either,
                            // even if it is present.
                            JSONObject data = jsonObject.getJSONObject(StringDecoder.decodeString(new byte[]{}, 224));
                            remoteId = data.optString(StringDecoder.decodeString(new byte[]{}, 182));
                            remoteToken = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 226));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 31),
                                    StringDecoder.decodeString(new byte[]{}, 93) + e.getMessage()
                            );
                        }
                    }
                }, NativeStringDecoder.decodeString(new byte[]{}, 82)
        );
    }

    public boolean isEnabled() {
        // Returns false when the flag has never been stored.
        return MmkvStore.getBoolean(StringDecoder.decodeString(new byte[]{}, 22), false);
    }

    public int getReportInterval() {
        // Each of these three getters returns its literal default when the key is unset: 60 here,
        // 30 and 1 below.
        return MmkvStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 29), 60);
    }

    public int getSessionTimeout() {
        return MmkvStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 77), 30);
    }

    public int getSendPolicy() {
        return MmkvStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 10), 1);
    }

    public HashMap<String, Object> buildParams(String eventId, int duration) {
        HashMap<String, Object> customParams = new HashMap<>();
        long nowTs = TimeSync.getInstance().getCurrentDate().getTime();
        int dTime = duration;
        // The gap between the synced time and the tracker's last active time is cast to int and
        // clamped to 0 if negative, for example when lastActiveTime is ahead of the synced clock.
        int refDuration = (int) (nowTs - EventTracker.getInstance().lastActiveTime);
        if (refDuration < 0) {
            refDuration = 0;
        }
        customParams.put(NativeStringDecoder.decodeString(new byte[]{}, 126), refDuration);

        if (duration == 0) {
            // The cast applies to the millisecond difference before the division by 1000. For
            // example, a difference of 125000 ms gives dTime 125, which takes the capped branch.
            dTime = (int) (TimeSync.getInstance().getCurrentDate().getTime() - EventReporter.getStartTime()) / 1000;
        }
        // Durations above 40 write 40 under two keys plus a fixed string under a third. Durations
        // of 40 or less write the value under two different keys, so the two branches produce
        // different key sets. For example, a duration of 25 puts 25 under the else-branch keys.
        if (dTime > 40) {
            customParams.put(NativeStringDecoder.decodeString(new byte[]{}, 238), 40);
            customParams.put(StringDecoder.decodeString(new byte[]{}, 113), 40);
            customParams.put(StringDecoder.decodeString(new byte[]{}, 14), NativeStringDecoder.decodeString(new byte[]{}, 70));
        } else {
            customParams.put(StringDecoder.decodeString(new byte[]{}, 97), dTime);
            customParams.put(StringDecoder.decodeString(new byte[]{}, 247), dTime);
        }
        return customParams;
    }

    public String getFallbackId() {
        // A stored value wins. Otherwise the result of DeviceInfo.invokeSdkMethod is returned
        // without being stored.
        String olDeviceId = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 136), "");
        if (TextUtils.isEmpty(olDeviceId)) {
            return DeviceInfo.invokeSdkMethod(StringDecoder.decodeString(new byte[]{}, 175), NativeStringDecoder.decodeString(new byte[]{}, 119));
        }
        return olDeviceId;
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            // Looks the service up on the application context. A null manager, or no active
            // network, reports false.
            ConnectivityManager connectivity = (ConnectivityManager) PlatformValues.service(context.getApplicationContext(), NativeStringDecoder.decodeString(new byte[]{}, 123), ConnectivityManager.class);
            if (connectivity == null) {
                return false;
            }
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 167), e.getMessage());
        }

        // Reached only after an exception, so a failed lookup reports the network as available.
        return true;
    }

    public void setParamsFromJson(String json) {
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 151), StringDecoder.decodeString(new byte[]{}, 160) + json);
        try {
            // An empty string adds no keys but still reaches saveParams. Malformed JSON throws in
            // the constructor before any key is merged, which also skips saveParams.
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // Values keep their JSON types, so nested objects, arrays and JSONObject.NULL
                    // go into params unchanged.
                    Object value = jsonObject.get(key);
                    params.put(key, value);
                    LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 115), StringDecoder.decodeString(new byte[]{}, 125) + key + StringDecoder.decodeString(new byte[]{}, 192) + value);
                }
            }

// 同时保存到 MMKV
            saveParams();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 47), NativeStringDecoder.decodeString(new byte[]{}, 13) + e.getMessage());

        }
    }

    public void restoreParams() {
        try {
            // Entries from the stored JSON overwrite keys already in params with the same name but
            // do not remove other keys. A parse failure is only logged.
            String savedParams = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 106), "");
            if (!TextUtils.isEmpty(savedParams)) {
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 178), NativeStringDecoder.decodeString(new byte[]{}, 1) + savedParams);
                JSONObject jsonObject = new JSONObject(savedParams);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObject.get(key);
                    params.put(key, value);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 224), NativeStringDecoder.decodeString(new byte[]{}, 50) + e.getMessage());
        }
    }

    public String getStoredKey() {
        return MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 173), "");
    }

    public int incrementCounter(String key, int value) {
        // This is a read-add-write on MmkvStore. A missing key starts at 0, so a stored 3
        // incremented by 2 is saved and returned as 5. A negative value decrements.
        int currentValue = MmkvStore.getInt(key, 0);
        currentValue += value;
        MmkvStore.putInt(key, currentValue);
        return currentValue;
    }

    public void storeInt(String key, int value) {
        MmkvStore.putInt(key, value);

    }

    public String getIpAddress2(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) PlatformValues.service(context, NativeStringDecoder.decodeString(new byte[]{}, 246), WifiManager.class);
            // A null WifiManager or WifiInfo throws NullPointerException, which the catch turns
            // into an empty result.
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // The int is read low byte first. For example, 0x0100A8C0 yields 192, 168, 0 and 1,
            // joined by the three separator strings from the decoders.
            String ip = (ipAddress & 0xFF) + NativeStringDecoder.decodeString(new byte[]{}, 51) + ((ipAddress >> 8) & 0xFF) + NativeStringDecoder.decodeString(new byte[]{}, 19) + ((ipAddress >> 16) & 0xFF) + StringDecoder.decodeString(new byte[]{}, 196) + ((ipAddress >> 24) & 0xFF);
            return ip;
        } catch (Exception e) {
            e.printStackTrace();

            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 80), StringDecoder.decodeString(new byte[]{}, 131) + e.getMessage());
        }
        return "";
    }

    public byte[] gzipCompress(String content) {
        // Sizes the buffer to the uncompressed byte length. Both getBytes calls use the platform
        // default charset, and a null content throws before the try.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(content.getBytes().length);
        GZIPOutputStream gos = null;
        try {
            // 使用默认缓冲区大小创建新的输出流
            gos = new GZIPOutputStream(bos);
            // 写出字符串
            gos.write(content.getBytes());
            // The gzip stream must be closed before toByteArray so the deflate data and the
            // trailer are in the buffer. Reading the buffer earlier would give a truncated stream.
            gos.close();
            byte[] jzbs = bos.toByteArray();
            bos.close();
            return jzbs;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException. Callers must handle a null result.
        return null;
    }

    public void reportEvent(String eventId, HashMap<String, String> custom_prop_params) {

        String eventIdForEvt3;

        // Known events get a short name; all others keep their own id
        if (eventId.equals(StringDecoder.decodeString(new byte[]{}, 108))) {
            eventIdForEvt3 = StringDecoder.decodeString(new byte[]{}, 177);
        } else if (eventId.equals(StringDecoder.decodeString(new byte[]{}, 179))) {
            eventIdForEvt3 = NativeStringDecoder.decodeString(new byte[]{}, 207);
        } else if (eventId.equals(StringDecoder.decodeString(new byte[]{}, 38))) {
            eventIdForEvt3 = NativeStringDecoder.decodeString(new byte[]{}, 152);
        } else if (eventId.equals(StringDecoder.decodeString(new byte[]{}, 188))) {
            eventIdForEvt3 = StringDecoder.decodeString(new byte[]{}, 193);
        } else if (eventId.equals(StringDecoder.decodeString(new byte[]{}, 55))) {
            eventIdForEvt3 = NativeStringDecoder.decodeString(new byte[]{}, 25);
        } else if (eventId.equals(StringDecoder.decodeString(new byte[]{}, 107))) {
            eventIdForEvt3 = StringDecoder.decodeString(new byte[]{}, 192);
        } else {
            eventIdForEvt3 = "";
        }

        HashMap<String, Object> map = new HashMap<>();
        for (String key : custom_prop_params.keySet()) {
            String tempKey = StringDecoder.decodeString(new byte[]{}, 53);
            // One property key is always dropped from the outgoing map.
            if (tempKey.equals(key)) {
                continue;
            }

            String value = custom_prop_params.get(key);
            tempKey = StringDecoder.decodeString(new byte[]{}, 191);
            // Keys containing the marker substring have their non-empty values parsed as int. For
            // example, "12" is stored as 12, while "12a" throws and is stored as the original
            // string. Null values are put as null.
            if (key.contains(tempKey) && !TextUtils.isEmpty(value)) {
                try {
                    //如果出现异常，当作普通String类型传递
                    int intValue = Integer.valueOf(value);
                    map.put(key, intValue);
                } catch (Exception e) {
                    map.put(key, value);
                }

            } else {
                map.put(key, value);
            }

        }
        if (eventIdForEvt3.length() > 0) {

            // For these three ids an extra event is sent before the composed one. A missing
            // property makes Java string concatenation insert "null" into the id.
            if (eventId.equals(NativeStringDecoder.decodeString(new byte[]{}, 62)) || eventId.equals(NativeStringDecoder.decodeString(new byte[]{}, 70))
                    || eventId.equals(StringDecoder.decodeString(new byte[]{}, 56))) {

                String realEventId = NativeStringDecoder.decodeString(new byte[]{}, 244) + custom_prop_params.get(StringDecoder.decodeString(new byte[]{}, 69)) + NativeStringDecoder.decodeString(new byte[]{}, 77) + eventIdForEvt3;
                EventTracker.getInstance().sendEvent(realEventId, map);

            }

            StringBuilder eventIdSb = new StringBuilder();

            String abc = custom_prop_params.get(NativeStringDecoder.decodeString(new byte[]{}, 48));
            // The segment is a fixed string when the short name contains the marker substring, and
            // otherwise the value of a property, which may be null.
            String segment = eventIdForEvt3.contains(StringDecoder.decodeString(new byte[]{}, 13))
                    ? NativeStringDecoder.decodeString(new byte[]{}, 131) : abc;
            eventIdSb.append(StringDecoder.decodeString(new byte[]{}, 140)).append(custom_prop_params.get(NativeStringDecoder.decodeString(new byte[]{}, 98)));
            // The builder already holds a prefix plus a property value. TextDecoder then extends
            // it with the segment and the short name, and appendSegmentAndBuild returns the final
            // id sent to EventTracker.
            TextDecoder.appendSegment(new byte[]{}, 16, eventIdSb, segment);
            String realEventId = TextDecoder.appendSegmentAndBuild(new byte[]{}, 107, eventIdSb, eventIdForEvt3);
            EventTracker.getInstance().sendEvent(realEventId, map);

        } else {

            // Unmapped ids are sent under their own name with the same typed property map.
            EventTracker.getInstance().sendEvent(eventId, map);

        }
    }

}
