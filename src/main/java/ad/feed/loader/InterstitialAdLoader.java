/*
 * Loads Ks interstitial ads for AdItems, caches each loaded ad under the item's cache key, and
 * later shows or discards it. loadAd fills the cache and then either marks the item ready at once
 * or, for bidding items, reports the ad's eCPM and waits for a win or fail callback. showAd takes
 * the ad out of the cache and attaches listeners that forward click, show, dismiss and error
 * events to the AdItem. It then shows the ad on the handler's activity. reportLoss and the bidding
 * fail callback both report an exposure failure through the shared reason object and drop the
 * cache entry.
 */
package ad.feed.loader;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zalvelia.registry.MediationAdapter;
import com.y.nativecodec.NativeStringDecoder;

import java.util.List;

import app.util.format.message.MessageBuilder;
import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import app.image.util.ValueUtils;
import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

public class InterstitialAdLoader {

    /**
     * Maps an int cache key to a loaded ad. An entry lives from a successful load until showAd,
     * reportLoss or a bidding loss removes it, and loading again under the same key replaces the
     * earlier ad.
     */
    private SparseArray<KsInterstitialAd> adCache = new SparseArray<>();

    /**
     * One reason object is shared by all ads, and each loss report overwrites its winEcpm before
     * handing it to the SDK.
     */
    private AdExposureFailedReason exposureFailedReason;

    public KsInterstitialAd interstitialAd;


    /**
     * Creates the shared exposure-failure reason when the loader is built, so the loss paths in
     * onFail and reportLoss have an object to fill.
     */
    public InterstitialAdLoader() {
        if (exposureFailedReason == null) {
            exposureFailedReason = new AdExposureFailedReason();
        }
    }


    /**
     * As with draw ads, positionId must parse as a long or the call throws before any request;
     * this scene sets no ad count.
     */
    public void loadAd(final AdItem adItem) {
        //重置 interstitialAd，成为 nil
        interstitialAd = null;
        //将 positionId String 转为 Long
        long positionIdLong = Long.parseLong(adItem.getPositionId());
        //初始化 KsScene
        KsScene scene = new KsScene.Builder(positionIdLong).build();

        //调用 loadInterstitialAd 方法加载广告，返回广告数据的回调
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The log line is built from the code and the message, and the AdItem gets the
                // code as a string.
                StringBuilder builder = new StringBuilder();
                MessageBuilder.appendCode(new byte[]{}, 16, builder, code);
                LogUtil.logNotice(MediationAdapter.TAG,
                        builder.append(StringDecoder.decode(new byte[]{}, 55)).append(msg).toString());
                adItem.notifyLoadFailed("" + code, msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // tjEvent and notifyResponse run on every load callback before the list is
                // checked, so an empty result still counts as a response and then fails below.
                AdTemplate.tjEvent(adItem.getPositionId());
                adItem.notifyResponse();
                if (list != null && list.size() > 0) {
                    final KsInterstitialAd interstitialAd1 = list.get(0);
                    // The ad is cached before the bidding decision, so showAd and reportLoss can
                    // find it by key in both paths.
                    adCache.put(adItem.getCacheKey(), interstitialAd1);


                    if (adItem.isBidding()) {
                        // For a bidding item, readiness waits until the AdItem calls onWin or
                        // onFail after price comparison.
                        adItem.setBidCallback(new AdItem.AdFailWinCallback() {
                            @Override
                            public void onFail() {
                                // On a loss, the first ad's eCPM is passed through
                                // ValueUtils.scaleUp into the shared reason and reported to the
                                // SDK with code 2. The cache entry is then dropped, so a later
                                // showAd finds nothing.
                                exposureFailedReason.winEcpm = ValueUtils.scaleUp(list.get(0).getECPM());
                                list.get(0).reportAdExposureFailed(2, exposureFailedReason);
                                adCache.remove(adItem.getCacheKey());

                                LogUtil.logNotice(MediationAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 43));
                            }

                            @Override
                            public void onWin() {
                                LogUtil.logNotice(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 136));
                                // Only a win makes a bidding item ready, and showAd can then take
                                // the cached ad.
                                adItem.notifyReady();
                            }
                        });

                        //上报比价
                        adItem.reportBidPrice(interstitialAd1.getECPM());
                    } else {
                        adItem.notifyReady();

                    }

                    LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 114));
                } else {
                    // A null or empty list is treated as a load failure with an empty code, and
                    // nothing is cached.
                    adItem.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 164));
                }
            }

            @Override
            public void onRequestResult(int i) {
                LogUtil.logNotice(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 111) + i);
            }
        });
    }


    public void showAd(final AdItem adItem, ViewEventHandler eventHandler) {

        // The entry is removed at once whether or not it exists, so a second showAd for the same
        // key goes to notifyShowFailed.
        KsInterstitialAd interstitialAd1 = adCache.get(adItem.getCacheKey());
        adCache.remove(adItem.getCacheKey());
        //广告设置
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)//是否开启视频声音
                .build();

        if (interstitialAd1 != null) {

            // For bidding items, the SDK is given the bid eCPM as ValueUtils.scaleDown of the ad's
            // own eCPM before showing.
            if (adItem.isBidding()) {
                interstitialAd1.setBidEcpm(ValueUtils.scaleDown(interstitialAd1.getECPM()));
            }
            //添加广告交互事件监听器
            interstitialAd1.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 253));
                    adItem.notifyClicked();
                }

                @Override
                public void onAdClosed() {
                    LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 0));
                }

                @Override
                public void onAdShow() {
                    adItem.notifyShown();
                }

                // Dismissal sends notifyDismissed and then notifyFinished in that order, while
                // onAdClosed only logs.
                @Override
                public void onPageDismiss() {
                    adItem.notifyDismissed();
                    LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 31));
                    adItem.notifyFinished();
                }

                @Override
                public void onSkippedAd() {
                    LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 56));
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 122));

                }

                @Override
                public void onVideoPlayError(int errorCode, int errorExtra) {
                    StringBuilder builder = new StringBuilder();
                    MessageBuilder.appendValue(new byte[]{}, 72, builder, errorCode);
                    LogUtil.logInfo(MediationAdapter.TAG,
                            builder.append(StringDecoder.decode(new byte[]{}, 106)).append(errorExtra).toString());
                    // errorCode becomes the failure code through MessageBuilder.concat, and
                    // errorExtra becomes the message string.
                    adItem.notifyShowFailed(MessageBuilder.concat(errorCode, ""), "" + errorExtra);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 218));

                }
            });
            // Without a handler or an activity, the ad is only logged and not shown, and the
            // AdItem gets no notice; the ad has already left the cache.
            if (eventHandler != null && eventHandler.getActivity() != null) {
                interstitialAd1.showInterstitialAd(eventHandler.getActivity(), config);
            } else {
                LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 159));
            }
        } else {
            // With no cached ad for the key, the call is reported as a show failure with an empty
            // code.
            LogUtil.logNotice(MediationAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 85));
            adItem.notifyShowFailed("", NativeStringDecoder.decode(new byte[]{}, 95));
        }
    }


    /**
     * 上报竞败
     */

    public void reportLoss(AdItem adItem) {
        // A loss is reported to the SDK only for bidding items that still have a cached ad, but
        // the cache entry is removed in every case.
        KsInterstitialAd interstitialAd1 = adCache.get(adItem.getCacheKey());
        if (adItem.isBidding() && interstitialAd1 != null) {
            exposureFailedReason.winEcpm = ValueUtils.scaleUp(interstitialAd1.getECPM());
            interstitialAd1.reportAdExposureFailed(2, exposureFailedReason);
        }
        adCache.remove(adItem.getCacheKey());
    }

}
