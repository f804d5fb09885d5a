/*
 * Static facade over the AnalyticsHub singleton. Each method forwards its arguments unchanged to
 * one hub call, covering events, levels, payments, items, bonuses, pages and profile sign-in.
 * Calls that need a context fetch it from the AdSdkManager shared instance at call time, so they
 * depend on that manager holding one then. The class keeps no state of its own.
 */
package com.game.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import analytics.core.AnalyticsHub;
import app.ads.sdk.wrapper.AdSdkManager;

public final class GameAnalytics {
    public static void trackLevelStart(String levelId) {
        AnalyticsHub.getInstance().startLevel(levelId);
    }

    public static void trackEventWithParams(String eventName, HashMap<String, String> params) {
        AnalyticsHub.getInstance().event(AdSdkManager.getSharedInstance().getContext(), eventName, params);
    }

    public static void setPlayerLevel2(int level) {
        AnalyticsHub.getInstance().setPlayerLevel(level);
    }

    /**
     * Five-argument pay overload carrying currency and status; trackRevenue uses the
     * three-argument form.
     */
    public static void trackPayment(double amount, String currency, int quantity, double price, int status) {
        AnalyticsHub.getInstance().pay(amount, currency, quantity, price, status);
    }

    public static void trackPurchase(String itemId, int count, double price) {
        AnalyticsHub.getInstance().buy(itemId, count, price);
    }

    /**
     * Overload of profileSignIn that also passes a provider; signInProfile uses the one-argument
     * form.
     */
    public static void signInProfileWithProvider(String userId, String provider) {
        AnalyticsHub.getInstance().profileSignIn(userId, provider);
    }

    public static void trackPageStart(String pageName) {
        AnalyticsHub.getInstance().onPageStart(pageName);
    }

    public static void signOffProfile() {
        AnalyticsHub.getInstance().profileSignOff();
    }

    public static void setFirstLaunchParams(HashMap<String, String> params) {
        // Only the keys are forwarded and the values are dropped. The list order follows the
        // HashMap's iteration order, which is unspecified, and a null map throws
        // NullPointerException here.
        Set<String> keys = params.keySet();
        ArrayList<String> keyList = new ArrayList<>();
        keyList.addAll(keys);
        AnalyticsHub.getInstance().setFirstLaunchEvent(AdSdkManager.getSharedInstance().getContext(), keyList);
    }

    public static void trackBonus(double value, int count) {
        AnalyticsHub.getInstance().bonus(value, count);
    }

    /**
     * Like trackEventWithParams, but also hands an int value to eventValue.
     */
    public static void trackEventValue(String eventName, HashMap<String, String> params, int value) {
        AnalyticsHub.getInstance().eventValue(AdSdkManager.getSharedInstance().getContext(), eventName, params, value);
    }

    public static void trackLevelFail(String levelId, String reason) {
        AnalyticsHub.getInstance().failLevel(levelId, reason);
    }

    public static void trackEventWithLabel(String eventName, String label) {
        AnalyticsHub.getInstance().event(AdSdkManager.getSharedInstance().getContext(), eventName, label);
    }

    public static void trackRevenue(double amount, double price, int quantity) {
        AnalyticsHub.getInstance().pay(amount, price, quantity);
    }

    public static void trackEvent(String eventName) {
        AnalyticsHub.getInstance().event(AdSdkManager.getSharedInstance().getContext(), eventName);
    }

    public static void trackItemUse(String itemId, int count, double cost) {
        AnalyticsHub.getInstance().use(itemId, count, cost);
    }

    public static void signInProfile(String userId) {
        AnalyticsHub.getInstance().profileSignIn(userId);
    }

    public static void trackLevelFinish(String levelId, String result) {
        AnalyticsHub.getInstance().finishLevel(levelId, result);
    }

    public static void trackPageEnd(String pageName) {
        AnalyticsHub.getInstance().onPageEnd(pageName);
    }

    /**
     * Item-based bonus overload; trackBonus uses the value-and-count form.
     */
    public static void trackBonusWithItem(String itemId, int count, double value, int extra) {
        AnalyticsHub.getInstance().bonus(itemId, count, value, extra);
    }
}
