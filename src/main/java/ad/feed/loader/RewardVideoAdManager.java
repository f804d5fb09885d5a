/*
 * Loads, holds and shows rewarded video ads from the ad SDK on behalf of an AdItem.
 * loadRewardVideoAd builds a scene from the item's numeric request id, attaches device id and ad
 * info as reward extra data, and stores the first returned ad in rewardAds under the item's ad id.
 * Bidding items then report their eCPM and wait for a win or fail callback; other items report a
 * win at once. showRewardVideoAd takes the stored ad out of the map and shows it in the handler's
 * activity, and its listener drives the shared rewarded flag. Because show removes the entry, a
 * load must come before each show for that ad id.
 */
package ad.feed.loader;

import android.content.res.Configuration;
import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zalvelia.registry.MediationAdapter;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import java.util.HashMap;
import java.util.List;

import ad.feed.support.common.logging.AdLog;
import ads.mediation.logging.MainThread2;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.image.util.ValueUtils;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdManager {

    /**
     * Set by the reward callbacks of the ad being shown and cleared at the start of each show. It
     * is read 500 ms after dismissal to choose between a dismissed report and an error. There is
     * one flag per manager, so shows that overlap share it.
     */
    private boolean rewarded = false;

    /**
     * Loaded ads keyed by AdItem.getAdId(). An entry lives from a successful load until show,
     * release, a lost bid or the replay listener's dismiss removes it. Loading again for the same
     * id replaces the earlier ad.
     */
    private SparseArray<KsRewardVideoAd> rewardAds = new SparseArray<>();

    /**
     * One reason object is reused for every exposure-failure report, and winEcpm is overwritten
     * just before each use.
     */
    private AdExposureFailedReason exposureFailedReason;

    public RewardVideoAdManager() {
        // Field initializers leave this null, so the constructor always creates the object.
        if (exposureFailedReason == null) {
            exposureFailedReason = new AdExposureFailedReason();
        }
    }

    public void loadRewardVideoAd(final AdItem adItem) {
        // The request id must parse as a long. A null or non-numeric id throws
        // NumberFormatException here, before any SDK request is made.
        long posId = Long.parseLong(adItem.getRequestId());
        JSONObject adInfo = new JSONObject();
        // A JSONException is only printed, so adInfo can lack a key while loading still goes
        // ahead.
        try {
            adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 59), adItem.getAdInfo());
            adInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 204), adItem.getAdType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Extra data passed to the SDK through rewardCallbackExtraData: the persistent device id
        // plus the adInfo JSON as a string.
        HashMap<String, String> reward = new HashMap<>();
        reward.put(StringDecoder.decodeString(new byte[]{}, 137), DeviceInfo.getPersistentId());
        reward.put(StringDecoder.decodeString(new byte[]{}, 231), adInfo.toString());
        AdLog.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 31),
                DeviceInfo.getPersistentId() + NativeStringDecoder.decodeString(new byte[]{}, 139) + adInfo.toString());
        KsScene scene = new KsScene.Builder(posId)
                .rewardCallbackExtraData(reward)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // The numeric code is turned into text by string concatenation, so code 40003 is
                // reported as "40003".
                adItem.reportLoadError(i + "", s);
                String tag = MediationAdapter.TAG;
                StringBuilder builder = new StringBuilder();
                TextBuilder.appendWithCode(new byte[]{}, 232, builder, i);
                AdLog.logNotice(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 148)).append(s).toString());
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                AdLog.logNotice(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 99));
                AdTemplate.tjEvent(adItem.getRequestId());
                // onAdLoaded is called before the list is checked, so an empty or null list
                // produces both onAdLoaded and a load error.
                adItem.onAdLoaded();
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept; any further ads in the list are dropped.
                    final KsRewardVideoAd ad = list.get(0);
                    rewardAds.put(adItem.getAdId(), ad);
                    if (adItem.isBidding()) {
                        // The callback is registered before the eCPM is reported on the item, so
                        // it is already in place when the bid outcome arrives.
                        adItem.setWinCallback(new AdItem.AdFailWinCallback() {
                            @Override
                            public void onWin() {
                                AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 178));

                                adItem.reportWin();
                            }

                            @Override
                            public void onFail() {
                                // Lost the bid: tell the SDK which price won
                                if (adItem.isBidding()) {
                                    // winEcpm is taken from this ad's own eCPM, passed through
                                    // ValueUtils.scaleUp.
                                    exposureFailedReason.winEcpm = ValueUtils.scaleUp(ad.getECPM());
                                    ad.reportAdExposureFailed(2, exposureFailedReason);
                                }
                                // The entry is removed even if the item no longer counts as
                                // bidding, so a lost item cannot be shown afterwards.
                                rewardAds.remove(adItem.getAdId());
                            }
                        });
                        adItem.reportBidEcpm(ad.getECPM());

                    } else {
                        adItem.reportWin();
                    }

                    // Listener for the play-again flow. Here a finished video and a verified
                    // reward both mark the reward verified, and dismissal releases the item and
                    // drops the stored ad.
                    ad.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 56));
                            adItem.reportClick();
                        }

                        @Override
                        public void onPageDismiss() {
                            AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 18));
                            adItem.onPageDismissed();
                            adItem.release();
                            rewardAds.remove(adItem.getAdId());
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            AdLog.logNotice(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 117));
                        }

                        @Override
                        public void onVideoPlayEnd() {

                            AdLog.logNotice(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 108));
                            // Finishing playback alone is enough to set reward verified in this
                            // listener; onRewardVerify below sets the same state.
                            adItem.setRewardVerified(true);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 247));
                            adItem.onPlayStarted();
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {

                        }

                        @Override
                        public void onRewardVerify() {
                            AdLog.logNotice(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 128));

                            adItem.setRewardVerified(true);
                        }

                        @Override
                        public void onExtraRewardVerify(int i) {

                        }

                        @Override
                        public void onRewardStepVerify(int i, int i1) {
                            String tag = MediationAdapter.TAG;
                            StringBuilder builder = new StringBuilder();
                            TextBuilder.appendWithValue(new byte[]{}, 54, builder, i);
                            AdLog.logNotice(tag, builder.append(StringDecoder.decodeString(new byte[]{}, 165)).append(i1).toString());
                        }
                    });
                    AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 145) + adItem.getAdId());
                } else {
                    // A null or empty result is reported as a load error with an empty code, and
                    // nothing is stored.
                    adItem.reportLoadError("", StringDecoder.decodeString(new byte[]{}, 93));
                    AdLog.logNotice(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 4));
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }
        });
    }

    /**
     * For a bidding item with a stored ad, reports the exposure failure with the ad's scaled eCPM,
     * then drops the entry. A second call finds no ad, so it neither reports again nor fails.
     */
    public void releaseAd(AdItem adItem) {
        KsRewardVideoAd ad = rewardAds.get(adItem.getAdId());
        if (adItem.isBidding() && ad != null) {
            exposureFailedReason.winEcpm = ValueUtils.scaleUp(ad.getECPM());
            ad.reportAdExposureFailed(2, exposureFailedReason);
        }
        rewardAds.remove(adItem.getAdId());
    }

    public void showRewardVideoAd(final AdItem adItem, ViewEventHandler handler) {
        final KsRewardVideoAd ad = rewardAds.get(adItem.getAdId());
        // The entry is removed before the checks, so a disabled ad is discarded too. A second show
        // for the same id takes the error branch at the end.
        rewardAds.remove(adItem.getAdId());
        if (ad != null && ad.isAdEnable()) {
            rewarded = false;
            // Starts from the application's configuration and switches to the activity's
            // configuration when one is available.
            Configuration config = AdManager.sharedInstance().getApplication().getResources().getConfiguration();
            if (handler != null && handler.getActivity() != null) {
                config = handler.getActivity().getResources().getConfiguration();
            }
            KsVideoPlayConfig videoPlayConfig = null;
            // Only ORIENTATION_LANDSCAPE selects landscape play; portrait and undefined both play
            // in portrait. Sound is enabled in both cases.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .videoSoundEnable(true)
                        .build();
            } else {
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .videoSoundEnable(true)
                        .build();
            }
            ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    adItem.markClicked();

                    AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 253));
                }

                @Override
                public void onPageDismiss() {
                    // Dismissal is handled after a 500 ms delay, so reward callbacks that arrive
                    // within that window still set rewarded before it is read.
                    MainThread2.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 61));
                            // Without any reward callback, the dismissal is reported as an error.
                            // The item is released either way.
                            if (rewarded) {
                                adItem.onPageDismissed();
                            } else {
                                adItem.reportError("", NativeStringDecoder.decodeString(new byte[]{}, 255));
                            }
                            adItem.release();
                        }
                    }, 500l);
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    String tag = MediationAdapter.TAG;
                    StringBuilder builder = new StringBuilder();
                    TextBuilder.appendWithValue(new byte[]{}, 201, builder, i);
                    AdLog.logNotice(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 73)).append(i1).toString());
                    // The error code is sent as text, e.g. 3 becomes "3", and the extra value i1
                    // is appended to the message.
                    adItem.reportError(TextBuilder.concat("", i), StringDecoder.decodeString(new byte[]{}, 206) + i1);
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 25));
                }

                @Override
                public void onVideoPlayStart() {
                    AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 156));
                    adItem.onVideoStarted();
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 136));

                }

                @Override
                public void onRewardVerify() {
                    AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 152));
                    // This is the value the delayed dismiss handler reads to report a normal
                    // dismissal.
                    rewarded = true;
                    adItem.onRewardVerified();
                }

                @Override
                public void onExtraRewardVerify(int i) {

                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                    // rewarded is set for every step callback, including one with i equal to 0.
                    rewarded = true;
                    String tag = MediationAdapter.TAG;
                    StringBuilder builder = new StringBuilder();
                    TextBuilder.appendWithValue(new byte[]{}, 65, builder, i);
                    AdLog.logNotice(tag, builder.append(StringDecoder.decodeString(new byte[]{}, 55)).append(i1).toString());
                    // Only a non-zero i changes the reward state. i1 0, 1 and 2 map to states 2, 3
                    // and 4, and any other i1 maps to 0. For example, i=1 and i1=1 sets state 3,
                    // while i=0 leaves the state unchanged.
                    if (i != 0) {
                        if (i1 == 0) {
                            adItem.setRewardState(2);

                            AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 0));
                        } else if (i1 == 1) {
                            adItem.setRewardState(3);

                            AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 33));
                        } else if (i1 == 2) {
                            adItem.setRewardState(4);

                            AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 152));
                        } else {
                            adItem.setRewardState(0);

                            AdLog.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 21));
                        }
                    }
                }
            });

            // Without a handler or activity, the ad is only logged and is not shown. Since it has
            // already left the map, it cannot be shown later, and the item gets no report.
            if (handler != null && handler.getActivity() != null) {
                if (adItem.isBidding()) {
                    // For bidding items, the SDK receives the ad's eCPM passed through
                    // ValueUtils.scaleDown before the ad is shown.
                    ad.setBidEcpm(ValueUtils.scaleDown(ad.getECPM()));
                }
                ad.showRewardVideoAd(handler.getActivity(), videoPlayConfig);
            } else {
                AdLog.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 153));
            }
        } else {
            // Reached when the ad was never loaded, was already taken by an earlier show or
            // release, or is no longer enabled.
            AdLog.logNotice(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 227));
            adItem.reportError("", StringDecoder.decodeString(new byte[]{}, 73));

        }
    }

    /**
     * Empty body: closing is handled by the onPageDismiss listeners, so calling this has no
     * effect.
     */
    public void onAdClosed(AdItem adItem) {

    }
}
