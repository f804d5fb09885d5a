/*
 * Reports analytics events through the Umeng SDK with device fields and timing fields attached.
 * init configures Umeng once and records the start time. The track methods build a map with
 * buildTimingParams, which starts from buildBaseParams, and pass it to sendEvent. sendEvent logs
 * the event and forwards it to MobclickAgent only when the ad SDK manager holds a context. Call
 * init first: until then startTimeMillis is 0, so the elapsed field holds seconds since the epoch.
 */
package com.evtelin;

import android.content.Context;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import app.logging.Logger2;
import app.ads.sdk.wrapper.AdSdkManager;
import app.ads.sdk.wrapper.EventReporter;
import ads.mediation.logging.DeviceUtils;
import app.http.client.logging.LogUtil;
import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;

public class EventTracker {
    private static String currentPage = "";
    private static boolean initialized = false;
    private static long startTimeMillis = 0;
    public static final String logTag = StringDecoder.decodeString(new byte[]{}, 189);

    /**
     * The seconds value becomes the override in buildTimingParams; passing 0 falls back to seconds
     * since EventReporter's start time.
     */
    public static void trackTimedEvent(String eventId, int seconds) {
        Logger2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 73),
                NativeStringDecoder.decodeString(new byte[]{}, 146) + eventId);
        sendEvent(eventId, buildTimingParams(eventId, seconds));
    }

    /**
     * The library id and platform info are always set, and the other two device fields only when
     * non-empty. Extras are copied last, so a caller key equal to a device key replaces the device
     * value.
     */
    public static HashMap<String, Object> buildEventPayload(Map<String, Object> extras) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(
                NativeStringDecoder.decodeString(new byte[]{}, 196),
                DeviceInfo.getLibraryId()
        );
        if (!TextUtils.isEmpty(DeviceInfo.getSecondaryDeviceId())) {
            params.put(
                    StringDecoder.decodeString(new byte[]{}, 87),
                    DeviceInfo.getSecondaryDeviceId()
            );
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValueG())) {
            params.put(
                    NativeStringDecoder.decodeString(new byte[]{}, 81),
                    DeviceInfo.getStoredValueG()
            );
        }
        params.put(
                StringDecoder.decodeString(new byte[]{}, 150),
                DeviceInfo.getPlatformInfo()
        );
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.put(key, extras.get(key));
            }
        }
        return params;
    }

    /**
     * Extras are merged after the timing fields, so a caller key can replace any of them.
     */
    public static void trackEventWithExtras(String eventId, Map<String, Object> extras) {
        HashMap<String, Object> params = buildTimingParams(eventId, 0);
        if (extras != null) {
            params.putAll(extras);
        }
        sendEvent(eventId, params);
    }

    private static HashMap<String, Object> buildTimingParams(String eventId, int overrideSeconds) {
        HashMap<String, Object> params = buildBaseParams(null);
        // Integer division truncates, so 2,999 ms since init reports 2; a negative result, from
        // the clock moving backwards, is clamped to 0.
        int elapsedSeconds = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
        if (elapsedSeconds < 0) {
            elapsedSeconds = 0;
        }
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 41), elapsedSeconds);
        // For example, override 0 with EventReporter started 55 s ago gives level 55, which takes
        // the capped branch and also adds a third entry; override 12 is sent as both the int 12
        // and the string "12".
        int level = overrideSeconds == 0
                ? (int) ((System.currentTimeMillis() - EventReporter.getStartTime()) / 1000)
                : overrideSeconds;
        // Values above 40 are reported as 40.
        if (level > 40) {
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 141), 40);
            params.put(StringDecoder.decodeString(new byte[]{}, 236), "40");
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 92),
                    NativeStringDecoder.decodeString(new byte[]{}, 127));
        } else {
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 48), level);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 238), level + "");
        }
        return params;
    }

    /**
     * Same shape as buildEventPayload but with String-valued extras; buildTimingParams passes
     * null, so only device fields go in.
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> extras) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 52), DeviceInfo.getLibraryId());
        if (!TextUtils.isEmpty(DeviceInfo.getSecondaryDeviceId())) {
            params.put(StringDecoder.decodeString(new byte[]{}, 119), DeviceInfo.getSecondaryDeviceId());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValueG())) {
            params.put(StringDecoder.decodeString(new byte[]{}, 184), DeviceInfo.getStoredValueG());
        }
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 42), DeviceInfo.getPlatformInfo());
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.put(key, extras.get(key));
            }
        }
        return params;
    }

    public static void onPageEvent(String eventId) {
        // currentPage is refreshed from the Wi-Fi SSID only for the one event id equal to the
        // decoded constant; the event goes to sendEvent either way.
        if (StringDecoder.decodeString(new byte[]{}, 42).equals(eventId)) {
            currentPage = DeviceInfo.getWifiSsid();
        }
        sendEvent(eventId, buildTimingParams(eventId, 0));
    }

    public static void init(Context context) {
        // Later calls return at once, so startTimeMillis keeps the time of the first init.
        if (initialized) {
            return;
        }
        initialized = true;
        startTimeMillis = System.currentTimeMillis();
        UMGameAgent.init(context);
        String appKey = DeviceUtils.getMetaData(context, StringDecoder.decodeString(new byte[]{}, 181));
        String channel = DeviceUtils.getMetaData(context, NativeStringDecoder.decodeString(new byte[]{}, 173));
        String channelId = DeviceInfo.getChannelId();
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 226),
                NativeStringDecoder.decodeString(new byte[]{}, 170) + channelId);
        // appKey and channel are looked up by key through DeviceUtils.getMetaData, and channelId
        // comes from DeviceInfo.
        UMConfigure.init(context, appKey, channelId, 1, channel);
        UMConfigure.setLogEnabled(true);
        UMConfigure.setProcessEvent(true);
        // In manual page mode Umeng records pages only when page start and end are reported
        // explicitly.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    public static void sendEvent(String eventId, Map<String, Object> params) {
        String tag = StringDecoder.decodeString(new byte[]{}, 86);
        StringBuilder sb = new StringBuilder();
        TextBuilder.appendDecoded(new byte[]{}, 208, sb, eventId);
        Logger2.logDebug(tag, sb.append(StringDecoder.decodeString(new byte[]{}, 146)).append(params).toString());
        // With no context the event is logged but not reported.
        Context context = AdSdkManager.getSharedInstance().getContext();
        if (context != null) {
            if (params != null) {
                // A non-null map goes through buildEventPayload, which puts the device fields
                // first and then copies the caller's entries over them; a null map sends the bare
                // event id.
                MobclickAgent.onEventObject(context, eventId, buildEventPayload(params));
            } else {
                MobclickAgent.onEvent(context, eventId);
            }
        }
    }
}
