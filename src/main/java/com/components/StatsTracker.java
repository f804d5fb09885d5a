/*
 * Forwards analytics for an SdkCallback: the lifecycle hooks and the two shorter event overloads
 * do nothing, init logs and starts EventTracker, and the pay methods pass straight to UMGameAgent.
 * The map-based event method picks a tag for the event from a fixed list, copies the given
 * parameters with some values turned into integers and adds details from DeviceInfo. It then logs
 * the result and sends it through MobclickAgent under the raw event name or under a name built
 * from the tag and parameters.
 */
package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.evtelin.EventTracker;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;

import app.http.client.logging.LogUtil;
import app.event.config.SdkCallback;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

public class StatsTracker extends SdkCallback {
    private static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 180);
    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean init(Context context) {
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 22), StringDecoder.decodeString(new byte[]{}, 122));
        EventTracker.init(context);
        // Returns true unconditionally once EventTracker.init returns.
        return true;
    }

    @Override
    public void event(Context context, final String event) {

    }

    @Override
    public void event(Context context, final String event, final String flag) {

    }

    @Override
    public void event(Context context, final String event, final HashMap<String, String> map) {
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 144), NativeStringDecoder.decodeString(new byte[]{}, 213) + event);
        HashMap<String, Object> custom = new HashMap<>();
        // Stays empty unless event matches one of the six names below; an empty tag later selects
        // the plain MobclickAgent call.
        String tag = "";
        if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 24))) {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 203);
        } else if (event.equals(StringDecoder.decodeString(new byte[]{}, 176))) {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 113);
        } else if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 22))) {
            tag = StringDecoder.decodeString(new byte[]{}, 171);
        } else if (event.equals(StringDecoder.decodeString(new byte[]{}, 240))) {
            tag = StringDecoder.decodeString(new byte[]{}, 74);
        } else if (event.equals(StringDecoder.decodeString(new byte[]{}, 53))) {
            tag = NativeStringDecoder.decodeString(new byte[]{}, 152);
        } else if (event.equals(StringDecoder.decodeString(new byte[]{}, 191))) {
            tag = StringDecoder.decodeString(new byte[]{}, 38);
        }

        // map must not be null. One key is skipped entirely and every other entry is copied into
        // custom.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (StringDecoder.decodeString(new byte[]{}, 221).equals(key)) continue;
            String value = map.get(key);
            // For keys containing a given substring, a non-empty value is stored as an Integer
            // when it parses: "42" becomes 42, while "4.2" throws, is caught and stays the string
            // "4.2".
            if (key.contains(NativeStringDecoder.decodeString(new byte[]{}, 83)) && !TextUtils.isEmpty(value)) {
                try {
                    custom.put(key, Integer.valueOf(value));
                } catch (Exception e) {
                    custom.put(key, value);
                }
            } else {
                custom.put(key, value);
            }

        }

        // Device details are added after the copied parameters, so they replace any parameter
        // stored under the same key.
        custom.put(NativeStringDecoder.decodeString(new byte[]{}, 55), DeviceInfo.getPlatformInfo());
        custom.put(NativeStringDecoder.decodeString(new byte[]{}, 52), DeviceInfo.getLibraryId());
        custom.put(NativeStringDecoder.decodeString(new byte[]{}, 139), DeviceInfo.getDeviceId());
        // The channel and stored values are added only when non-empty.
        if( !TextUtils.isEmpty( DeviceInfo.getChannelId() ) ) {
            custom.put(NativeStringDecoder.decodeString(new byte[]{}, 55), DeviceInfo.getChannelId() );
        }
        if( !TextUtils.isEmpty( DeviceInfo.getStoredValueG() ) ) {
            custom.put(  NativeStringDecoder.decodeString(new byte[]{}, 5), DeviceInfo.getStoredValueG() );
        }

        String logTag = NativeStringDecoder.decodeString(new byte[]{}, 26);
        StringBuilder logText = new StringBuilder();
        TextBuilder.appendString(new byte[]{}, 153, logText, event);
        TextBuilder.appendText(new byte[]{}, 163, logText, tag);
        LogUtil.logInfo( logTag, logText.append(StringDecoder.decodeString(new byte[]{}, 53)).append(custom.toString()).toString());

        // The payload is built once and reused for every MobclickAgent call below.
        HashMap uMap = EventTracker.buildEventPayload(custom);

        if (tag.length() > 0) {
            // These three events send an extra event first, so they produce two MobclickAgent
            // calls.
            if (event.equals(NativeStringDecoder.decodeString(new byte[]{}, 135)) || event.equals(StringDecoder.decodeString(new byte[]{}, 144)) || event.equals(NativeStringDecoder.decodeString(new byte[]{}, 253))) {
                MobclickAgent.onEventObject(context, NativeStringDecoder.decodeString(new byte[]{}, 193) + map.get(NativeStringDecoder.decodeString(new byte[]{}, 37)) + StringDecoder.decodeString(new byte[]{}, 62) + tag, uMap);
            }

            // A missing parameter yields null, which string concatenation and StringBuilder append
            // as the text null.
            String name = map.get(StringDecoder.decodeString(new byte[]{}, 208));
            // When the tag contains a given substring, the name taken from the parameters is
            // replaced by a fixed value.
            if (tag.contains(NativeStringDecoder.decodeString(new byte[]{}, 57))) {
                name = NativeStringDecoder.decodeString(new byte[]{}, 47);
            }
            StringBuilder eventName = new StringBuilder();
            eventName.append(NativeStringDecoder.decodeString(new byte[]{}, 44));
            eventName.append(map.get(StringDecoder.decodeString(new byte[]{}, 239)));
            TextBuilder.appendString(new byte[]{}, 208, eventName, name);
            MobclickAgent.onEventObject(context, eventName.append(NativeStringDecoder.decodeString(new byte[]{}, 79)).append(tag).toString(), uMap);
        } else {
            // Without a tag the event is sent under its own name.
            MobclickAgent.onEventObject(context, event, uMap);
        }
    }

    @Override
    public void pay(double money, double coin, int type) {
        // money, coin and type pass through unchanged.
        UMGameAgent.pay(money, coin, type);
    }

    @Override
    public void pay(final double money, final String item, final int num, final double price, final int type) {
        UMGameAgent.pay(money, item, num, price, type);
    }

}
