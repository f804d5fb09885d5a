/*
 * Loads, keeps and shows one full-screen video ad per ad item through the KsAdSDK load manager,
 * keyed by the item's ad id. loadFullScreenAd requests the ad, caches the first result in adCache,
 * and then either reports a win or reports an eCPM for bidding. showFullScreenAd later takes the
 * cached ad out of the cache and plays it, while releaseAd drops an ad that was never shown.
 * playedState records per ad id whether playback started, so that dismissal is reported as a win
 * or a failure. A single exposureReason object is reused for every exposure-failure report.
 */
package ad.feed.loader;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zalvelia.registry.MediationAdapter;
import com.y.nativecodec.NativeStringDecoder;

import java.util.List;

import ad.feed.support.common.logging.AdLog;
import app.image.util.ValueUtils;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

public class FullScreenVideoManager {
    /**
     * Loaded ads by ad id: an entry is added on a non-empty load and removed on show, on a lost
     * bid or on release, so a cached ad is handed to the player at most once.
     */
    private SparseArray<KsFullScreenVideoAd> adCache = new SparseArray<KsFullScreenVideoAd>();
    /**
     * Per ad id, set to false when showing begins and to true once the video starts; the entry is
     * removed on dismissal.
     */
    private SparseArray<Boolean> playedState = new SparseArray<Boolean>();
    /**
     * One shared instance whose winEcpm is overwritten just before each exposure-failure report.
     */
    private AdExposureFailedReason exposureReason;

    public FullScreenVideoManager() {
        // The field has no initializer, so this constructor is the only place it is created.
        if (exposureReason == null) {
            exposureReason = new AdExposureFailedReason();
        }
    }


    public void preloadAd(final AdItem adItem) {

    }

    /**
     * 展示全屏广告
     */
    public void showFullScreenAd(final AdItem adItem, ViewEventHandler clickHandler) {
        // The ad is read and removed, and marked as not played, before it is checked, so even a
        // missing or disabled ad leaves no cache entry and a repeat call for the same id fails.
        KsFullScreenVideoAd ad = adCache.get(adItem.getAdId());
        playedState.put(adItem.getAdId(), false);
        adCache.remove(adItem.getAdId());
        // A null ad means no successful load is cached for this id; an ad whose isAdEnable is
        // false is also refused; both cases report a failure and show nothing.
        if (ad == null || !ad.isAdEnable()) {
            AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 161));
            adItem.reportFailure("", NativeStringDecoder.decodeString(new byte[]{}, 206));
            return;
        }
        // For bidding items the price handed back to the SDK is the eCPM passed through
        // ValueUtils.scaleDown, whereas exposure-failure reports use scaleUp.
        if (adItem.isBiddingEnabled()) {
            int ecpm = ValueUtils.scaleDown(ad.getECPM());
            ad.setBidEcpm(ecpm);
        }
        // The listener is set before showFullScreenVideoAd so that every callback from this
        // showing reaches adItem and the shared playedState.
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 189));
                adItem.recordClick();
            }

            @Override
            public void onPageDismiss() {
                AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                // The outcome depends on whether onVideoPlayStart ran first: a started video
                // reports a win on dismiss, otherwise a failure is reported; the flag is then
                // removed.
                if (playedState.get(adItem.getAdId())) {
                    adItem.reportWinOnDismiss();
                } else {
                    adItem.reportFailure("", NativeStringDecoder.decodeString(new byte[]{}, 118));
                }
                playedState.remove(adItem.getAdId());
                adItem.onPageClosed();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                String tag = MediationAdapter.TAG;
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendDecoded(new byte[]{}, 85, builder, code);
                AdLog.logInfo(tag, builder.append(StringDecoder.decode(new byte[]{}, 154)).append(extra).toString());
                // The error code becomes a description in the first argument and the extra value
                // becomes the second.
                adItem.reportFailure(TextBuilder.describeError(code, ""), "" + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 253));
            }

            @Override
            public void onVideoPlayStart() {
                AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 29));
                adItem.onVideoStart();
                // Marks the ad as played so that the later onPageDismiss reports a win instead of
                // a failure.
                playedState.put(adItem.getAdId(), true);
            }

            @Override
            public void onSkippedVideo() {
                AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 73));
            }
        });
        // Sound is always on; landscape is requested only when the activity from clickHandler is
        // currently in landscape.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .showLandscape(getScreenOrientation(clickHandler.getActivity()) == Configuration.ORIENTATION_LANDSCAPE)
                .build();
        ad.showFullScreenVideoAd(clickHandler.getActivity(), config);
    }


    public void loadFullScreenAd(final AdItem adItem) {
        String trim = adItem.getPosId().trim();
        // The position id must be a decimal long after trimming, otherwise Long.parseLong throws
        // NumberFormatException and no request is made.
        final long posId = Long.parseLong(trim);
        // No activity is passed in, so the orientation comes from AdManager's current activity,
        // falling back to portrait.
        KsScene scene = new KsScene.Builder(posId)
                .screenOrientation(getScreenOrientation(null))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                scene, new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        String tag = MediationAdapter.TAG;
                        StringBuilder builder = new StringBuilder();
                        TextBuilder.appendDecoded(new byte[]{}, 86, builder, code);
                        AdLog.logNotice(tag, builder.append(StringDecoder.decode(new byte[]{}, 44)).append(msg).toString());
                        adItem.reportLoadError("" + code, msg);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable final List<KsFullScreenVideoAd> list) {
                        AdTemplate.tjEvent(adItem.getPosId());
                        // onLoadSuccess runs before the list is checked, so an empty or null list
                        // produces both onLoadSuccess and reportLoadError.
                        adItem.onLoadSuccess();
                        if (list == null || list.size() <= 0) {
                            adItem.reportLoadError("", NativeStringDecoder.decodeString(new byte[]{}, 207));
                            AdLog.logNotice(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 216));
                            return;
                        }
                        // Only the first ad in the list is cached and used; any others are
                        // ignored.
                        final KsFullScreenVideoAd fullScreenAd = list.get(0);
                        adCache.put(adItem.getAdId(), fullScreenAd);
                        // Bidding items install a callback for the auction outcome and report the
                        // eCPM, while non-bidding items are reported as winners right away.
                        if (adItem.isBiddingEnabled()) {
                            adItem.setFailWinCallback(new AdItem.AdFailWinCallback() {
                                @Override
                                public void onWin() {
                                    AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 235));
                                    adItem.reportWin();
                                }

                                @Override
                                public void onFail() {
                                    // On a lost bid the scaled-up eCPM is stored as winEcpm and
                                    // reported with reason code 2, and the ad is evicted so
                                    // showFullScreenAd can no longer find it.
                                    exposureReason.winEcpm = ValueUtils.scaleUp(list.get(0).getECPM());
                                    list.get(0).reportAdExposureFailed(2, exposureReason);
                                    adCache.remove(adItem.getAdId());
                                    AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 138));
                                }
                            });
                            adItem.reportEcpm(fullScreenAd.getECPM());
                        } else {
                            adItem.reportWin();
                        }
                        AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 1));
                    }

                    @Override
                    public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

                    }
                });
    }

    /**
     * 释放广告
     */
    public void releaseAd(AdItem adItem) {
        KsFullScreenVideoAd ad = adCache.get(adItem.getAdId());
        // After showFullScreenAd the cache entry is already gone, so this only acts on ads that
        // were loaded but never shown; non-bidding ads are simply removed.
        if (adItem.isBiddingEnabled() && ad != null) {
            // 竞价未胜出，上报曝光失败
            int ecpm = ValueUtils.scaleUp(ad.getECPM());
            exposureReason.winEcpm = ecpm;
            ad.reportAdExposureFailed(2, exposureReason);
        }
        adCache.remove(adItem.getAdId());
    }

    /**
     * Returns landscape only when the given activity is in landscape, or, if that activity is
     * null, when AdManager's current activity is; every other case, including no activity at all,
     * returns portrait.
     */
    private int getScreenOrientation(Activity activity) {
        if (activity != null) {
            if (activity.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                return Configuration.ORIENTATION_LANDSCAPE;
            }
        } else if (AdManager.sharedInstance().getCurrentActivity() != null) {
            if (AdManager.sharedInstance().getCurrentActivity().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                return Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }
}
