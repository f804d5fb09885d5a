/*
 * Produces a stable device id and stores it in MMKV together with a label of where it came from.
 * Callers read through getDeviceId, which reloads the stored id and, once the ad SDK is
 * initialized but the id is still empty, retries through refreshIdInternal after 1.5 seconds.
 * refreshIdInternal either hashes a supplied id or falls back to generateDeviceId, which walks a
 * chain of device properties and stops at the first one that gives an accepted id. The deviceId,
 * source, retryCount and lastRequestTime fields are shared by these calls on the single lazily
 * created instance.
 */
package app.device.id;

import android.os.Build;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import java.util.UUID;
import java.util.regex.Pattern;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import ads.mediation.logging.Base64Encoder;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;
import app.ads.sdk.wrapper.AdSdkManager;

public class DeviceIdManager {

    /**********
    [变量]: 设备id
    ***********/
    private String deviceId;

    /**********
    [变量]: 请求次数
    ***********/
    private int retryCount;

    /**********
    [变量]: deviceId来源
    ***********/
    private String source;

    /**********
    [变量]: 静态实例
    ***********/
    private static DeviceIdManager instance;

    /**********
    [变量]: 首次发起请求时间戳
    ***********/
    private long lastRequestTime;


    /**
     * 生成deviceId
     * 依次尝试各个来源，直到得到合法的id，并保存id及其来源
     */
    private void generateDeviceId() {

        String tag;

        // The persistent-id step runs only below Android 8.0, so on newer devices the chain starts
        // at the stored SDK id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String androidId = DeviceInfo.getPersistentId() + DeviceInfo.getSuffix();
            if (!TextUtils.isEmpty(androidId)) {
                StringBuilder builder = new StringBuilder().append(DeviceInfo.getSuffix());
                source = TextBuilder.insertDecoded(new byte[]{94, 111}, 169, builder);
                // Each step hashes its raw string into a name-based (MD5, version 3) UUID, so the
                // same input always maps to the same 36-character id.
                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            // The step's input is logged whether or not it produced an id.
            String message = TextBuilder.appendDecoded(new byte[]{}, 29, builder, androidId);
            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 99), message);
        }

        // isInvalidId returns true for an accepted id, so each later step runs only while no
        // accepted id exists yet; once a step sets one, every following step is skipped.
        if (!isInvalidId(deviceId)) {
            String sdkId = DeviceInfo.getStoredDeviceId();
            if (!TextUtils.isEmpty(sdkId)) {
                StringBuilder builder = TextBuilder.newBuilder(sdkId);
                source = TextBuilder.prependDecoded(new byte[]{}, 44, builder);
                deviceId = UUID.nameUUIDFromBytes(sdkId.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            String message = TextBuilder.concatDecoded(new byte[]{}, 123, builder, sdkId);
            tag = NativeStringDecoder.decodeString(new byte[]{}, 60);
            LogUtil.logNotice(tag, message);
        }

        if (!isInvalidId(deviceId)) {
            String sn = DeviceInfo.getStoredSerial();
            if (!TextUtils.isEmpty(sn)) {
                StringBuilder builder = TextBuilder.newBuilder(sn);
                source = TextBuilder.prependDecoded(new byte[]{}, 70, builder);
                deviceId = UUID.nameUUIDFromBytes(sn.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            String message = TextBuilder.appendDecoded(new byte[]{}, 110, builder, sn);
            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 84), message);
        }

        if (!isInvalidId(deviceId)) {
            String brand = DeviceInfo.getBrand();
            // The model-based step is used only when the lowercased brand equals one of two
            // decoded values; other brands fall through to the serial step.
            if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().equals(NativeStringDecoder.decodeString(new byte[]{}, 177)) || brand.toLowerCase().equals(NativeStringDecoder.decodeString(new byte[]{}, 64)))) {
                String modelId = DeviceInfo.getModel("") + DeviceInfo.getSuffix();
                if (!TextUtils.isEmpty(modelId)) {
                    StringBuilder builder = new StringBuilder().append(DeviceInfo.getSuffix());
                    source = TextBuilder.prependDecoded(new byte[]{}, 222, builder);
                    deviceId = UUID.nameUUIDFromBytes(modelId.getBytes()).toString();
                }
                StringBuilder builder = new StringBuilder();
                String message = TextBuilder.appendDecoded(new byte[]{}, 191, builder, modelId);
                LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 231), message);
            }
        }

        // 只有8.0以上才使用
        if (!isInvalidId(deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serialNumber = DeviceInfo.getSerialNumber();
            // The serial must be non-empty and differ from a decoded placeholder value before it
            // is combined with the build id.
            if (!TextUtils.isEmpty(serialNumber) && !serialNumber.equals(NativeStringDecoder.decodeString(new byte[]{}, 246))) {
                String serialId = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(serialId)) {
                    StringBuilder builder = new StringBuilder().append(DeviceInfo.getBuildId());
                    source = TextBuilder.insertDecoded(new byte[]{90, 111}, 227, builder);
                    deviceId = UUID.nameUUIDFromBytes(serialId.getBytes()).toString();
                }
                StringBuilder builder = new StringBuilder();
                String message = TextBuilder.appendDecoded(new byte[]{}, 97, builder, serialId);
                LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 142), message);
            }
        }

        if (!isInvalidId(deviceId)) {
            String timeZone = DeviceInfo.getClockOffset() + DeviceInfo.getSuffix();
            if (!TextUtils.isEmpty(timeZone)) {
                StringBuilder builder = new StringBuilder().append(DeviceInfo.getSuffix());
                source = TextBuilder.insertDecoded(new byte[]{}, 136, builder);
                deviceId = UUID.nameUUIDFromBytes(timeZone.getBytes()).toString();
            }
            StringBuilder builder = new StringBuilder();
            String message = TextBuilder.concatDecoded(new byte[]{}, 141, builder, timeZone);
            LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 235), message);
        }

        if (!isInvalidId(deviceId)) {
            // Last resort: if no step produced an accepted id, a decoded constant is assigned
            // without being checked by isInvalidId.
            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 200), NativeStringDecoder.decodeString(new byte[]{}, 206));
            deviceId = StringDecoder.decode(new byte[]{}, 15);
        }

        // The id and its source are written only when the id differs from the decoded comparison
        // value, so that value never reaches storage.
        if (!deviceId.equals(StringDecoder.decode(new byte[]{}, 152))) {
            MmkvStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 137), deviceId);
            MmkvStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 9), source);
        }
    }

    /**
     * 获取实例对象
     * @return 实例对象
     */
    public static DeviceIdManager getInstance() {
        // Created on the first call and returned unchanged afterwards; no locking is shown around
        // the check.
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    /**
     * 校验device是否合法
     * @param id 需要校验的设备id
     * @return 非空且不匹配无效格式时为 true
     */
    public boolean isInvalidId(String id) {
        // A null or empty id yields false, so an absent id is never treated as accepted.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // The pattern is compiled on every call, and matches() needs the whole id to fit it; an id
        // is accepted only when it does not.
        return !Pattern.compile(StringDecoder.decode(new byte[]{}, 94)).matcher(id).matches();
    }

    /**
     * 刷新设备id
     */
    public void refreshId(String newDeviceId) {
        // With force false, generation only runs while the ad SDK reports a resumed activity.
        refreshIdInternal(newDeviceId, false);
    }

    /**
     * 获取设备id，为空时在初始化完成且超过1.5秒后重新生成
     */
    public String getDeviceId() {
        // The field is overwritten from storage on every call, so the returned value always
        // reflects what was last persisted.
        deviceId = MmkvStore.getString(StringDecoder.decode(new byte[]{}, 83), "");
        if (TextUtils.isEmpty(deviceId) && AdSdkManager.getSharedInstance().isInitialized()) {
            // Example: the first empty read at t=0 records the time, a read at t=1000 does
            // nothing, and a read at t=2000 retries; lastRequestTime is not reset, so every later
            // empty read also retries.
            if (lastRequestTime == 0) {
                lastRequestTime = System.currentTimeMillis();
            } else {
                if (System.currentTimeMillis() - lastRequestTime > 1500) {
                    // Incrementing before the call lets this retry pass the retryCount gate in
                    // refreshIdInternal even when the stored SDK id is empty.
                    ++retryCount;
                    refreshIdInternal(DeviceInfo.getStoredId(), true);
                }
            }
        }
        return deviceId;
    }

    public void refreshIdInternal(String newDeviceId, boolean force) {
        // Reloading first means an already stored accepted id ends the call early and newDeviceId
        // is ignored.
        deviceId = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 140), "");
        if (isInvalidId(deviceId)) {
            return;
        }

        // The first refresh with an empty id only bumps retryCount and returns; any later call
        // goes on to logging and generation.
        if (!(retryCount > 0) && TextUtils.isEmpty(newDeviceId)) {
            ++retryCount;
            return;
        }

        StringBuilder builder = new StringBuilder();
        String message = TextBuilder.appendDecoded(new byte[]{}, 45, builder, newDeviceId);
        LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 130), message);

        // An accepted supplied id is hashed and stored with its own source label, and the property
        // chain is skipped.
        if (isInvalidId(newDeviceId)) {
            source = StringDecoder.decode(new byte[]{}, 229);
            deviceId = UUID.nameUUIDFromBytes(newDeviceId.getBytes()).toString();
            MmkvStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 41), deviceId);
            MmkvStore.getMmkv().putString(StringDecoder.decode(new byte[]{}, 45), source);
        } else if (AdSdkManager.getSharedInstance().getResumedActivity() != null || force) {
            generateDeviceId();
        }
    }

    public String getSource() {
        // The assignment inside the condition caches the stored label in the field, and the
        // decoded default is used only when both are empty.
        if (TextUtils.isEmpty(source) && TextUtils.isEmpty(source = MmkvStore.getMmkv().getString(StringDecoder.decode(new byte[]{}, 4), ""))) {
            source = StringDecoder.decode(new byte[]{}, 29);
        }
        // The label is returned Base64-encoded from its platform-default-charset bytes, not as
        // plain text.
        String e = Base64Encoder.encode(source.getBytes());
        StringBuilder builder = new StringBuilder();
        String message = TextBuilder.appendDecoded(new byte[]{}, 116, builder, e);
        LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 139), message);
        return e;
    }
}
