/*
 * Holds one ad request of the mediation layer: a parameter map and an extras map filled from a map
 * or from JSON, an int id taken from a static counter or from the parameters, and a load/show
 * state that the adapters drive. Most public methods are aliases that funnel into one private step
 * (request, response, ready, fail, showFail, show, expose, click, reward, complete, closed). Each
 * step updates state, status or flags and then calls dispatch. dispatch logs the event and hands
 * it to every EventListener in one shared static list, so a single listener hears the events of
 * all items. The static report methods do the same for reports that name no item. The item's own
 * LoadListener, CloseListener and bid callback receive the load, close and bid outcomes until
 * release drops them.
 */
package ad.feed.view;

import android.text.TextUtils;

import ads.mediation.nativead.AdDataBase;
import ads.mediation.nativead.NativeAdData;
import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One ad request of the mediation layer: its parameters (a string map), its extras, its load/show
 * state and the callbacks of the adapter that serves it. The adapters report what their SDK does
 * through the event methods; many of them are other names of the same event.
 */
public class AdItem implements AdParam {
    private static final String TAG = "AdItem";

    // parameter keys; the id is read under the hub's hidden key (AdManager.findAdItem)
    public static final String KEY_ID = StringDecoder.decode(new byte[]{}, 195);
    public static final String KEY_TYPE = "type";
    public static final String KEY_ADAPTER = "adapter";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_POS_ID = "pos_id";
    public static final String KEY_AD_KEY = "ad_key";
    public static final String KEY_RAW_KEY = "raw_key";
    public static final String KEY_NATIVE_KEY = "native_key";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_STYLE = "style";
    public static final String KEY_TEMPLATE_ID = "template_id";
    public static final String KEY_TEMPLATE_TYPE = "template_type";
    public static final String KEY_LAYOUT_TYPE = "layout_type";
    public static final String KEY_DISPLAY_TYPE = "display_type";
    public static final String KEY_RENDER_TYPE = "render_type";
    public static final String KEY_BIDDING = "bidding";
    public static final String KEY_BID_FLOOR = "bid_floor";
    public static final String KEY_BID_ID = "bid_id";
    public static final String KEY_NOTIFY = "notify";
    public static final String KEY_POSITION = "position";
    public static final String KEY_AD_POSITION = "ad_position";
    public static final String KEY_TAG = "tag";
    public static final String KEY_NAME = "name";
    public static final String KEY_AD_INFO = "ad_info";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_EXTRA_DATA = "extra_data";
    public static final String KEY_TRACK_ID = "track_id";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_TARGET = "target";
    public static final String KEY_ERROR_CODE = "error_code";
    /**
     * A prefix, not a full key: getReportUrl appends the caller's key, so getReportUrl("x") reads
     * the parameter "report_url_x".
     */
    public static final String KEY_REPORT_URL = "report_url_";
    public static final String KEY_CLOSE_DELAY = "close_delay";
    public static final String KEY_BRAND = "brand";

    // status (life of the item in the mediation table)
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DONE = 1;
    public static final int STATUS_TIMEOUT = 2;
    public static final int STATUS_INVALID = 3;

    // state (load and show)
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_SHOWING = 3;
    /** The first state at which an item can no longer be shown (AdSlot2 shows an item below it). */
    public static final int isReady = STATE_SHOWING;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_CLOSED = 5;
    public static final int STATE_FAILED = -1;

    // events sent to the listeners
    public static final String EVENT_REQUEST = "request";
    public static final String EVENT_RESPONSE = "response";
    public static final String EVENT_READY = "ready";
    public static final String EVENT_LOAD_FAIL = "load_fail";
    public static final String EVENT_BID = "bid";
    public static final String EVENT_SHOW = "show";
    public static final String EVENT_EXPOSE = "expose";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_SHOW_FAIL = "show_fail";
    public static final String EVENT_REWARD = "reward";
    public static final String EVENT_COMPLETE = "complete";
    public static final String EVENT_CLOSE = "close";
    public static final String EVENT_DISLIKE = "dislike";
    public static final String EVENT_TRACK = "track";

    /**
     * Shared by all items and atomic, so items built on different threads get distinct ids
     * starting at 1. applyParams and attachTo may later overwrite an item's id.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /**
     * Registration is static, so it covers every item. The copy-on-write list lets report iterate
     * while a listener adds or removes itself during a callback.
     */
    private static final List<EventListener> LISTENERS = new CopyOnWriteArrayList<>();

    private int id;
    /**
     * Each map is guarded by synchronizing on the map itself. applyParams writes the same entries
     * to both maps, while putExtra touches extras only.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extras = new HashMap<>();
    /**
     * Volatile, so another thread reads the last written value. The flags and callbacks below are
     * plain fields.
     */
    private volatile int state = STATE_IDLE;
    private volatile int status = STATUS_NORMAL;
    private int bindState;
    /**
     * Stays at -1 until setEcpm receives a price; slotType reports it as the rank.
     */
    private int ecpm = -1;
    private int rewardState;
    private boolean rewarded;
    private boolean playing;
    private boolean clicked;
    private boolean exposed;
    /**
     * Kept as text. getErrorCode parses it with fallback 0, so a code such as "E12" reads as 0.
     */
    private String errorCode = "";
    private String errorMessage = "";
    private NativeAdData nativeAdData;
    private AdFailWinCallback bidCallback;
    private LoadListener loadListener;
    private CloseListener closeListener;

    public AdItem() {
        // Each constructed item takes the next counter value, even when its parameters replace the
        // id right after.
        this.id = NEXT_ID.getAndIncrement();
    }

    public AdItem(HashMap<String, String> params) {
        this();
        // Runs after this(), so an id in the map replaces the counter id.
        applyParams(params);
    }

    public enum AdTarget {
        /**
         * These values are only passed through report and its aliases to each listener's onReport.
         */
        CLICK, LOADED, LOADED_EXTRA, PRESENT, NO_AD, DISMISS, EXPOSE, REQUEST_SUCCESS, RENDER_SUCCESS, SHOW, CLOSE,
        CLOSE_ACK, CLOSE_END, LOAD_FAIL, LOAD_SUCCESS, AD_INVALID, AD_LOAD_FAIL, defaultTarget
    }

    public interface AdFailWinCallback {
        /**
         * setEcpm calls exactly one of the two methods for each price it receives while a callback
         * is set.
         */
        void onWin();

        void onFail();
    }

    public interface LoadListener {
        /**
         * ready and setNativeAdData call onLoaded with the native data. fail calls onFailed with
         * strings that are never null.
         */
        void onLoaded(AdDataBase adData);

        void onFailed(String code, String message);
    }

    public interface CloseListener {
        /**
         * closed calls this once for each entry into STATE_CLOSED.
         */
        void nativeClose();
    }

    /**
     * Adds nothing to CloseListener; setCloseCallback stores it as one.
     */
    public interface CloseCallback extends CloseListener {
    }

    /** Receives the events of every item, and the reports that name no item. */
    public interface EventListener {
        void onAdEvent(AdItem item, String event, String code, String message);

        /**
         * Does nothing by default, so listeners that only want item events need not override it.
         */
        default void onReport(String event, AdTarget target, String source) {
        }
    }

    public static void addEventListener(EventListener listener) {
        // The contains check (by equals) keeps one registration per listener, so a second add does
        // not double the events. A null listener is ignored.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeEventListener(EventListener listener) {
        LISTENERS.remove(listener);
    }

    // ---------------------------------------------------------------- reports without an item

    public static void report(String event, AdTarget target, String source) {
        // Logs first, then calls onReport of each registered listener on the caller's thread.
        // Unlike dispatch, it does not catch an exception thrown by a listener.
        LogUtil.logInfo(TAG, event + " " + target + " " + source);
        for (EventListener listener : LISTENERS) {
            listener.onReport(event, target, source);
        }
    }

    public static void reportTarget(String event, AdTarget target, String source) {
        // reportTarget, reportEvent, track, logTrack and reportError below all make this same
        // call. reportError passes its message in the event slot.
        report(event, target, source);
    }

    public static void reportEvent(String event, AdTarget target, String source) {
        report(event, target, source);
    }

    public static void track(String event, AdTarget target, String source) {
        report(event, target, source);
    }

    public static void logTrack(String event, AdTarget target, String source) {
        report(event, target, source);
    }

    public static void reportError(String message, AdTarget target, String source) {
        report(message, target, source);
    }

    // ---------------------------------------------------------------- parameters

    public boolean parseParams(String json) {
        // Returns false for null or empty text, for text that is not a JSON object, and when the
        // merged parameters leave type empty. For example, {"type":"banner","pos_id":12} stores
        // pos_id as "12" and returns true.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into their text form, so every value fits
                // the string map.
                map.put(key, object.optString(key));
            }
            applyParams(map);
        } catch (Exception e) {
            // String.valueOf keeps a null exception message from failing the log call.
            LogUtil.warning(TAG, String.valueOf(e.getMessage()));
            return false;
        }
        // Reads type after the merge, so a type set earlier still counts when the JSON lacks one.
        return !TextUtils.isEmpty(getType());
    }

    public void applyParams(HashMap<String, String> map) {
        // A null map leaves the item unchanged.
        if (map == null) {
            return;
        }
        synchronized (params) {
            // Merges rather than replaces, so keys absent from map keep their old values in both
            // maps.
            params.putAll(map);
        }
        synchronized (extras) {
            extras.putAll(map);
        }
        // Id override: a value such as " 42 " is trimmed and becomes id 42. A non-number such as
        // "abc" is ignored and the old id stays.
        String value = map.get(KEY_ID);
        if (!TextUtils.isEmpty(value)) {
            try {
                id = Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** Takes the parameters and extras of the given item (the same request, seen again). */
    public void update(AdItem other) {
        // Skipping self avoids merging a map into itself.
        if (other == null || other == this) {
            return;
        }
        // Goes through applyParams, so the other item's params also land in this item's extras and
        // may carry an id. The other item's extras are then merged on top, so for a shared key the
        // extra wins in extras.
        applyParams(other.getParams());
        synchronized (extras) {
            extras.putAll(other.getExtras());
        }
    }

    /** Makes this (cached) item stand for the given request. */
    public void attachTo(AdItem other) {
        if (other == null || other == this) {
            return;
        }
        update(other);
        // Set after update, so the id equals other.id even when other's params carry no id key or
        // a different one.
        id = other.id;
    }

    public HashMap<String, String> getParams() {
        synchronized (params) {
            // Returns a copy: changing it does not touch the item, and the caller needs no lock.
            return new HashMap<>(params);
        }
    }

    public String getParam(String key) {
        synchronized (params) {
            String value = params.get(key);
            // Never null: a missing key, or one mapped to null, gives "", which callers test with
            // TextUtils.isEmpty.
            return value == null ? "" : value;
        }
    }

    public int getParamInt(String key) {
        // A missing or non-numeric value gives 0.
        return toInt(getParam(key), 0);
    }

    public void setParam(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
    }

    public void putParam(String key, String value) {
        setParam(key, value);
    }

    public String getValue(String key) {
        // getValue, getConfigValue, getIntOption, putTrackParam, putTrackingValue and getMessage
        // are other names for the param accessors. All of them use params, not extras.
        return getParam(key);
    }

    public String getConfigValue(String key) {
        return getParam(key);
    }

    public int getIntOption(String key) {
        return getParamInt(key);
    }

    public void putTrackParam(String key, String value) {
        setParam(key, value);
    }

    public void putTrackingValue(String key, String value) {
        setParam(key, value);
    }

    public String getMessage(String key) {
        return getParam(key);
    }

    public String getReportUrl(String key) {
        return getParam(KEY_REPORT_URL + key);
    }

    public String getTrackKey(String key) {
        // The same lookup as getReportUrl, under the report_url_ prefix.
        return getReportUrl(key);
    }

    public HashMap<String, String> getExtras() {
        synchronized (extras) {
            // Copy taken under the extras lock, as in getParams.
            return new HashMap<>(extras);
        }
    }

    public HashMap<String, String> getExtra() {
        return getExtras();
    }

    public HashMap<String, String> getExtraParams() {
        return getExtras();
    }

    public String getExtra(String key) {
        synchronized (extras) {
            // Never returns null. A key missing in extras, or mapped to null there, falls back to
            // getParam, which gives "". The extras lock is held while getParam takes the params
            // lock.
            String value = extras.get(key);
            if (value == null) {
                value = getParam(key);
            }
            return value;
        }
    }

    public String getExtraParam(String key) {
        return getExtra(key);
    }

    public void putExtra(String key, String value) {
        // Writes extras only, so getParam never sees the value, while getExtra does.
        synchronized (extras) {
            extras.put(key, value);
        }
    }

    public void setExtra(String key, String value) {
        putExtra(key, value);
    }

    public void setExtraParam(String key, String value) {
        putExtra(key, value);
    }

    // ---------------------------------------------------------------- identity

    public int getId() {
        // getAdId, getKey, getCacheKey, getSlotId, getSlotKey, getIndex and getItemId all return
        // this same id.
        return id;
    }

    public int getAdId() {
        return id;
    }

    public int getKey() {
        return id;
    }

    public int getCacheKey() {
        return id;
    }

    public int getSlotId() {
        return id;
    }

    public int getSlotKey() {
        return id;
    }

    public int getIndex() {
        return id;
    }

    public int getItemId() {
        return id;
    }

    public String getType() {
        // An empty type here is what makes parseParams return false.
        return getParam(KEY_TYPE);
    }

    public String getAdType() {
        return getType();
    }

    public String getLabel() {
        return getAdapterName();
    }

    public String getAdapterName() {
        return getParam(KEY_ADAPTER);
    }

    public String getName() {
        // Falls back to the adapter name when no name parameter is set or it is empty.
        String name = getParam(KEY_NAME);
        return TextUtils.isEmpty(name) ? getAdapterName() : name;
    }

    public String layoutName() {
        return getParam(KEY_LAYOUT);
    }

    public String getPosId() {
        return getParam(KEY_POS_ID);
    }

    public String getPositionId() {
        return getPosId();
    }

    public String getPlacementId() {
        return getPosId();
    }

    public String getRequestId() {
        return getPosId();
    }

    public String getSlot() {
        return getPosId();
    }

    public String getCodeId() {
        return getPosId();
    }

    public String getAdKey() {
        return getParam(KEY_AD_KEY);
    }

    public void setAdKey(String key) {
        setParam(KEY_AD_KEY, key);
    }

    public void setRawKey(String key) {
        setParam(KEY_RAW_KEY, key);
    }

    public void setNativeKey(String key) {
        setParam(KEY_NATIVE_KEY, key);
    }

    public void setPlacement(String placement) {
        setParam(KEY_PLACEMENT, placement);
    }

    public String getTag() {
        String tag = getParam(KEY_TAG);
        // Falls back to the ad_key parameter when tag is empty.
        return TextUtils.isEmpty(tag) ? getAdKey() : tag;
    }

    public int getPosition() {
        return getParamInt(KEY_POSITION);
    }

    public String getAdPosition() {
        return getParam(KEY_AD_POSITION);
    }

    public String getBrand() {
        String brand = getParam(KEY_BRAND);
        // Falls back to the device brand from Build.BRAND. String.valueOf turns a null brand into
        // "null".
        return TextUtils.isEmpty(brand) ? String.valueOf(android.os.Build.BRAND) : brand;
    }

    public String getStyle() {
        return getParam(KEY_STYLE);
    }

    public int getTemplateId() {
        return getParamInt(KEY_TEMPLATE_ID);
    }

    public int getTemplateType() {
        return getParamInt(KEY_TEMPLATE_TYPE);
    }

    public int getLayoutType() {
        return getParamInt(KEY_LAYOUT_TYPE);
    }

    public String getDisplayType() {
        return getParam(KEY_DISPLAY_TYPE);
    }

    public String getRenderType() {
        return getParam(KEY_RENDER_TYPE);
    }

    public String getBidId() {
        return getParam(KEY_BID_ID);
    }

    public String getAdInfo() {
        return getParam(KEY_AD_INFO);
    }

    public String getUserInfo() {
        return getParam(KEY_USER_INFO);
    }

    public String getExtraData() {
        return getParam(KEY_EXTRA_DATA);
    }

    public int getTrackId() {
        // A missing or non-numeric track id gives -1 here, unlike the 0 of getParamInt.
        // getTrackingId returns the raw text.
        return toInt(getParam(KEY_TRACK_ID), -1);
    }

    public String getTrackingId() {
        return getParam(KEY_TRACK_ID);
    }

    public String getSource() {
        String source = getParam(KEY_SOURCE);
        // An empty source parameter falls back to pos_id, and getTarget below does the same.
        return TextUtils.isEmpty(source) ? getPosId() : source;
    }

    public String getTarget() {
        String target = getParam(KEY_TARGET);
        return TextUtils.isEmpty(target) ? getPosId() : target;
    }

    public String getTrackSource() {
        return getSource();
    }

    public boolean isBidding() {
        String value = getParam(KEY_BIDDING);
        // Only "1" or "true" in any case turn bidding on. A missing value, "yes" or "0" leave it
        // off.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public boolean isBiddingEnabled() {
        return isBidding();
    }

    public boolean isNotifyEnabled() {
        String value = getParam(KEY_NOTIFY);
        // On by default: a missing or empty value, or anything other than "0" or "false" in any
        // case, counts as enabled. For example, "no" still gives true.
        return !"0".equals(value) && !"false".equalsIgnoreCase(value);
    }

    // ---------------------------------------------------------------- state

    public int getState() {
        return state;
    }

    public int getLoadState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public void setBindState(int bindState) {
        // Only stored and returned here; no step in this class reads it.
        this.bindState = bindState;
    }

    public int getBindState() {
        return bindState;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void markPlaying() {
        // onConsumed also sets this flag. clearPlaying and closed clear it.
        playing = true;
    }

    public void clearPlaying() {
        playing = false;
    }

    public void markDiscarded() {
        // isAdReady is false from here on, until a new request resets status to NORMAL.
        status = STATUS_INVALID;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getRewardState() {
        return rewardState;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public int getErrorCode() {
        // Parsed on each call from the stored text, with fallback 0.
        return toInt(errorCode, 0);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // ---------------------------------------------------------------- callbacks

    public void setBidCallback(AdFailWinCallback callback) {
        // setBiddingListener, setCallback, setFailWinCallback and setWinCallback all store here. A
        // callback set after setEcpm hears nothing until the next price. release clears it.
        this.bidCallback = callback;
    }

    public void setBiddingListener(AdFailWinCallback callback) {
        setBidCallback(callback);
    }

    public void setCallback(AdFailWinCallback callback) {
        setBidCallback(callback);
    }

    public void setFailWinCallback(AdFailWinCallback callback) {
        setBidCallback(callback);
    }

    public void setWinCallback(AdFailWinCallback callback) {
        setBidCallback(callback);
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void setCloseCallback(CloseCallback callback) {
        setCloseListener(callback);
    }

    // ---------------------------------------------------------------- request

    private void request() {
        // A second request while LOADING does nothing and sends no event. From any other state,
        // including READY, FAILED or CLOSED, it starts over: status goes back to NORMAL and the
        // last error is cleared. The exposed, clicked and rewarded flags stay as they are; reset
        // clears those.
        if (state == STATE_LOADING) {
            return;
        }
        state = STATE_LOADING;
        status = STATUS_NORMAL;
        errorCode = "";
        errorMessage = "";
        dispatch(EVENT_REQUEST, "", "");
    }

    public void markRequested() {
        request();
    }

    public void markLoading() {
        request();
    }

    public void beginLoad() {
        request();
    }

    public void startLoad() {
        request();
    }

    private void response() {
        // Only sends the response event; state stays as it is, so an answer from the SDK alone
        // does not make the item ready.
        dispatch(EVENT_RESPONSE, "", "");
    }

    public void notifyResponse() {
        response();
    }

    public void onRequestReturned() {
        response();
    }

    public void onAdReceived() {
        response();
    }

    public void onReceived() {
        response();
    }

    public void onAdRender() {
        response();
    }

    /** The SDK's answer came (its data is made into the ad's native data next, which makes it ready). */
    public void onDataLoaded() {
        response();
    }

    // ---------------------------------------------------------------- ready

    private void ready() {
        // A repeated ready while READY returns early, so the listener and the ready event fire
        // once per entry into READY. Any other state, including FAILED, SHOWING or CLOSED, moves
        // to READY.
        if (state == STATE_READY) {
            return;
        }
        state = STATE_READY;
        // the item's own listener keeps the ad's data before the others hear it is ready
        LoadListener listener = loadListener;
        // Without native data the listener is not called here; setNativeAdData calls it when the
        // data comes later.
        if (listener != null && nativeAdData != null) {
            listener.onLoaded(nativeAdData);
        }
        dispatch(EVENT_READY, "", "");
    }

    public void notifyLoadSuccess() {
        ready();
    }

    public void notifyLoaded() {
        ready();
    }

    public void notifyReady() {
        ready();
    }

    public void onAdReady() {
        ready();
    }

    public void onAdLoaded() {
        ready();
    }

    public void onLoaded() {
        ready();
    }

    public void onLoadSuccess() {
        ready();
    }

    public void onPlayable() {
        ready();
    }


    public void markWon() {
        // A won bid is handled like a load: it runs ready, with the same once-per-READY rule.
        ready();
    }

    public void reportWin() {
        ready();
    }

    /** The native ad data made from the SDK's ad: the item is ready with it. */
    public void setNativeAdData(NativeAdData data) {
        // Three cases. With data, the item already READY and a load listener set, the data goes
        // straight to the listener and no second ready event is sent. With data in any other case,
        // ready runs, and it does nothing when the item is already READY. A null only clears the
        // stored data.
        this.nativeAdData = data;
        if (data != null && state == STATE_READY && loadListener != null) {
            // ready was reported with the SDK's load (once): the item's own listener takes the data
            loadListener.onLoaded(data);
        } else if (data != null) {
            ready();
        }
    }

    public void deliverNativeAd(NativeAdData data) {
        setNativeAdData(data);
    }

    public void onAdReady(NativeAdData data) {
        setNativeAdData(data);
    }

    public void onNativeAdReady(NativeAdData data) {
        setNativeAdData(data);
    }

    public void showAd(NativeAdData data) {
        setNativeAdData(data);
    }

    // ---------------------------------------------------------------- bidding

    /** The SDK's price for this ad: the bid is won when it reaches the floor of the request. */
    public void setEcpm(int price) {
        ecpm = price;
        // Listeners hear the bid before the callback decides. With bid_floor "50", a price of 60
        // calls onWin and 40 calls onFail. With no floor parameter the floor reads as 0, so any
        // price from 0 wins and -1 fails. Each call decides again, so the callback can hear
        // several outcomes.
        dispatch(EVENT_BID, String.valueOf(price), "");
        AdFailWinCallback callback = bidCallback;
        if (callback == null) {
            return;
        }
        if (price >= 0 && price >= getParamInt(KEY_BID_FLOOR)) {
            callback.onWin();
        } else {
            callback.onFail();
        }
    }

    public void reportEcpm(int price) {
        setEcpm(price);
    }

    public void reportBidPrice(int price) {
        setEcpm(price);
    }

    public void reportBidEcpm(int price) {
        setEcpm(price);
    }

    public void submitBid(int price) {
        setEcpm(price);
    }

    public void setPrice(int price) {
        setEcpm(price);
    }

    // ---------------------------------------------------------------- failure

    private void fail(String code, String message) {
        // Nulls become "". Once the item is SHOWING, SHOWN or CLOSED, a failure is treated as a
        // show failure and the load listener is not told. Before that it is a load failure: state
        // FAILED, the load_fail event, then onFailed.
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
        if (state >= STATE_SHOWING) {
            showFail(code, message);
            return;
        }
        state = STATE_FAILED;
        dispatch(EVENT_LOAD_FAIL, errorCode, errorMessage);
        LoadListener listener = loadListener;
        if (listener != null) {
            listener.onFailed(errorCode, errorMessage);
        }
    }

    private void showFail(String code, String message) {
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
        // Sets state FAILED and status DONE together, so isAdReady turns false. No load or close
        // listener is called.
        state = STATE_FAILED;
        status = STATUS_DONE;
        dispatch(EVENT_SHOW_FAIL, errorCode, errorMessage);
    }

    public void notifyError(String code, String message) {
        // All the load-failure aliases here route to fail. The four-argument overloads pass on
        // only the code and message.
        fail(code, message);
    }

    public void notifyFail(String code, String message) {
        fail(code, message);
    }

    public void notifyFailure(String code, String message) {
        fail(code, message);
    }

    public void notifyLoadFailed(String code, String message) {
        fail(code, message);
    }

    public void notifyBidFail(String code, String message) {
        fail(code, message);
    }

    public void onAdFailed(String code, String message) {
        fail(code, message);
    }

    public void onAdLoadFailed(String code, String message) {
        fail(code, message);
    }

    public void onLoadFailed(String code, String message) {
        fail(code, message);
    }

    public void onError(String code, String message) {
        fail(code, message);
    }

    public void onFailed(String code, String message) {
        fail(code, message);
    }

    public void onAdError(String code, String message) {
        fail(code, message);
    }

    public void reportError(String code, String message) {
        fail(code, message);
    }

    public void reportError(String code, String message, String extra1, String extra2) {
        fail(code, message);
    }

    public void reportFailure(String code, String message, String extra1, String extra2) {
        fail(code, message);
    }

    public void reportFailure(String code, String message) {
        fail(code, message);
    }

    public void reportLoadError(String code, String message) {
        fail(code, message);
    }

    public void loadFailed(String code, String message) {
        fail(code, message);
    }

    public void setError(String code, String message) {
        fail(code, message);
    }

    public void setLoadError(String code, String message) {
        fail(code, message);
    }

    public void notifyShowError(String code, String message) {
        // The show-failure aliases skip fail's state check, so they always record a show failure,
        // even before the item was shown.
        showFail(code, message);
    }

    public void notifyShowFailed(String code, String message) {
        showFail(code, message);
    }

    public void onShowFailed(String code, String message) {
        showFail(code, message);
    }

    public void openFailed(String code, String message) {
        showFail(code, message);
    }

    public void reportVideoError(String code, String message) {
        showFail(code, message);
    }

    public void resetState() {
        // Clears only the stored error text; state and status stay. reportData returns null
        // afterwards.
        errorCode = "";
        errorMessage = "";
    }

    public void clearErrors() {
        resetState();
    }

    public void clearState() {
        resetState();
    }

    // ---------------------------------------------------------------- show

    private void show() {
        // Ignored while SHOWING or SHOWN. It is allowed again from CLOSED, so an item shown after
        // a close sends a new show event. From IDLE, LOADING, READY or FAILED it moves to SHOWING.
        if (state >= STATE_SHOWING && state != STATE_CLOSED) {
            return;
        }
        state = STATE_SHOWING;
        dispatch(EVENT_SHOW, "", "");
    }

    private void expose() {
        // show runs first, so listeners hear show before expose. For a READY item, the first
        // exposure sends show, then expose, and ends at SHOWN. A second call finds SHOWN and
        // exposed set and sends nothing, until reset clears the flag.
        show();
        if (exposed) {
            return;
        }
        exposed = true;
        state = STATE_SHOWN;
        dispatch(EVENT_EXPOSE, "", "");
    }

    public void notifyPresent() {
        show();
    }

    public void notifyShown() {
        show();
    }

    public void notifyShowStart() {
        show();
    }

    public void onVideoStart() {
        show();
    }

    public void onVideoStarted() {
        show();
    }

    public void onPlayStarted() {
        show();
    }

    public void notifyExposure() {
        expose();
    }

    public void onAdExposed() {
        expose();
    }

    public void onAdExposure() {
        expose();
    }

    public void onExposed() {
        expose();
    }

    public void onExposure() {
        expose();
    }

    public void reportExposure() {
        expose();
    }

    public void reportShow() {
        expose();
    }

    public void trackSuccess() {
        expose();
    }

    private void click() {
        // Not deduplicated: each call sends another click event. The flag only records that at
        // least one click happened.
        clicked = true;
        dispatch(EVENT_CLICK, "", "");
    }

    public boolean isClicked() {
        return clicked;
    }

    public void notifyClick() {
        click();
    }

    public void notifyClicked() {
        click();
    }

    public void onAdClicked() {
        click();
    }

    public void onClick() {
        click();
    }

    public void onClicked() {
        click();
    }

    public void markClicked() {
        click();
    }

    public void recordClick() {
        click();
    }

    public void reportClick() {
        click();
    }

    public void handleDislike() {
        // The dislike event goes out first, then closed runs with its close event and close
        // listener.
        dispatch(EVENT_DISLIKE, "", "");
        closed();
    }

    // ---------------------------------------------------------------- reward and end of play

    private void reward() {
        // Fires once until reset or setRewardVerified(false) clears the flag.
        if (rewarded) {
            return;
        }
        rewarded = true;
        dispatch(EVENT_REWARD, "", "");
    }

    public void onRewarded() {
        reward();
    }

    public void onRewardVerified() {
        reward();
    }

    public void setRewardVerified(boolean verified) {
        if (verified) {
            reward();
        } else {
            // Clears the flag without any event, so the next verified reward fires again.
            rewarded = false;
        }
    }

    public void reportReward(int amount) {
        reward();
    }

    public void setRewardState(int rewardState) {
        // Only stored and returned; no step here reads it.
        this.rewardState = rewardState;
    }

    private void complete() {
        // No state change and no deduplication; each call sends complete.
        dispatch(EVENT_COMPLETE, "", "");
    }

    public void onAdComplete() {
        complete();
    }

    /** The play ended well: the reward (if any) is due, then the close. */
    public void onSuccess() {
        // Runs in this order: reward (skipped if already rewarded), complete, then closed. So
        // after onRewarded, onSuccess still sends only one reward event.
        reward();
        complete();
        closed();
    }

    public void reportWinOnDismiss() {
        // Sends only complete; it neither closes the item nor changes its state.
        complete();
    }

    // ---------------------------------------------------------------- close and release

    private void closed() {
        // Runs once per entry into CLOSED. Because show accepts CLOSED, an item that is shown
        // again and closed again fires the close event and the listener again.
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        status = STATUS_DONE;
        playing = false;
        // The close event reaches the global listeners before the item's own close listener is
        // called.
        dispatch(EVENT_CLOSE, "", "");
        CloseListener listener = closeListener;
        if (listener != null) {
            listener.nativeClose();
        }
    }

    public void notifyClosed() {
        closed();
    }

    public void notifyDismissed() {
        closed();
    }

    public void notifyShowEnd() {
        closed();
    }

    public void notifyFinished() {
        closed();
    }

    public void onAdClosed() {
        closed();
    }

    public void onClosed() {
        closed();
    }

    public void onPageClosed() {
        closed();
    }

    public void onPageDismissed() {
        closed();
    }

    public void onAdOpenedClosed() {
        closed();
    }

    public void reportClosed() {
        closed();
    }

    public void finishClose() {
        closed();
    }

    public void close() {
        closed();
    }

    /** Ready to be shown again: the flags of the last show are cleared. */
    public void reset() {
        // State, status and ecpm are kept. Only a new request brings status back to NORMAL after a
        // close.
        clicked = false;
        exposed = false;
        rewarded = false;
        resetState();
    }

    public void resetView() {
        reset();
    }

    /** The SDK's ad is gone: callbacks and data are dropped and the item can be cleared. */
    public void release() {
        // Sets status DONE but leaves state as it is. Events from this item still reach the global
        // listeners after release; only its own listeners and data are dropped.
        status = STATUS_DONE;
        nativeAdData = null;
        bidCallback = null;
        loadListener = null;
        closeListener = null;
    }

    public void dispose() {
        release();
    }

    public void recycle() {
        release();
    }

    // ---------------------------------------------------------------- tracking

    public void trackEvent(String event, String code, String message, String extra) {
        // The event name travels in the code slot. Code, message and extra are joined with spaces,
        // and a null part prints as "null".
        dispatch(EVENT_TRACK, event, code + " " + message + " " + extra);
    }

    public void trackError(String code, String message, String extra1, String extra2) {
        // Overwrites the stored error without changing state or status, so reportData returns it
        // later.
        errorCode = code == null ? "" : code;
        errorMessage = message == null ? "" : message;
        dispatch(EVENT_TRACK, errorCode, errorMessage);
    }

    public void track(String event, String value) {
        dispatch(EVENT_TRACK, event, value);
    }

    private void dispatch(String event, String code, String message) {
        // The log line uses toString, which reads both maps under their locks.
        LogUtil.logInfo(TAG, event + " " + this);
        // Iterates a fresh copy of the list. Each listener is wrapped in try/catch of Throwable,
        // so a listener that throws is logged and the rest still hear the event. All calls run on
        // the caller's thread.
        for (EventListener listener : new ArrayList<>(LISTENERS)) {
            try {
                listener.onAdEvent(this, event, code, message);
            } catch (Throwable t) {
                LogUtil.warningWithThrowable(TAG, event, t);
            }
        }
    }

    private static int toInt(String value, int fallback) {
        // Trims before parsing, so " 12 " gives 12. "12.5", "abc" and values beyond int range such
        // as "99999999999" give the fallback.
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- names the native ad cache and reports use

    /** Report kinds of the ad report helper (ReportHelper.eventName). */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;

    /**
     * mediaType reads the first key and updateMute writes the second, both in params.
     */
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_MUTE = "mute";

    public int slotId() {
        return getSlotId();
    }

    /** The rank of the ad among cached ones of the same unit: its eCPM. */
    public int slotType() {
        // -1 until setEcpm receives a price.
        return getEcpm();
    }

    public String typeId() {
        return getType();
    }

    public String sourceId() {
        return getSource();
    }

    public int statusCode() {
        return getStatus();
    }

    /** The key the ad was loaded for; requests showing it take it as their tag. */
    public String url() {
        String key = getAdKey();
        // Gives "" when no ad_key parameter was set.
        return key == null ? "" : key;
    }

    public String placement() {
        return getPlacementId();
    }

    public int priority() {
        // The position parameter, 0 when missing or not a number.
        return getPosition();
    }

    /** 1 for a video ad. */
    public int mediaType() {
        // 0 when the parameter is missing or not a number.
        return getParamInt(KEY_MEDIA_TYPE);
    }

    /** Loaded and not yet shown, closed, timed out or failed. */
    public boolean isAdReady() {
        // Both checks are needed. A READY item that was discarded has status INVALID, and one that
        // failed to show has state FAILED; either gives false.
        return state == STATE_READY && status == STATUS_NORMAL;
    }

    /** Keeps the mute state (1 muted, 0 not) with the ad for its player. */
    public void updateMute(int mute) {
        // Stored as the text "1" or "0" in params, readable with getParamInt(KEY_MUTE).
        setParam(KEY_MUTE, String.valueOf(mute));
    }

    /** The surface (the scene key) the ad is shown in. */
    public void attachSurface(String surface) {
        // Writes the placement parameter. getPlacementId does not read it: that method returns
        // pos_id.
        setPlacement(surface);
    }

    public HashMap<String, String> extras() {
        return getExtras();
    }

    /** The network the ad comes from, as the card notes it. */
    public String note() {
        return getAdapterName();
    }

    public void addHeader(String key, String value) {
        // Writes extras only, like putExtra.
        putExtra(key, value);
    }

    /** The event, page and scene ids of the last error reported for this ad, or null. */
    public ReportData reportData() {
        // Null only when both code and message are empty. A code such as "3001" with an empty
        // message still yields data.
        if (TextUtils.isEmpty(errorCode) && TextUtils.isEmpty(errorMessage)) {
            return null;
        }
        // Built from the stored code, pos_id, ad_key and message, in that order.
        return new ReportData(errorCode, getPlacementId(), getAdKey(), errorMessage);
    }

    public void onExpose() {
        // onExpose, onClose and onShown reach expose, closed and show through the public aliases,
        // with the same once rules.
        onExposure();
    }

    public void onClose() {
        close();
    }

    public void onShown() {
        notifyShown();
    }

    /** The ad was taken out of the cache to be shown. */
    public void onConsumed() {
        // Only sets playing; state stays READY, so isAdReady stays true until a show, failure or
        // close.
        markPlaying();
    }

    @Override
    public String toString() {
        // Builds the text used by each dispatch log line; it reads params under their lock.
        return "AdItem{id=" + id + ", type=" + getType() + ", adapter=" + getAdapterName() + ", pos=" + getPosId()
                + ", state=" + state + ", status=" + status + "}";
    }
}
