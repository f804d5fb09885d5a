/*
 * Loads and displays splash-screen ads from KsAdSDK in two ways. loadAd shows the ad as soon as it
 * arrives. requestAd caches the loaded ad under the item's cache key until showCachedAd or
 * reportExposureFailed takes it out. For bidding items the item's bid callback decides the
 * outcome: a win reports load success, while a loss reports the exposure failure to the SDK and
 * drops the cached ad. showAd builds the ad view with a listener that forwards SDK events to the
 * AdItem when one is given, or reports them against the static posId when not, and each end, skip
 * or error tears the view down through release.
 */
package ad.feed.loader;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.rich.mean.battery.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zalvelia.registry.MediationAdapter;
import com.y.nativecodec.NativeStringDecoder;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.image.util.ValueUtils;
import app.http.client.logging.LogUtil;
import app.ui.toast.ViewUtils;
import app.logging.Logger2;
import app.common.text.codec.strings.StringDecoder;
import app.text.format.core.LabelAppender;

public class SplashAdManager {
    /**
     * Static, so release frees whichever view the latest showAd call produced, no matter which
     * instance made it.
     */
    private static View adView;
    /**
     * Written by loadAd and read by the listeners of loadAd and of an item-less showAd; a later
     * loadAd changes the id that earlier pending listeners report with.
     */
    public static String posId;
    private static SplashAdManager instance;
    private static AdItem callback;
    /**
     * One shared reason object for every exposure-failure report; only its winEcpm is overwritten
     * before each report.
     */
    private static AdExposureFailedReason exposureFailedReason;
    private FrameLayout adContainer;
    private FrameLayout rootContainer;
    // Loaded ads waiting to be shown, keyed by the item's cache key
    private SparseArray<KsSplashScreenAd> loadedAds = new SparseArray<>();

    public static AdExposureFailedReason getExposureFailedReason() {
        return SplashAdManager.exposureFailedReason;
    }

    /**
     * Also creates the shared failure reason on first use, so reportExposureFailed relies on
     * getInstance having been called before it.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        if (exposureFailedReason == null) {
            exposureFailedReason = new AdExposureFailedReason();
        }
        return instance;
    }

    private void closeAd() {
        release();
    }

    /**
     * Static accessor that the anonymous listeners in requestAd use to reach this instance's
     * cache.
     */
    public static SparseArray getLoadedAds(SplashAdManager splashadmanager) {
        return splashadmanager.loadedAds;
    }

    /**
     * Static route that the showAd listener uses to tear down the instance that showed the ad.
     */
    public static void dismiss(SplashAdManager splashadmanager) {
        splashadmanager.closeAd();
    }

    /**
     * Detaches and forgets the inflated container, if any, then releases the ad view; when a
     * ViewEventHandler took the view, only the view release applies.
     */
    public void release() {
        if (this.rootContainer != null) {
            ViewGroup parent = (ViewGroup) this.rootContainer.getParent();
            if (parent != null) {
                parent.removeView(this.rootContainer);
            }
            this.rootContainer = null;
        }
        ViewUtils.releaseView(adView);
    }

    /**
     * Stores the item in the static callback and asks the SDK for the ad view with a listener; a
     * null adItemCallback means the ad came from loadAd, so events are reported by posId instead.
     */
    public void showAd(final AdItem adItemCallback, ViewEventHandler viewEventHandler, final KsSplashScreenAd splashScreenAd) {
        callback = adItemCallback;
        adView = splashScreenAd.getView(AdManager.sharedInstance().getApplication(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger2.logDebug(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 157));
                if (adItemCallback != null) {
                    adItemCallback.notifyClicked();
                    return;
                }
                // Reached only when no item is attached, so the click is still recorded against
                // the current posId.
                AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 62), AdItem.AdTarget.CLICK, SplashAdManager.posId);
            }

            @Override
            public void onAdShowEnd() {
                Logger2.logDebug(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 6));
                if (adItemCallback != null) {
                    adItemCallback.notifyShowEnd();
                    adItemCallback.notifyDismissed();
                } else {
                    AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 143), AdItem.AdTarget.CLOSE, SplashAdManager.posId);
                }
                // Runs on both paths, so the container and view are released after every normal
                // end.
                SplashAdManager.dismiss(SplashAdManager.this);
            }

            @Override
            public void onAdShowError(int code, String msg) {
                String str = MediationAdapter.TAG;
                StringBuilder builder = new StringBuilder();
                LabelAppender.appendLabeledInt(new byte[]{}, 242, builder, code);
                Logger2.logDebug(str, builder.append(StringDecoder.decode(new byte[]{}, 55)).append(msg).toString());
                if (adItemCallback != null) {
                    // The int code is turned into text for the item, e.g. 40001 becomes "40001".
                    adItemCallback.notifyShowError(code + "", msg);
                }
                SplashAdManager.dismiss(SplashAdManager.this);
            }

            @Override
            public void onAdShowStart() {
                Logger2.logDebug(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 174));
                if (adItemCallback != null) {
                    adItemCallback.notifyShowStart();
                    return;
                }
                AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 125), AdItem.AdTarget.SHOW, SplashAdManager.posId);
            }

            @Override
            public void onSkippedAd() {
                Logger2.logDebug(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 131));
                // Unlike show end, a skip with no item reports no event, but the ad is still
                // dismissed.
                if (adItemCallback != null) {
                    adItemCallback.notifyShowEnd();
                    adItemCallback.notifyDismissed();
                }
                SplashAdManager.dismiss(SplashAdManager.this);
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        // A handler takes over placement of the view, and the method returns without building the
        // container, which leaves rootContainer null for release.
        if (viewEventHandler != null) {
            viewEventHandler.handleViewEvent(adView, StringDecoder.decode(new byte[]{}, 80));
            return;
        }
        this.rootContainer = (FrameLayout) View.inflate(AdManager.sharedInstance().getCurrentActivity(), R.layout.kuaishou_splash_container, null);
        // The -1, -1 layout parameters are MATCH_PARENT, so the container covers the whole ad
        // layout.
        AdManager.sharedInstance().getAdLayout(StringDecoder.decode(new byte[]{}, 69)).addView(this.rootContainer, new ViewGroup.LayoutParams(-1, -1));
        this.adContainer = (FrameLayout) this.rootContainer.findViewById(R.id.amn);
        if (this.adContainer != null) {
            this.adContainer.addView(adView);
        }
        // 0 is View.VISIBLE.
        this.adContainer.setVisibility(0);
        // Setting any click listener makes the container clickable, so taps on it are consumed
        // there instead of reaching views beneath it.
        this.adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.rootContainer.setVisibility(0);
    }

    /**
     * Shows the ad cached for this item by requestAd, or reports a show error with an empty code
     * when none is cached.
     */
    public void showCachedAd(AdItem adItem, ViewEventHandler viewEventHandler) {
        KsSplashScreenAd ksSplashScreenAd = this.loadedAds.get(adItem.getCacheKey());
        // The entry is removed before the null check, so a cached ad can be taken for showing only
        // once.
        this.loadedAds.remove(adItem.getCacheKey());
        if (ksSplashScreenAd != null) {
            if (adItem.isBidding()) {
                // For bidding items, the ad's own ECPM is passed through ValueUtils.scaleDown and
                // set as the bid price before it is shown.
                ksSplashScreenAd.setBidEcpm(ValueUtils.scaleDown(ksSplashScreenAd.getECPM()));
            }
            // Shows through the singleton, so the view is attached by the shared instance rather
            // than necessarily this one.
            getInstance().showAd(adItem, viewEventHandler, ksSplashScreenAd);
        } else {
            adItem.notifyShowError("", NativeStringDecoder.decodeString(new byte[]{}, 102));
        }
    }

    /**
     * Used when a cached ad will not be shown; for bidding items it sends the SDK reason code 2
     * with winEcpm set from the ad's scaled-up ECPM.
     */
    public void reportExposureFailed(AdItem adItem) {
        KsSplashScreenAd ksSplashScreenAd = this.loadedAds.get(adItem.getCacheKey());
        if (adItem.isBidding() && ksSplashScreenAd != null) {
            exposureFailedReason.winEcpm = ValueUtils.scaleUp(ksSplashScreenAd.getECPM());
            ksSplashScreenAd.reportAdExposureFailed(2, exposureFailedReason);
        }
        // Removes the entry whether or not a report was sent, so a non-bidding or missing ad is
        // simply dropped.
        this.loadedAds.remove(adItem.getCacheKey());
    }

    /**
     * str is the position id and str2 is passed to SdkInitializer; str3 is only logged.
     */
    public void loadAd(String str, String str2, String str3) {
        String str4 = MediationAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        LabelAppender.appendLabeledString(new byte[]{}, 125, builder, str);
        LabelAppender.appendLabeledText(new byte[]{}, 173, builder, str2);
        Logger2.logDebug(str4, builder.append(StringDecoder.decode(new byte[]{}, 126)).append(str3).toString());
        // Both ids are required; if either is null, the method logs and returns before any SDK
        // call.
        if (str == null || str2 == null) {
            Logger2.logDebug(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 146));
            return;
        }
        Logger2.logDebug(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 184));
        posId = str;
        SdkInitializer.initSdk(AdManager.sharedInstance().getApplication(), str2);
        // The position id must be a decimal long; otherwise Long.parseLong throws
        // NumberFormatException before any request is made.
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(Long.parseLong(str)).build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                String str5 = MediationAdapter.TAG;
                StringBuilder errorBuilder = new StringBuilder();
                LabelAppender.appendLabeledInt(new byte[]{}, 188, errorBuilder, code);
                Logger2.logDebug(str5, errorBuilder.append(StringDecoder.decode(new byte[]{}, 229)).append(msg).toString());
                AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 72), AdItem.AdTarget.LOAD_FAIL, SplashAdManager.posId);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Logger2.logDebug(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 238) + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                if (ksSplashScreenAd != null) {
                    // The ad is shown at once with no item and no handler, so its events go
                    // through reportEvent and the container is inflated here; load success is
                    // reported after that.
                    SplashAdManager.this.showAd(null, null, ksSplashScreenAd);
                    AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 162), AdItem.AdTarget.LOAD_SUCCESS, SplashAdManager.posId);
                    return;
                }
                Logger2.logDebug(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 234));
                AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[]{}, 124), AdItem.AdTarget.LOAD_FAIL, SplashAdManager.posId);
            }
        });
    }

    public void requestAd(final AdItem adItem) {
        // The item's position id is trimmed before parsing, so surrounding spaces are accepted,
        // but any other non-digit text throws.
        KsScene build = new KsScene.Builder(Long.parseLong(adItem.getPositionId().trim())).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(build, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String str) {
                String str2 = MediationAdapter.TAG;
                StringBuilder builder = new StringBuilder();
                LabelAppender.appendLabeledInt(new byte[]{}, 221, builder, i);
                LogUtil.logInfo(str2, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 104)).append(str).toString());
                AdItem adItem2 = adItem;
                // Load errors reach the item with the numeric code as text.
                adItem2.notifyLoadFailed(i + "", str);
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable final KsSplashScreenAd ksSplashScreenAd) {
                // Both calls run before the null check, so a response is recorded even when no ad
                // came back.
                AdTemplate.tjEvent(adItem.getPositionId());
                adItem.notifyResponse();
                if (ksSplashScreenAd != null) {
                    LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 194) + ksSplashScreenAd.getECPM());
                    // The ad is cached under the item's cache key; a second load with the same key
                    // replaces the earlier ad.
                    SplashAdManager.getLoadedAds(SplashAdManager.this).put(adItem.getCacheKey(), ksSplashScreenAd);
                    if (adItem.isBidding()) {
                        // The callback is installed before submitBid so that the bid result has
                        // somewhere to go.
                        adItem.setBidCallback(new AdItem.AdFailWinCallback() {
                            @Override
                            public void onWin() {
                                LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 231));
                                adItem.notifyLoadSuccess();
                            }

                            @Override
                            public void onFail() {
                                LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 50));
                                // On a lost bid, the SDK is told of the failed exposure with
                                // reason code 2 and the ad is dropped from the cache, so
                                // showCachedAd will later report a show error for it.
                                SplashAdManager.getExposureFailedReason().winEcpm = ValueUtils.scaleUp(ksSplashScreenAd.getECPM());
                                ksSplashScreenAd.reportAdExposureFailed(2, SplashAdManager.getExposureFailedReason());
                                SplashAdManager.getLoadedAds(SplashAdManager.this).remove(adItem.getCacheKey());
                            }
                        });
                        adItem.submitBid(ksSplashScreenAd.getECPM());
                        return;
                    }
                    // Non-bidding items are reported as loaded as soon as the ad is cached.
                    adItem.notifyLoadSuccess();
                    return;
                }
                LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 191));
                // A null ad is treated as a load failure with an empty code.
                adItem.notifyLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 239));
            }

            @Override
            public void onRequestResult(int i) {
                LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 141) + i);
            }
        });
    }
}
