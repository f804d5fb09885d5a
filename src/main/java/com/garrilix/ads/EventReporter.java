/*
 * Static helpers that send analytics events to the EventTracker singleton, always passing the
 * application from AppHolder as context. reportEventMap turns an object map into strings before
 * sending, reportEvent passes a string map through unchanged, and reportDeviceEvent either sends a
 * bare event or, for one specific code, first gathers four values from ConfigLoader. Every tracker
 * call is wrapped so that a Throwable is printed and swallowed and does not reach the caller.
 */
package com.garrilix.ads;

import android.text.TextUtils;

import com.game.config.ConfigLoader;
import com.y.b.hpJx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.common.text.codec.strings.StringDecoder;
import ad.feed.mediation.app.context.AppHolder;
import ad.feed.stats.EventTracker;

/**
 * 事件上报工具类
 * 提供事件上报的静态方法
 */
public final class EventReporter {
    private static boolean enabled;

    /**
     * 私有构造函数，防止被实例化
     */
    private EventReporter() {
    }

    /**
     * 上报Map参数的事件，参数值统一转为字符串
     *
     * @param eventCode 事件标识
     * @param eventMap  事件参数Map
     */
    public static void reportEventMap(String eventCode, Map<String, Object> eventMap) {
        try {
            // A fresh map is built even when eventMap is null, so a null input still sends the
            // event, with no parameters.
            HashMap<String, String> map = new HashMap<>();
            if (eventMap != null) {
                Iterator<String> iterator = eventMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // String concatenation turns any value into text, including null: a null value
                    // is sent as "null" and an Integer 5 as "5".
                    map.put(key, eventMap.get(key) + "");
                }
            }
            EventTracker.getInstance().event(AppHolder.getSharedInstance().getApplication(), eventCode, map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void checkFlag() {
        boolean enabled = EventReporter.enabled;
    }

    /**
     * 上报带参数的事件
     *
     * @param eventCode 事件标识
     * @param params    事件参数
     */
    public static void reportEvent(String eventCode, HashMap<String, String> params) {
        try {
            // No copy or conversion is made; the caller's map goes to the tracker as it is.
            EventTracker.getInstance().event(AppHolder.getSharedInstance().getApplication(), eventCode, params);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 上报事件；特定事件会附带从配置读取的参数，任一参数读取失败则不上报
     *
     * @param eventCode 事件标识
     */
    public static void reportDeviceEvent(String eventCode) {
        HashMap<String, String> deviceParams;
        try {
            // Any code other than the one compared here is sent without parameters, and the method
            // ends. A null eventCode also takes this path, because TextUtils.equals matches null
            // only with null and the compared string comes from new String.
            if (!TextUtils.equals(eventCode, hpJx.decodeString(new byte[]{}, 143))) {
                EventTracker.getInstance().event(AppHolder.getSharedInstance().getApplication(), eventCode);
                return;
            }
            deviceParams = new HashMap<>();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        // The key strings are produced outside the try blocks, so an exception while producing a
        // key reaches the caller. A failure while reading any config value is printed and returns
        // without sending anything.
        String firstKey = hpJx.decodeString(new byte[]{}, 136);
        try {
            deviceParams.put(firstKey, ConfigLoader.getValue(StringDecoder.decodeString(new byte[]{}, 213)));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        String secondKey = StringDecoder.decodeString(new byte[]{}, 193);
        try {
            deviceParams.put(secondKey, ConfigLoader.getValue(hpJx.decodeString(new byte[]{}, 124)));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        String thirdKey = StringDecoder.decodeString(new byte[]{}, 222);
        try {
            deviceParams.put(thirdKey, ConfigLoader.getValue(StringDecoder.decodeString(new byte[]{}, 107)));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
        String fourthKey = hpJx.decodeString(new byte[]{}, 149);
        try {
            deviceParams.put(fourthKey, ConfigLoader.getValue(StringDecoder.decodeString(new byte[]{}, 230)));
            // The event is sent only after all four values have been stored. Because it shares
            // this try with the fourth read, a failure in that read also skips it.
            EventTracker.getInstance().event(AppHolder.getSharedInstance().getApplication(), eventCode, deviceParams);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
