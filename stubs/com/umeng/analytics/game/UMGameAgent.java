// Stand-in for the Umeng analytics SDK (com.umeng), which no registry serves: only the members the app
// calls. Nothing is sent: events are kept in memory (the last few) and written to logcat.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMGameAgent {
    public static void init(Context context) {
    }

    /** A payment of money for game coin, from the given source type. */
    public static void pay(double money, double coin, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("coin", coin);
        params.put("source", source);
        MobclickAgent.onEventObject(null, "pay", params);
    }

    /** A payment of money for num items at price each, from the given source type. */
    public static void pay(double money, String item, int num, double price, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("item", item);
        params.put("num", num);
        params.put("price", price);
        params.put("source", source);
        MobclickAgent.onEventObject(null, "pay", params);
    }
}
