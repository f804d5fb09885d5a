/*
 * Drives interstitial ads through UnifiedInterstitialAD, keeping one ad per AdItem id in a shared
 * map. loadAd builds the ad on the current activity, applies video settings and starts loading,
 * and SDK callbacks then pass receive, failure, exposure, click and close events to the AdItem.
 * After rendering, a bidding item reports its eCPM and waits for a win or fail callback, while a
 * non-bidding item becomes ready at once. show takes the stored ad out of the map and reports a
 * win before displaying it, while release and clearTimeout report a loss through the inherited
 * reportLoss.
 */
package ad.bid.report;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;

import app.storage.common.util.ByteStringDecoder;
import app.util.text.builder.TextBuilder;
import app.config2.AppConfig;
import app.http.client.logging.LogUtil;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;

public class InterstitialAdController extends BidResultReporter {

    /**
     * Ads keyed by AdItem id; an entry is added at the end of loadAd and removed by onNoAD or
     * show, and close and the render callback look ads up here.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    // true once the ad has been opened, false after it was rendered but not yet opened
    private final SparseArray<Boolean> openedFlags = new SparseArray<>();

    /**
     * Applies a default VideoOption and attaches a media listener whose callbacks only log and
     * never touch the AdItem.
     */
    private void configureVideo(UnifiedInterstitialAD unifiedInterstitialAD) {
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[] {}, 130),
                ByteStringDecoder.decodeString(new byte[] {}, 176));
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        unifiedInterstitialAD.setVideoOption(videoOption);
        // Caps the video duration at 10 for every interstitial this controller loads.
        unifiedInterstitialAD.setMaxVideoDuration(10);
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[] {}, 191),
                        NativeStringDecoder.decode(new byte[] {}, 115));
            }

            @Override
            public void onVideoError(AdError adError) {
                String msg = ByteStringDecoder.decodeString(new byte[] {}, 74)
                        + adError.getErrorCode() + NativeStringDecoder.decode(new byte[] {}, 184)
                        + adError.getErrorMsg();
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[] {}, 64), msg);
            }

            @Override
            public void onVideoInit() {
                LogUtil.logInfo(ByteStringDecoder.decodeString(new byte[] {}, 182),
                        NativeStringDecoder.decode(new byte[] {}, 203));
            }

            @Override
            public void onVideoLoading() {
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[] {}, 83),
                        ByteStringDecoder.decodeString(new byte[] {}, 33));
            }

            @Override
            public void onVideoPageClose() {
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[] {}, 220),
                        ByteStringDecoder.decodeString(new byte[] {}, 159));
            }

            @Override
            public void onVideoPageOpen() {
                LogUtil.logInfo(ByteStringDecoder.decodeString(new byte[] {}, 190),
                        ByteStringDecoder.decodeString(new byte[] {}, 96));
            }

            @Override
            public void onVideoPause() {
                LogUtil.logInfo(ByteStringDecoder.decodeString(new byte[] {}, 15),
                        ByteStringDecoder.decodeString(new byte[] {}, 3));
            }

            @Override
            public void onVideoReady(long l) {
                String msg = ByteStringDecoder.decodeString(new byte[] {}, 176) + l;
                LogUtil.logInfo(ByteStringDecoder.decodeString(new byte[] {}, 2), msg);
            }

            @Override
            public void onVideoStart() {
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[] {}, 81),
                        ByteStringDecoder.decodeString(new byte[] {}, 211));
            }
        });
    }

    /**
     * Hands the whole ad map and the item to the inherited reportLoss, which picks the relevant
     * entry.
     */
    public void release(AdItem adItem) {
        reportLoss(ads, adItem);
    }

    /**
     * Needs a stored ad for the item and a handler with a non-null activity; if any of the three
     * is missing, the item gets onShowFailed with an empty code instead.
     */
    public void show(AdItem item, ViewEventHandler handler) {
        UnifiedInterstitialAD unifiedInterstitialAD = ads.get(item.getId());
        if (unifiedInterstitialAD != null && handler != null &&
                handler.getActivity() != null) {
            // The win is reported before the SDK show call.
            reportWin(ads, item);
            unifiedInterstitialAD.show(handler.getActivity());
        } else {
            item.onShowFailed("", NativeStringDecoder.decode(new byte[] {}, 84));
        }
        // The entry is dropped on both branches, so a second show for the same id fails, and a
        // later onADClosed for this item finds no ad in the map and skips its close and destroy
        // step.
        ads.remove(item.getId());
    }

    /**
     * Does nothing unless AppConfig reports isProxyEnabled, or when the ad was already removed by
     * show or onNoAD.
     */
    public void close(AdItem item) {
        if (AppConfig.getInstance().isProxyEnabled()) {
            UnifiedInterstitialAD unifiedInterstitialAD = ads.get(item.getId());
            if (unifiedInterstitialAD != null) {
                unifiedInterstitialAD.close();
            }
        }
    }

    public void loadAd(AdItem adItem) {
        LogUtil.logInfoMessage(ByteStringDecoder.decodeString(new byte[] {}, 18),
                ByteStringDecoder.decodeString(new byte[] {}, 111) + adItem.getPlacementId()
                        + (AdManager.sharedInstance().getCurrentActivity() == null));
        Activity activity = AdManager.sharedInstance().getCurrentActivity();
        // Returns without notifying the AdItem, so a missing, finishing or destroyed activity
        // leaves the item with no load result at all.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }

        // Every callback below refers to the captured adItem and uses its id as the key into ads
        // and openedFlags.
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(activity,
                adItem.getPlacementId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                String msg = TextBuilder.appendItemInfo(adItem, new StringBuilder(
                        NativeStringDecoder.decode(new byte[] {}, 194)));
                LogUtil.logInfoMessage(ByteStringDecoder.decodeString(new byte[] {}, 117), msg);
                adItem.onAdReceived();
            }

            @Override
            public void onNoAD(AdError adError) {
                // Removing the entry makes a later show for this item fall through to
                // onShowFailed.
                ads.remove(adItem.getId());
                String msg = ByteStringDecoder.decodeString(new byte[] {}, 124)
                        + adError.getErrorCode() + NativeStringDecoder.decode(new byte[] {}, 2)
                        + adError.getErrorMsg();
                LogUtil.logInfoMessage(ByteStringDecoder.decodeString(new byte[] {}, 228), msg);
                adItem.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                String msg = TextBuilder.appendItemInfo(adItem, new StringBuilder(
                        NativeStringDecoder.decode(new byte[] {}, 138)));
                LogUtil.logInfoMessage(ByteStringDecoder.decodeString(new byte[] {}, 147), msg);
                // Marks the ad opened so onADClosed knows to send onAdOpenedClosed.
                openedFlags.put(adItem.getId(), true);
            }

            @Override
            public void onADClicked() {
                String msg = TextBuilder.appendItemInfo(adItem, new StringBuilder(
                        NativeStringDecoder.decode(new byte[] {}, 225)));
                LogUtil.logInfoMessage(ByteStringDecoder.decodeString(new byte[] {}, 227), msg);
                adItem.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[] {}, 228),
                        ByteStringDecoder.decodeString(new byte[] {}, 248));
                // The null check guards the unboxing; only a true flag triggers onAdOpenedClosed
                // and is cleared, and a false flag set at render time stays in the map.
                if (openedFlags.get(adItem.getId()) != null && openedFlags.get(adItem.getId())) {
                    openedFlags.remove(adItem.getId());
                    adItem.onAdOpenedClosed();
                }
                // onAdClosed is sent on every close, opened or not.
                adItem.onAdClosed();
                // Closes and destroys the ad only while it is still mapped, which is not the case
                // after show.
                UnifiedInterstitialAD unifiedInterstitialAD = ads.get(adItem.getId());
                if (unifiedInterstitialAD != null) {
                    LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[] {}, 18),
                            ByteStringDecoder.decodeString(new byte[] {}, 86));
                    unifiedInterstitialAD.close();
                    unifiedInterstitialAD.destroy();
                }
            }

            @Override
            public void onADExposure() {
                String msg = TextBuilder.appendItemInfo(adItem, new StringBuilder(
                        NativeStringDecoder.decode(new byte[] {}, 66)));
                LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[] {}, 56), msg);
                adItem.onAdExposure();
            }

            @Override
            public void onVideoCached() {
                LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[] {}, 172),
                        NativeStringDecoder.decode(new byte[] {}, 98));
            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD interstitialAD = ads.get(adItem.getId());
                // Copies one value from the ad's extra info into the item, and only when that
                // value is a non-empty string.
                if(interstitialAD != null && interstitialAD.getExtraInfo() != null &&
                        !TextUtils.isEmpty((String) interstitialAD.getExtraInfo().get(
                                NativeStringDecoder.decode(new byte[] {}, 42)))){
                    adItem.putExtra(ByteStringDecoder.decodeString(new byte[] {}, 58),
                            (String) interstitialAD.getExtraInfo().get(
                                    NativeStringDecoder.decode(new byte[] {}, 121)));
                }
                // A bidding item is not ready until the auction decides: its price is reported
                // now, and readiness waits for the callback set below.
                if (adItem.isBidding()) {
                    // Reaching render success with no mapped ad fails the load, since there is no
                    // eCPM to read.
                    if(interstitialAD == null){
                        adItem.onLoadFailed("", ByteStringDecoder.decodeString(new byte[] {}, 129));
                        return;
                    }
                    int price = interstitialAD.getECPM();
                    // The callback is installed before the price check, so it is set even when the
                    // load then fails on price.
                    adItem.setBidCallback(new AdItem.AdFailWinCallback() {
                        @Override
                        public void onWin() {
                            LogUtil.logInfoMessage(ByteStringDecoder.decodeString(new byte[] {}, 19),
                                    ByteStringDecoder.decodeString(new byte[] {}, 128));
                            // Winning the auction is what finally marks a bidding item ready.
                            adItem.onAdReady();
                        }

                        @Override
                        public void onFail() {
                            LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[] {}, 235),
                                    NativeStringDecoder.decode(new byte[] {}, 124));
                            // A lost auction reports the loss with the same map lookup release
                            // uses.
                            reportLoss(ads, adItem);
                        }
                    });
                    // An eCPM of -1 fails the load instead of bidding; for example, 350 passes and
                    // reportBidPrice(350) is called, and a later onWin then calls onAdReady.
                    if (price == -1) {
                        adItem.onLoadFailed("", ByteStringDecoder.decodeString(new byte[] {}, 240));
                        return;
                    }
                    adItem.reportBidPrice(price);
                } else {
                    adItem.onAdReady();
                }
                // Reached only on the non-bidding path or after a price was reported, so failed
                // bids leave no opened flag.
                openedFlags.put(adItem.getId(), false);
            }

            @Override
            public void onRenderFail() {

            }
        });

        // Video settings are applied before loadAD so they take effect for this load.
        configureVideo(unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();
        // The ad becomes visible to show, close and release only from this point on.
        ads.put(adItem.getId(), unifiedInterstitialAD);
    }

    /**
     * A timeout is handled exactly like release, reporting a loss for the item.
     */
    public void clearTimeout(AdItem adItem) {
        release(adItem);
    }
}
