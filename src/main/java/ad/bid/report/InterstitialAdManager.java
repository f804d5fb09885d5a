/*
 * Loads, prices, shows and tears down full-screen interstitial ads from the com.qq.e SDK for
 * AdItem requests. loadAd builds one UnifiedInterstitialAD per item against the current activity.
 * Its listener turns SDK events into AdItem calls: readiness or an eCPM bid, exposure, click,
 * close and reward. Each created ad is kept in ads under the item's ad id until showAd uses it or
 * the load fails. shownFlags records whether that ad actually opened, so a close is reported only
 * after a real showing. showAd has nothing to show, and notifies failure, unless loadAd ran first
 * for the same ad id.
 */
package ad.bid.report;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.StringDecryptor;

import java.util.Map;

import app.common.text.codec.strings.StringDecoder;
import ad.common.logging.format.AdLogFormatter;
import app.http.client.logging.LogUtil;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;

public class InterstitialAdManager extends BackgroundExecutor {

    /**
     * Ads created by loadAd, keyed by AdItem.getAdId(). An entry leaves when showAd runs for that
     * id or when onNoAD reports a failed load.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();

    /**
     * Per ad id, this is false once the ad is ready and true once it has opened. onADClosed reads
     * it and then deletes the key. A missing key reads as false, so an ad that closes without
     * opening never reports a close.
     */
    private final SparseBooleanArray shownFlags = new SparseBooleanArray();


    /**
     * Passes the shared ads map and the item to the inherited reportLoss. clearTimeout also routes
     * here.
     */
    public void show(final AdItem adItem) {
        reportLoss(ads, adItem);
    }

    /**
     * Shows a loaded ad in the activity held by vehData.
     */
    public void showAd(AdItem adItem, ViewEventHandler vehData) {
        LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 254));
        final UnifiedInterstitialAD interstitialAD = ads.get(adItem.getAdId());
        // Showing needs all three: a stored ad, a handler and a live activity. If any one is
        // missing, the item fails instead.
        if (interstitialAD != null && vehData != null && vehData.getActivity() != null) {
            // reportWin runs before the ad is displayed, while the entry is still in ads.
            reportWin(ads, adItem);
            interstitialAD.showFullScreenAD(vehData.getActivity());
        } else {
            adItem.notifyFailure(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 253));
        }
        // The entry is dropped on both branches, so each loaded ad can be shown here at most once.
        // A second call for the same id takes the failure branch.
        ads.remove(adItem.getAdId());
    }

    public void release(AdItem adItem) {

    }

    /**
     * Starts loading one interstitial for adItem's placement. Results arrive later through the
     * listeners attached below.
     */
    public void loadAd(final AdItem adItem) {
        LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 183), StringDecryptor.decodeString(new byte[]{}, 74) + adItem.getPlacementId() + (AdManager.sharedInstance().getCurrentActivity() == null));
        final Activity context = AdManager.sharedInstance().getCurrentActivity();

        // With no current activity, or one that is finishing, nothing is loaded and no callback on
        // adItem fires.
        if (context == null || context.isFinishing()) return;
        // A destroyed activity also skips loading, without any callback.
        if (!context.isDestroyed()) {
            final UnifiedInterstitialAD iad = new UnifiedInterstitialAD(context, adItem.getPlacementId(), new UnifiedInterstitialADListener() {

                // Shared by onADReceive (non-video ads) and onVideoCached: reports readiness or bids the eCPM
                public void onAdReady() {
                    // Resets the shown flag for a freshly ready ad, so a later close counts only
                    // if onADOpened runs after this point.
                    shownFlags.put(adItem.getAdId(), false);

                    UnifiedInterstitialAD adData = ads.get(adItem.getAdId());
                    // Non-bidding items are marked won as soon as the ad is ready, and no eCPM is
                    // read.
                    if (!adItem.isBidding()) {
                        adItem.markWon();
                        return;
                    }
                    // Bidding needs the stored ad to read its price, so with no entry in ads the
                    // item fails.
                    if (adData == null) {
                        adItem.onAdFailed("", StringDecoder.decode(new byte[]{}, 251));
                        return;
                    }
                    int ecpm = adData.getECPM();
                    // The callback is registered before the bid is reported. A later win marks the
                    // item won, and a loss calls reportLoss with the shared map.
                    adItem.setFailWinCallback(new AdItem.AdFailWinCallback() {
                        @Override
                        public void onFail() {
                            LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 244), StringDecryptor.decodeString(new byte[]{}, 16));
                            reportLoss(ads, adItem);
                        }

                        @Override
                        public void onWin() {
                            LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 35), StringDecryptor.decodeString(new byte[]{}, 52));
                            adItem.markWon();
                        }
                    });
                    // -1 counts as no price. A value such as 350 is passed on as reportEcpm(350),
                    // while -1 fails the item.
                    if (ecpm != -1) {
                        adItem.reportEcpm(ecpm);
                    } else {
                        adItem.onAdFailed("", StringDecoder.decode(new byte[]{}, 94));
                    }
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADReceive() {
                    // onReceived is reported before the stored ad is inspected, even when that ad
                    // is missing.
                    adItem.onReceived();
                    UnifiedInterstitialAD adData = ads.get(adItem.getAdId());
                    // The extra is copied onto adItem only when the SDK's extra-info map exists
                    // and holds a non-empty string under the key. Otherwise the item's extras stay
                    // untouched.
                    if (adData != null && adData.getExtraInfo() != null
                            && !TextUtils.isEmpty((String) adData.getExtraInfo().get(StringDecryptor.decodeString(new byte[]{}, 132)))) {
                        adItem.putExtra(StringDecryptor.decodeString(new byte[]{}, 186), (String) adData.getExtraInfo().get(StringDecryptor.decodeString(new byte[]{}, 227)));
                    }
                    // Ads of pattern type 2 wait for onVideoCached to call onAdReady, while any
                    // other type is ready on receipt. A missing entry reaches neither path here.
                    if (adData != null && adData.getAdPatternType() != 2) {
                        onAdReady();
                    }
                }

                @Override
                public void onVideoCached() {
                    onAdReady();
                }

                @Override
                public void onRenderFail() {
                    StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeString(new byte[]{}, 88));
                    String content = AdLogFormatter.appendAdInfo(adItem, builder);
                    LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 56), content);
                }

                @Override
                public void onNoAD(AdError adError) {
                    String content = StringDecryptor.decodeString(new byte[]{}, 185) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 69) + adError.getErrorMsg();
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 96), content);
                    // The numeric error code is passed as its decimal string; for example, code 12
                    // becomes "12".
                    adItem.onAdFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    // After a failed load the entry is gone, so showAd for this id takes its
                    // failure branch.
                    ads.remove(adItem.getAdId());

                }

                @Override
                public void onADOpened() {
                    StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeString(new byte[]{}, 72));
                    String content = AdLogFormatter.appendAdInfo(adItem, builder);
                    LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 244), content);
                    // Marks the ad as really opened, which makes onADClosed report the close.
                    shownFlags.put(adItem.getAdId(), true);
                }

                @Override
                public void onADExposure() {
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 189));
                    String content = AdLogFormatter.appendAdInfo(adItem, builder);
                    LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 181), content);
                    adItem.reportExposure();
                }

                @Override
                public void onADClicked() {
                    StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeString(new byte[]{}, 223));
                    String content = AdLogFormatter.appendAdInfo(adItem, builder);
                    LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 219), content);
                    adItem.reportClick();
                }

                @Override
                public void onADClosed() {
                    LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 14));
                    // The flag is read before it is deleted below; swapping the two would always
                    // read false.
                    if (shownFlags.get(adItem.getAdId())) {
                        adItem.reportClosed();
                    }
                    shownFlags.delete(adItem.getAdId());
                    adItem.clearState();
                    // The SDK ad is closed and destroyed only if an entry is still stored under
                    // the id. The entry itself is left in ads.
                    UnifiedInterstitialAD adData = ads.get(adItem.getAdId());
                    if (adData != null) {
                        LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 56));
                        adData.close();
                        adData.destroy();
                    }
                }

                @Override
                public void onRenderSuccess() {
                    StringBuilder builder = new StringBuilder().append(StringDecryptor.decodeString(new byte[]{}, 167));
                    String content = AdLogFormatter.appendAdInfo(adItem, builder);
                    LogUtil.logInfoMessage(StringDecryptor.decodeString(new byte[]{}, 72), content);
                }
            });
            // Video options are set on the ad before loading starts.
            configureVideo(iad);
            iad.loadFullScreenAD();
            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 113), StringDecryptor.decodeString(new byte[]{}, 183));
                }

                @Override
                public void onVideoLoading() {
                    LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 89));
                }

                @Override
                public void onVideoReady(long l) {
                    String duration = StringDecoder.decode(new byte[]{}, 191) + l;
                    LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 26), duration);
                }

                @Override
                public void onVideoStart() {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 21));
                }

                @Override
                public void onVideoPause() {
                    LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 70), StringDecryptor.decodeString(new byte[]{}, 132));
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 247));
                }

                @Override
                public void onVideoError(AdError adError) {
                    String videoError = StringDecryptor.decodeString(new byte[]{}, 164) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 26) + adError.getErrorMsg();
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 125), videoError);
                }

                @Override
                public void onVideoPageOpen() {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 23));
                }

                @Override
                public void onVideoPageClose() {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 30));
                }
            });
            // The ad is stored only after loading has started and the media listener is attached.
            // The ready and receive callbacks read it back from ads by the item's ad id.
            ads.put(adItem.getAdId(), iad);
            iad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    // If the key is absent, map.get returns null and the concatenation logs it as
                    // "null".
                    String rewardReason = StringDecryptor.decodeString(new byte[]{}, 216) + map.get(StringDecryptor.decodeString(new byte[]{}, 237));
                    LogUtil.logInfo(StringDecryptor.decodeString(new byte[]{}, 240), rewardReason);
                    //激励视频回调用于标记激励已下发
                    adItem.reportReward(1);
                }

            });
        }
    }

    /**
     * Sets muted autoplay under policy 1, no detail page, a cover image and a progress bar on the
     * given ad.
     */
    private void configureVideo(UnifiedInterstitialAD iad) {
        iad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        // Bounds the accepted video length between 5 and 60, in whatever units these SDK setters
        // take.
        iad.setMinVideoDuration(5);
        iad.setMaxVideoDuration(60);
    }

    /**
     * Delegates to showAd with the same arguments.
     */
    public void show(AdItem adItem, ViewEventHandler handler) {
        showAd(adItem, handler);
    }

    /**
     * Calls the single-argument show, so a timeout reports the item through reportLoss with the
     * shared map.
     */
    public void clearTimeout(AdItem adItem) {
        show(adItem);
    }
}
