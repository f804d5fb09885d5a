package com.garrilix.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.ads.sdk.wrapper.AdSdkManager;

/**
 * Sends an event with its parameters to the analytics SDK (the same channel as
 * com.evtelin.EventTracker.sendEvent, without its device fields). Nothing is sent before the SDK
 * layer has a context.
 */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static void report(String eventId, Map<String, Object> params) {
        Context context = AdSdkManager.getSharedInstance().getContext();
        if (context == null) {
            return;
        }
        if (params != null) {
            MobclickAgent.onEventObject(context, eventId, params);
        } else {
            MobclickAgent.onEvent(context, eventId);
        }
    }
}
