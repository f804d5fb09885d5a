package analytics.core.device.config;

import com.y.nativecodec.NativeStringDecoder;

import app.http.client.logging.LogUtil;

import app.common.text.codec.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {

    private static DeviceInfo instance;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    /**
     * 转换为JSON对象
     *
     * @return JSONObject
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 22), analytics.core.device.DeviceInfo.getInstance().getCpuInfo());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 212), analytics.core.device.DeviceInfo.getInstance().getAndroidId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 181), analytics.core.device.DeviceInfo.getInstance().getOaid());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 73), analytics.core.device.DeviceInfo.getInstance().getImsi());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 142), analytics.core.device.DeviceInfo.getInstance().getLanguage());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 124), analytics.core.device.DeviceInfo.getInstance().networkType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 78), analytics.core.device.DeviceInfo.getInstance().getFingerprint());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 93), analytics.core.device.DeviceInfo.getInstance().appId);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 147), analytics.core.device.DeviceInfo.getInstance().getUuid());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 27), analytics.core.device.DeviceInfo.getInstance().deviceId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 183), analytics.core.device.DeviceInfo.getInstance().getSignature());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 160), analytics.core.device.DeviceInfo.getInstance().getDecryptedAppKey());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 29), analytics.core.device.DeviceInfo.getInstance().getAccessTokenValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 25), analytics.core.device.DeviceInfo.getInstance().getCarrier());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 32), analytics.core.device.DeviceInfo.getInstance().getHashedDeviceId());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 60), analytics.core.device.DeviceInfo.getInstance().sessionId);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 42), analytics.core.device.DeviceInfo.getInstance().sdkVersion);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 131), analytics.core.device.DeviceInfo.getInstance().packageName);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 105), analytics.core.device.DeviceInfo.getInstance().userId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 84), analytics.core.device.DeviceInfo.getInstance().buildId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 196), analytics.core.device.DeviceInfo.getInstance().channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 39), analytics.core.device.DeviceInfo.getInstance().accessToken);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 156), analytics.core.device.DeviceInfo.getInstance().getScreenWidth());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 16), com.garrilix.DeviceInfo.getStoredValueB());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 238), com.garrilix.DeviceInfo.getStoredValueE());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 191), analytics.core.device.DeviceInfo.getInstance().osVersion);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 35), analytics.core.device.DeviceInfo.getInstance().brand);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 124), analytics.core.device.DeviceInfo.getInstance().model);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 239), analytics.core.device.DeviceInfo.getInstance().getRemoteAppId());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 116), analytics.core.device.DeviceInfo.getInstance().country);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 247), analytics.core.device.DeviceInfo.getInstance().getSerialNumber());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 232), analytics.core.device.DeviceInfo.getInstance().getScreenHeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 133), analytics.core.device.DeviceInfo.getInstance().getOsCodename());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 144), analytics.core.device.DeviceInfo.getInstance().getMacAddress());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 73), analytics.core.device.DeviceInfo.getInstance().platform);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 150), analytics.core.device.DeviceInfo.getInstance().getPlatformType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 238), analytics.core.device.DeviceInfo.getInstance().statusCode);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 223), analytics.core.device.DeviceInfo.getInstance().buildId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 130), new JSONArray());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 15),
                    NativeStringDecoder.decode(new byte[]{}, 90) + e.getMessage());
        }
        return jsonObject;
    }
}
