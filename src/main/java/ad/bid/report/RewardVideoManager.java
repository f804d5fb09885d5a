/*
 * Loads, queues and shows rewarded video ads from the com.qq.e SDK on behalf of AdItem requests. A
 * request enters through loadAd or queueItem. If an ad already held in loadedAds has the same
 * placement id, read reflectively by findStringField, the item is parked in waitingItems;
 * otherwise loadRewardAd creates a RewardVideoAD, starts loading it and stores it by item id. SDK
 * listener callbacks move the item through loaded, cached or bid, exposed, rewarded and closed,
 * and a close or a load error resumes one waiting item. showAd reports the win, drops the ad from
 * loadedAds and plays it; currentItem and rewarded are shared between showAd and the callbacks.
 */
package ad.bid.report;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import java.lang.reflect.Field;
import java.util.Map;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.http.client.logging.LogUtil;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends BackgroundExecutor {
    /**
     * SDK ads keyed by AdItem id. An entry is added right after loadAD is called and removed when
     * the ad is shown or a load error arrives.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Items deferred because a same-placement ad was already in loadedAds. They are resumed one
     * per onADClose or load-error callback.
     */
    private final SparseArray<AdItem> waitingItems = new SparseArray<>();
    /**
     * Item most recently passed to showAd. The click, expose, reward and close callbacks notify
     * this item rather than the item the ad was loaded for.
     */
    public AdItem currentItem;
    /**
     * Reset on every showAd and set by onReward, onVideoComplete or a matching error message;
     * onADClose reads it to pick success or failure.
     */
    private boolean rewarded = false;

    /**
     * Sends a loss report for this item against loadedAds through the inherited reportLoss;
     * clearTimeout routes here.
     */
    public void reportItem(AdItem adItem) {
        reportLoss(loadedAds, adItem);
    }

    public void showAd(AdItem adItem, ViewEventHandler handler) {
        LogUtil.logInfo(
            NativeStringDecoder.decodeString(new byte[]{}, 34),
            NativeStringDecoder.decodeString(new byte[]{}, 177) + adItem.getId()
        );
        // Cleared before showing so that a reward from the previous ad cannot mark this one as
        // successful.
        this.rewarded = false;
        this.currentItem = adItem;
        RewardVideoAD ad = (RewardVideoAD)this.loadedAds.get(adItem.getId());
        if (ad != null && !ad.hasShown() && handler != null && handler.getActivity() != null) {
            // The win is reported while the ad is still in loadedAds. The entry is then removed,
            // so a later queueItem for the same placement no longer waits on it and loads a fresh
            // ad.
            this.reportWin(this.loadedAds, adItem);
            this.loadedAds.remove(this.currentItem.getId());
            ad.showAD(handler.getActivity());
        } else {
            // The reason is picked by the first failing check, in order: no stored ad, ad already
            // shown, no handler, handler without an activity.
            adItem.onFailed("",
                ad == null ? StringDecoder.decodeString(new byte[]{}, 126) : ad.hasShown() ? StringDecoder.decodeString(new byte[]{}, 89) : (handler == null ? StringDecoder.decodeString(new byte[]{}, 246) : (handler.getActivity() == null ? StringDecoder.decodeString(new byte[]{}, 219) : NativeStringDecoder.decodeString(new byte[]{}, 10))));
        }

    }

    /**
     * Creates the SDK ad with a listener bound to this item, attaches server-side verification
     * data, starts the load and registers the ad under the item id.
     */
    private void loadRewardAd(AdItem adItem) {
        if (adItem != null) {
            adItem.startLoad();
        }

        // The final copy is captured by the listener, so load-phase callbacks always address the
        // item this ad was created for, even after currentItem changes.
        final AdItem item = adItem;
        final RewardVideoAD rewardVideoAD = new RewardVideoAD(AdManager.sharedInstance().getApplication(), adItem.getPosId(), new RewardVideoADListener() {
            public void onADClick() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 63), StringDecoder.decodeString(new byte[]{}, 158));
                if (RewardVideoManager.this.currentItem != null) {
                    RewardVideoManager.this.currentItem.onClicked();
                }

            }

            public void onADLoad() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 10));
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 165), TextBuilder.build(item, builder));
                // The ad is looked up by item id. It is null here if the callback arrives before
                // loadRewardAd has stored it, and in that case the extra info is skipped. Extra
                // info is copied only when the value is a non-empty string.
                LiteAbstractAD ad = (RewardVideoAD)RewardVideoManager.this.loadedAds.get(item.getId());
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String)ad.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 109)))) {
                    item.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 239), (String)ad.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 118)));
                }

                item.onLoaded();
            }

            public void onVideoCached() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 170));
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 172), TextBuilder.build(item, builder));
                LiteAbstractAD ad = (RewardVideoAD)RewardVideoManager.this.loadedAds.get(item.getId());
                // With bidding, a cached ad must report an eCPM and then wait for the bid result:
                // onWin makes the item playable and onFail sends a loss report. Without bidding,
                // the item becomes playable as soon as the video is cached.
                if (item.isBiddingEnabled()) {
                    if (ad == null) {
                        item.onError("",
                            StringDecoder.decodeString(new byte[]{}, 93));
                    } else {
                        item.setFailWinCallback(new AdItem.AdFailWinCallback() {
                            public void onFail() {
                                LogUtil.logWarning(NativeStringDecoder.decodeString(new byte[]{}, 207),
                                    StringDecoder.decodeString(new byte[]{}, 125));
                                RewardVideoManager.this.reportLoss(RewardVideoManager.this.loadedAds, item);
                            }

                            public void onWin() {
                                LogUtil.logWarning(NativeStringDecoder.decodeString(new byte[]{}, 99),
                                    NativeStringDecoder.decodeString(new byte[]{}, 113));
                                item.onPlayable();
                            }
                        });
                        // An eCPM of -1 is treated as no price, and the item errors instead of
                        // entering the auction.
                        if (ad.getECPM() != -1) {
                            item.reportEcpm(ad.getECPM());
                        } else {
                            item.onError("",
                                NativeStringDecoder.decodeString(new byte[]{}, 140));
                        }
                    }
                } else {
                    item.onPlayable();
                }

            }

            public void onADShow() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 16));
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 98), TextBuilder.build(item, builder));
            }

            public void onADExpose() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 212));
                // Exposure, reward and close use currentItem because they happen after showAd has
                // set it.
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 62), TextBuilder.build(RewardVideoManager.this.currentItem, builder));
                if (RewardVideoManager.this.currentItem != null) {
                    RewardVideoManager.this.currentItem.onExposed();
                }

            }

            public void onReward(Map<String, Object> rewardInfo) {
                // The flag is set before the item is notified, so the close that follows counts as
                // success.
                RewardVideoManager.this.rewarded = true;
                StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 52)).append(rewardInfo.toString()).append(NativeStringDecoder.decodeString(new byte[]{}, 137));
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 139), TextBuilder.build(RewardVideoManager.this.currentItem, builder));
                if (RewardVideoManager.this.currentItem != null) {
                    RewardVideoManager.this.currentItem.onRewarded();
                }

            }

            public void onADClose() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 73), NativeStringDecoder.decodeString(new byte[]{}, 239) + RewardVideoManager.this.currentItem.getId() + NativeStringDecoder.decodeString(new byte[]{}, 171) + RewardVideoManager.this.rewarded);
                // The outcome is decided only by the rewarded flag. Without a reward the item
                // fails and a short toast is shown; onClosed follows in either case.
                if (RewardVideoManager.this.rewarded) {
                    if (RewardVideoManager.this.currentItem != null) {
                        RewardVideoManager.this.currentItem.onSuccess();
                    }
                } else {
                    if (RewardVideoManager.this.currentItem != null) {
                        RewardVideoManager.this.currentItem.onFailed("",
                            NativeStringDecoder.decodeString(new byte[]{}, 235));
                    }

                    Toast.makeText(AdManager.sharedInstance().getApplication(), StringDecoder.decodeString(new byte[]{}, 80), Toast.LENGTH_SHORT).show();
                }

                if (RewardVideoManager.this.currentItem != null) {
                    RewardVideoManager.this.currentItem.onClosed();
                }

                // SparseArray keeps its keys in ascending order, so valueAt(0) is the waiting item
                // with the lowest id, not the oldest one. For example, with ids 7 and 3 waiting,
                // id 3 resumes first.
                if (RewardVideoManager.this.waitingItems.size() > 0) {
                    AdItem nextItem = (AdItem)RewardVideoManager.this.waitingItems.valueAt(0);
                    RewardVideoManager.this.waitingItems.remove(nextItem.getId());
                    // Re-entering queueItem can park the item again if another ad with its
                    // placement is still in loadedAds.
                    RewardVideoManager.this.queueItem(nextItem);
                }

            }

            public void onError(AdError error) {
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 77), StringDecoder.decodeString(new byte[]{}, 252) + error.getErrorMsg());
                // This branch runs only for errors other than codes 4014 and 4015 that arrive
                // while the item is neither showing nor shown. Such an error counts as a load
                // failure: the item errors, its ad is dropped and one waiting item is resumed.
                if (error.getErrorCode() != 4015 && error.getErrorCode() != 4014 && item.getState() != AdItem.STATE_SHOWING && item.getState() != AdItem.STATE_SHOWN) {
                    item.onError(error.getErrorCode() + "", error.getErrorMsg());
                    RewardVideoManager.this.loadedAds.remove(item.getId());
                    if (RewardVideoManager.this.waitingItems.size() > 0) {
                        AdItem nextItem = (AdItem)RewardVideoManager.this.waitingItems.valueAt(0);
                        RewardVideoManager.this.waitingItems.remove(nextItem.getId());
                        RewardVideoManager.this.queueItem(nextItem);
                    }
                } else if (error.getErrorMsg().contains(StringDecoder.decodeString(new byte[]{}, 129))) {
                    RewardVideoManager.this.rewarded = true;
                } else if (RewardVideoManager.this.currentItem != null) {
                    RewardVideoManager.this.currentItem.onFailed(error.getErrorCode() + "", error.getErrorMsg());
                }


            }

            public void onVideoComplete() {
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 86));
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 195), TextBuilder.build(RewardVideoManager.this.currentItem, builder));
                // Finishing the video counts as rewarded even if onReward never fires.
                RewardVideoManager.this.rewarded = true;
            }
        });
        // The custom data carries the item's user info and extra data. A JSONException is only
        // printed, so whatever keys were already put are still sent.
        JSONObject customData = new JSONObject();

        try {
            customData.put(NativeStringDecoder.decodeString(new byte[]{}, 197), adItem.getUserInfo());
            customData.put(StringDecoder.decodeString(new byte[]{}, 58), adItem.getExtraData());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Throwable is caught so that a failure to set verification options only logs a notice and
        // loading still proceeds.
        try {
            rewardVideoAD.setServerSideVerificationOptions(
                (new ServerSideVerificationOptions.Builder()).setUserId(DeviceInfo.getPersistentId()).setCustomData(customData.toString()).build());
        } catch (Throwable t) {
            LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 154), StringDecoder.decodeString(new byte[]{}, 242));
        }

        // loadAD is called before the ad is stored, so queueItem calls made during the load
        // already see it and park same-placement items.
        rewardVideoAD.loadAD();
        this.loadedAds.put(adItem.getId(), rewardVideoAD);
    }

    // Returns the value of the ad's first String field, read via reflection
    private String findStringField(RewardVideoAD ad) {
        // The JVM does not specify the order of getDeclaredFields, so which String field counts as
        // first depends on the runtime. Each field is looked up again by name and made accessible
        // before it is read. The result is null if no field holds a String or if reflection fails.
        try {
            Class adClass = ad.getClass();
            Field[] fields = adClass.getDeclaredFields();
            Field[] fieldList = fields;
            int count = fields.length;

            for(int i = 0; i < count; ++i) {
                Field field = fieldList[i];
                Field declaredField = adClass.getDeclaredField(field.getName());
                declaredField.setAccessible(true);
                Object value = declaredField.get(ad);
                if (value instanceof String) {
                    return (String)value;
                }
            }
        } catch (NoSuchFieldException e) {
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 170), StringDecoder.decodeString(new byte[]{}, 182) + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 248), StringDecoder.decodeString(new byte[]{}, 73) + e.getMessage());
        }

        return null;
    }

    /**
     * Compares the item's placement id with each stored ad. Every match puts the item into
     * waitingItems under its own id, so several matches leave a single entry. For example, with an
     * ad for placement A stored, an item for A waits while an item for B loads at once.
     */
    public void queueItem(AdItem adItem) {
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 102), NativeStringDecoder.decodeString(new byte[]{}, 182) + adItem.getId());
        // On an empty map the scan is skipped and the item loads directly.
        if (this.loadedAds.size() >= 1) {
            int matchCount = 0;

            for(int i = 0; i < this.loadedAds.size(); ++i) {
                RewardVideoAD ad = (RewardVideoAD)this.loadedAds.valueAt(i);
                if (adItem.getPosId().equals(this.findStringField(ad))) {
                    LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 186), StringDecoder.decodeString(new byte[]{}, 83));
                    ++matchCount;
                    this.waitingItems.put(adItem.getId(), adItem);
                }
            }

            // Any match defers the item; loading happens only when no stored ad shares its
            // placement.
            if (matchCount != 0) {
                return;
            }

            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 0), StringDecoder.decodeString(new byte[]{}, 59));
        }

        this.loadRewardAd(adItem);
    }

    /**
     * Public load entry point; it always goes through the placement check in queueItem.
     */
    public void loadAd(AdItem adItem) {
        queueItem(adItem);
    }

    /**
     * Public show entry point, equivalent to calling showAd.
     */
    public void show(AdItem adItem, ViewEventHandler handler) {
        showAd(adItem, handler);
    }

    /**
     * A timeout sends a loss report for the item through reportItem.
     */
    public void clearTimeout(AdItem adItem) {
        reportItem(adItem);
    }
}
