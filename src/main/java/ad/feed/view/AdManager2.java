/*
 * Connects ad load and play requests to the ad managers and routes each ad's lifecycle events back
 * to the callbacks its callers supplied. The load methods normalize the key, ask ADManager to
 * load, turn a negative result code into a ReportData, and on success keep the load callback under
 * the normalized key. requestAd keeps the play callback under the item's ad id, derives a source
 * key from the normalized key and passes the item to AdManager. The listener set up in the
 * constructor maps every AdItem event to the matching load or play callback. A callback must be
 * stored before its events arrive, or they are dropped.
 */
package ad.feed.view;

import android.text.TextUtils;

import app.http.client.logging.LogUtil;
import app.singleton.Singleton;
import app.ads.sdk.wrapper.AdSdkManager;
import ads.mediation.nativead.AdDataBase;
import app.util.format.message.MessageBuilder;
import ads.util.text.codec.strings.StringCodec;
import com.y.nativecodec.NativeStringDecoder;
import com.norlevo.NativeCore;

import java.util.HashMap;

/**
 * One shared instance is expected, obtained through getManager. Each construction adds another
 * event listener.
 */
public class AdManager2 extends Singleton {
    /**
     * Keyed by normalized key and filled by successful loads and registerLoadCallback. No shown
     * code removes entries; a later put for the same key replaces the earlier one.
     */
    private final HashMap<String, LoadCallback> loadCallbacks = new HashMap<>();
    /**
     * Keyed by normalized key and filled only by putPlayCallback. getPlayCallback reads it only
     * when the ad id has no entry in playCallbacksById.
     */
    private final HashMap<String, PlayCallback> playCallbacks = new HashMap<>();
    /**
     * Keyed by ad id and filled by requestAd and registerPlayCallback. Entries are removed on the
     * close event and by releasePlayCallback.
     */
    private final HashMap<Integer, PlayCallback> playCallbacksById = new HashMap<>();

    public AdManager2() {
        // the events of the ads loaded here go to the callbacks registered for them
        AdItem.addEventListener(new AdItem.EventListener() {
            @Override
            public void onAdEvent(AdItem item, String event, String code, String message) {
                // The ready event goes to the load callback as onLoadSuccess, not to the play
                // callback.
                if (AdItem.EVENT_READY.equals(event)) {
                    notifyAdShown(item);
                } else if (AdItem.EVENT_LOAD_FAIL.equals(event)) {
                    notifyLoadError(item, new ReportData(code, message, "", ""));
                } else if (AdItem.EVENT_SHOW.equals(event)) {
                    PlayCallback playCallback = getPlayCallback(item);
                    if (playCallback != null) {
                        playCallback.onPlayStart(item);
                    }
                } else if (AdItem.EVENT_SHOW_FAIL.equals(event)) {
                    notifyPlayError(item, new ReportData(code, message, "", ""));
                } else if (AdItem.EVENT_REWARD.equals(event)) {
                    notifyPlayDone(item);
                } else if (AdItem.EVENT_COMPLETE.equals(event)) {
                    notifyPlayEnd(item);
                } else if (AdItem.EVENT_CLOSE.equals(event)) {
                    // The close callback must run before the id entry is removed. If removal came
                    // first, getPlayCallback would fall back to the key map and could find a
                    // different callback or none.
                    onPlayClosed(item);
                    removePlayCallbackById(item);
                }
            }
        });
    }

    public static AdManager2 getManager() {
        return (AdManager2) getInstance(AdManager2.class);
    }

    /**
     * The && short-circuits, so NativeCore is not asked until SDK initialisation has finished;
     * before that the answer is always false.
     */
    public boolean isPlayEnabled(String key) {
        return AdSdkManager.getSharedInstance().isInitDone() && NativeCore.isPlayAllowed(key);
    }

    /**
     * Looks the item's key up as it is held on the item, and compares it with the normalized keys
     * the map was filled with. A null item or an empty key yields null.
     */
    private LoadCallback getLoadCallback(AdItem specs) {
        if (specs != null && !TextUtils.isEmpty(specs.getAdKey())) {
            return loadCallbacks.get(specs.getAdKey());
        }
        return null;
    }

    /**
     * The id map wins over the key map. Because the test is containsKey, an id stored with a null
     * callback (which registerPlayCallback allows) returns null without trying the key map.
     */
    private PlayCallback getPlayCallback(AdItem specs) {
        PlayCallback callback = null;
        if (null != specs) {
            if (playCallbacksById.size() > 0 && playCallbacksById.containsKey(specs.getAdId())) {
                callback = playCallbacksById.get(specs.getAdId());
            } else if (playCallbacks.size() > 0 && !TextUtils.isEmpty(specs.getAdKey())) {
                callback = playCallbacks.get(specs.getAdKey());
            }
        }
        return callback;
    }

    /**
     * Drops only the id entry; any entry for the same ad in playCallbacks stays.
     */
    private void removePlayCallbackById(AdItem specs) {
        if (null != specs && playCallbacksById.size() > 0) {
            playCallbacksById.remove(specs.getAdId());
        }
    }

    public AdItem getReadyParam(String key) {
        return ADManager.getInstance().getReadyParam(key);
    }

    /**
     * Call order: an empty key gives onLoadFailed then onLoadFinished, with no onLoadStart. A
     * failed load gives onLoadStart, onLoadFailed, onLoadFinished. A successful load gives
     * onLoadStart and onLoaded; onLoadFinished then comes only through cancelLoad.
     */
    public void loadAdWithCallback(String key, LoadCallback callback) {
        String adKey = NativeCore.normalizeKey(key);
        StringBuilder builder = new StringBuilder();
        String keyMessage = MessageBuilder.joinText(new byte[]{}, 39, builder, adKey);
        LogUtil.logInfo(StringCodec.decode(new byte[]{}, 63), keyMessage);
        // An empty normalized key never reaches ADManager.
        if (TextUtils.isEmpty(adKey)) {
            if (null != callback) {
                ReportData reportData = new ReportData(NativeStringDecoder.decode(new byte[]{}, 52),
                        StringCodec.decode(new byte[]{}, 52), "", "");
                callback.onLoadFailed(reportData);
                callback.onLoadFinished();
            }
        } else {
            if (null != callback) {
                callback.onLoadStart();
            }
            // ADManager receives the caller's raw key, not adKey, even though the callback is
            // stored under adKey.
            int rst = ADManager.getInstance().loadAD(key);
            StringBuilder builder1 = new StringBuilder();
            String resultMessage = MessageBuilder.concatNumber(new byte[]{}, 18, builder1, rst);
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 144), resultMessage);
            // Any negative result is a failure; zero and positive results count as success. Codes
            // -1 through -5 each get their own report.
            if (rst < 0) {
                ReportData reportData;
                if (rst == -1) {
                    reportData = new ReportData(NativeStringDecoder.decode(new byte[]{}, 238),
                            StringCodec.decode(new byte[]{}, 2), "", "");
                } else if (rst == -2) {
                    reportData = new ReportData(NativeStringDecoder.decode(new byte[]{}, 81),
                            StringCodec.decode(new byte[]{}, 253), "", "");
                } else if (rst == -3) {
                    reportData = new ReportData(StringCodec.decode(new byte[]{}, 72),
                            StringCodec.decode(new byte[]{}, 14), "", "");
                } else if (rst == -4) {
                    reportData = new ReportData(NativeStringDecoder.decode(new byte[]{}, 38),
                            NativeStringDecoder.decode(new byte[]{}, 222), "", "");
                } else if (rst == -5) {
                    reportData = new ReportData(StringCodec.decode(new byte[]{}, 174),
                            StringCodec.decode(new byte[]{}, 25), "", "");
                } else {
                    // Other negative codes, such as -7, get their text from errorText, and the
                    // remaining report fields are left empty.
                    reportData = new ReportData(MessageBuilder.errorText(rst, ""), "", "", "");
                }
                String jsonStr = StringCodec.decode(new byte[]{}, 41) + reportData.toJson();
                LogUtil.logInfo(StringCodec.decode(new byte[]{}, 189), jsonStr);
                // The callback is null when the call comes from preloadAd, so the failure is only
                // logged.
                if (null != callback) {
                    callback.onLoadFailed(reportData);
                    callback.onLoadFinished();
                }
            } else if (null != callback) {
                // Stored only when non-null, so that later ready and load-fail events for this key
                // can reach it.
                loadCallbacks.put(adKey, callback);
                callback.onLoaded();
            }
        }
    }

    /**
     * Failures reach only playCallback.onPlayFailed and never include an item. A play callback is
     * stored only when both the key and adItem are valid.
     */
    public void requestAd(String key, AdItem adItem, ViewEventHandler callback, PlayCallback playCallback) {
        String adKey = NativeCore.normalizeKey(key);
        StringBuilder builder = new StringBuilder();
        String keyMessage = MessageBuilder.concatText(new byte[]{}, 30, builder, adKey);
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 242), keyMessage);
        String callbackMessage = StringCodec.decode(new byte[]{}, 81) + playCallback;
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 207), callbackMessage);
        if (TextUtils.isEmpty(adKey)) {
            if (null != playCallback) {
                ReportData reportData = new ReportData(StringCodec.decode(new byte[]{}, 95),
                        StringCodec.decode(new byte[]{}, 176), "", "");
                playCallback.onPlayFailed(reportData);
            }
        } else {
            if (adItem != null) {
                if (null != playCallback) {
                    // Stored before the request goes out, so events raised while it is handled can
                    // find the callback by ad id.
                    playCallbacksById.put(adItem.getAdId(), playCallback);
                }
                //derive the source key from the normalized key and request the ad with it
                String source_key = adKey.substring(0, adKey.indexOf(NativeStringDecoder.decode(new byte[]{}, 16)));
                StringBuilder builder1 = new StringBuilder();
                String sourceKeyMessage = MessageBuilder.joinText(new byte[]{}, 142, builder1, source_key);
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 173), sourceKeyMessage);
                // The item carries the source key as its ad key and as an extra, and keeps the
                // caller's raw key separately.
                adItem.setAdKey(source_key);
                adItem.setExtra(NativeStringDecoder.decode(new byte[]{}, 35), source_key);
                adItem.setRawKey(key);
                AdManager.sharedInstance().requestAd(adItem, callback);
            } else {
                if (null != playCallback) {
                    ReportData reportData = new ReportData(NativeStringDecoder.decode(new byte[]{}, 100),
                            StringCodec.decode(new byte[]{}, 67), "", "");
                    playCallback.onPlayFailed(reportData);
                }
            }
        }
    }

    /**
     * Reached from the show-fail event. It carries an item, unlike onPlayFailed.
     */
    public void notifyPlayError(AdItem adItem, ReportData reportData) {
        PlayCallback playCallback = getPlayCallback(adItem);
        if (null != playCallback) {
            playCallback.onPlayError(adItem, reportData);
        }
    }

    /**
     * The reward event maps to onPlayReward.
     */
    public void notifyPlayDone(AdItem adItem) {
        PlayCallback playCallback = getPlayCallback(adItem);
        if (null != playCallback) {
            playCallback.onPlayReward(adItem);
        }
    }

    /**
     * Reached from the load-fail event, using the callback looked up by the item's key.
     */
    public void notifyLoadError(AdItem adItem, ReportData error) {
        LoadCallback callback = getLoadCallback(adItem);
        if (null != callback) {
            callback.onLoadError(adItem, error);
        }
    }

    /**
     * Does not remove the callback; the close branch of the listener does that afterwards.
     */
    public void onPlayClosed(AdItem adItem) {
        PlayCallback playCallback = getPlayCallback(adItem);
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 72), NativeStringDecoder.decode(new byte[]{}, 209));
        if (null != playCallback) {
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, 91), StringCodec.decode(new byte[]{}, 41));
            playCallback.onPlayClose(adItem);
        }
    }

    /**
     * The complete event maps to onPlayComplete.
     */
    public void notifyPlayEnd(AdItem adItem) {
        PlayCallback playCallback = getPlayCallback(adItem);
        if (null != playCallback) {
            playCallback.onPlayComplete(adItem);
        }
    }

    /**
     * Despite its name, this reports load success to the LoadCallback when an ad becomes ready.
     */
    public void notifyAdShown(AdItem adItem) {
        LoadCallback callback = getLoadCallback(adItem);
        if (null != callback) {
            callback.onLoadSuccess(adItem);
        }
    }

    /**
     * Same flow and call order as loadAdWithCallback, but passes the minimum width and height to
     * ADManager along with the raw key.
     */
    public void loadAd(String key, LoadCallback callback, int minWidth, int minHeight) {
        String adKey = NativeCore.normalizeKey(key);
        StringBuilder builder = new StringBuilder();
        String keyMessage = MessageBuilder.concatText(new byte[]{}, 245, builder, adKey);
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 186), keyMessage);
        if (TextUtils.isEmpty(adKey)) {
            if (null != callback) {
                ReportData reportData = new ReportData(StringCodec.decode(new byte[]{}, 84),
                        NativeStringDecoder.decode(new byte[]{}, 184), "", "");
                callback.onLoadFailed(reportData);
                callback.onLoadFinished();
            }
        } else {
            if (null != callback) {
                callback.onLoadStart();
            }
            int rst = ADManager.getInstance().loadAD(key, minWidth, minHeight);
            StringBuilder builder1 = new StringBuilder();
            String resultMessage = MessageBuilder.concatNumber(new byte[]{}, 213, builder1, rst);
            LogUtil.logInfo(StringCodec.decode(new byte[]{}, 40), resultMessage);
            if (rst < 0) {
                ReportData reportData;
                if (rst == -1) {
                    reportData = new ReportData(StringCodec.decode(new byte[]{}, 15),
                            NativeStringDecoder.decode(new byte[]{}, 186), "", "");
                } else if (rst == -2) {
                    reportData = new ReportData(StringCodec.decode(new byte[]{}, 233),
                            NativeStringDecoder.decode(new byte[]{}, 27), "", "");
                } else if (rst == -3) {
                    reportData = new ReportData(StringCodec.decode(new byte[]{}, 26),
                            StringCodec.decode(new byte[]{}, 15), "", "");
                } else if (rst == -4) {
                    reportData = new ReportData(StringCodec.decode(new byte[]{}, 14),
                            StringCodec.decode(new byte[]{}, 248), "", "");
                } else if (rst == -5) {
                    reportData = new ReportData(NativeStringDecoder.decode(new byte[]{}, 233),
                            NativeStringDecoder.decode(new byte[]{}, 164), "", "");
                } else {
                    reportData = new ReportData(MessageBuilder.errorText(rst, ""), "", "", "");
                }
                String jsonStr = StringCodec.decode(new byte[]{}, 129) + reportData.toJson();
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 6), jsonStr);
                if (null != callback) {
                    callback.onLoadFailed(reportData);
                    callback.onLoadFinished();
                }
            } else if (null != callback) {
                loadCallbacks.put(adKey, callback);
                callback.onLoaded();
            }
        }
    }

    /**
     * The logged size is that of the key map, not the id map. The callback gets onPlayStart, not
     * onPlayClose, and only the id entry is dropped. A second call for the same item can still
     * reach a callback through playCallbacks.
     */
    public void releasePlayCallback(AdItem adItem) {
        String msg = NativeStringDecoder.decode(new byte[]{}, 66) + playCallbacks.size();
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 126), msg);
        PlayCallback playCallback = getPlayCallback(adItem);
        if (null != playCallback) {
            LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 248), NativeStringDecoder.decode(new byte[]{}, 151));
            playCallback.onPlayStart(adItem);
            removePlayCallbackById(adItem);
        }
    }

    /**
     * Replaces any earlier callback for the same normalized key. A null callback is stored as
     * given, and an empty key is ignored.
     */
    public void registerLoadCallback(String key, LoadCallback callback) {
        String adKey = NativeCore.normalizeKey(key);
        if (!TextUtils.isEmpty(adKey)) {
            loadCallbacks.put(adKey, callback);
        }
    }

    /**
     * A null callback is stored as well, and it hides any key-map entry for this ad from
     * getPlayCallback.
     */
    public void registerPlayCallback(AdItem adItem, PlayCallback callback) {
        if (adItem != null) {
            playCallbacksById.put(adItem.getAdId(), callback);
        }
    }

    /**
     * A null item is ignored; any other item is handed to AdManager to close.
     */
    public void releaseAd(AdItem adItem) {
        if (adItem != null) {
            AdManager.sharedInstance().closeAdInternal(adItem);
        }
    }

    /**
     * Registers a callback used for ads whose id has no entry in playCallbacksById.
     */
    public void putPlayCallback(String key, PlayCallback callback) {
        String adKey = NativeCore.normalizeKey(key);
        if (!TextUtils.isEmpty(adKey)) {
            playCallbacks.put(adKey, callback);
        }
    }

    /**
     * With a null callback nothing is stored, so this ad's load events reach a callback only if
     * one was registered separately.
     */
    public void preloadAd(String key) {
        loadAdWithCallback(key, null);
    }

    public String sanitizeKey(String key) {
        return NativeCore.sanitizeKey(key);
    }

    /**
     * Looks the key up exactly as passed, without normalization, so it must already be the
     * normalized key. The entry stays in the map after onLoadFinished.
     */
    public void cancelLoad(String adKey) {
        LoadCallback callback = loadCallbacks.get(adKey);
        if (callback != null) {
            callback.onLoadFinished();
        }
    }


    /**
     * Passes the raw key to ADManager, as the load methods do.
     */
    public boolean isADReady(String key) {
        return ADManager.getInstance().isADReady(key);
    }

    public AdDataBase getPlayError(AdItem adItem) {
        return AdManager.sharedInstance().prepareAdHolder(adItem);
    }

    /**
     * Does nothing until SDK initialisation has finished.
     */
    public void dismissAd(String adKey) {
        if (AdSdkManager.getSharedInstance().isInitDone()) {
            NativeCore.dismissAd(adKey);
        }
    }

    public AdDataBase getLastError(String adKey) {
        return AdManager.sharedInstance().createAdSpec(adKey);
    }

    /**
     * Failures found before or during the load call arrive in onLoadFailed without an item. Later
     * event-driven outcomes arrive in onLoadSuccess or onLoadError with the item.
     */
    public interface LoadCallback {
        /** The load of the key is about to be asked of the ad manager. */
        default void onLoadStart() {
        }

        /**
         * Called when ADManager accepts the load, separately from onLoadSuccess, which waits for
         * the ready event.
         */
        void onLoaded();

        void onLoadFailed(ReportData error);

        void onLoadSuccess(AdItem adItem);

        void onLoadError(AdItem adItem, ReportData error);

        void onLoadFinished();
    }

    /**
     * onPlayFailed covers rejections inside requestAd, when no item is available. The other
     * methods are driven by the item's events, and releasePlayCallback also calls onPlayStart.
     */
    public interface PlayCallback {
        void onPlayStart(AdItem adItem);

        void onPlayError(AdItem adItem, ReportData error);

        void onPlayFailed(ReportData reportData);

        void onPlayReward(AdItem adItem);

        void onPlayClose(AdItem adItem);

        void onPlayComplete(AdItem adItem);
    }
}
