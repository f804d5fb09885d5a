/*
 * Connects an ads SDK to the BaseAdAdapter lifecycle. loadAdSource configures the SDK, loadAD
 * starts a request for an AdItem according to its type, openAD shows the matching cached ad,
 * clearTimeOutAd drops an expired one, and closeAD closes feed items. Each format has a helper
 * object created in init, and the helpers keep maps of loaded SDK ads keyed by ad id: loading
 * fills them and opening or expiry empties them. So init must run before any load, and an item
 * must be loaded under the same ad id before it is opened. openSplash is a separate path that
 * builds its own splash view and loads and shows in one step.
 */
package com.ads.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.rich.mean.battery.R;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.y.nativecodec.StringDecryptor;

import adsdk.baidu.agent.ActivityViewModel;
import adsdk.baidu.agent.AdError2;
import adsdk.baidu.agent.AdParam;
import adsdk.baidu.agent.AppEntry;
import adsdk.baidu.agent.BatteryCleanupTask;
import adsdk.baidu.agent.BatteryViewModel;
import adsdk.baidu.agent.EventLogger;
import adsdk.baidu.agent.ExpressAdListener;
import adsdk.baidu.agent.FeedAdListener;
import adsdk.baidu.agent.ItemRecord;
import adsdk.baidu.agent.SplashLoadListener;
import ad.feed.view.AdFormats;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.AdViewContainer;
import ad.feed.view.BaseAdAdapter;
import ad.feed.view.SettingsStore;
import ad.feed.view.ViewEventHandler;
import app.image.util.ValueUtils;
import ads.mediation.logging.MainThread2;
import adsdk.core.ui.view.splash.SplashViewProvider;
import app.logging.Logger2;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

public class BaiduAdapter extends BaseAdAdapter {

    /**
     * Log tag passed to every Logger2 call in this class except the one in the closeAD fallback.
     */
    public static String TAG = "ad-baidu";

    /**
     * Feed-ad helper; its nativeAds map, keyed by ad id, is filled through the FeedAdListener that
     * loadAD creates and emptied by clearTimeOutAd.
     */
    private BatteryViewModel baiduNative;
    /**
     * Express-ad helper; its expressAds map is filled through ExpressAdListener and emptied by
     * clearTimeOutAd.
     */
    private ActivityViewModel baiduNativeModel;
    /**
     * Splash helper holding the splashAds map, the single shared listener, the items being loaded
     * and opened, and the container and ad used when showing.
     */
    private BatteryCleanupTask baiduSplash;
    /**
     * Interstitial helper whose loadedAds map holds ExpressInterstitialAd instances by ad id.
     */
    private AdParam baiduPlaque;
    /**
     * Reward-video helper whose loadedAds map holds RewardVideoAd instances by ad id.
     */
    private ItemRecord baiduRewardVideo;
    /**
     * Full-screen-video helper whose loadedAds map holds FullScreenVideoAd instances by ad id.
     */
    private AppEntry baiduPlaqueVideo;
    private boolean inited;
    private final static String adapterName = StringDecryptor.decodeString(new byte[]{}, 81);

    @Override
    public String getName() {
        return StringDecoder.decodeString(new byte[]{}, 35);
    }


    /**
     * Builds fresh helpers every time, so a second call discards any ads still cached in the old
     * maps; it always reports success.
     */
    @Override
    public boolean init(Activity activity) {
        baiduNative = new BatteryViewModel();
        baiduSplash = new BatteryCleanupTask();
        baiduPlaque = new AdParam();
        baiduRewardVideo = new ItemRecord();
        baiduPlaqueVideo = new AppEntry();
        baiduNativeModel = new ActivityViewModel();
        super.init(activity);
        return true;
    }

    /**
     * The first setting is used as the SDK app id.
     */
    @Override
    public void loadAdSource(SettingsStore settingsStore) {
        Logger2.logDebug(TAG, StringDecryptor.decodeString(new byte[]{}, 69));
        String appid = settingsStore.getFirstSetting();
        Logger2.logDebug(TAG, " BaiduAgentappid = " + appid);
        // AdError2.initialized is a static flag, so SDK setup and the permission switches run at
        // most once per process, even across adapter instances. A null app id leaves the flag
        // unset, so a later call can still configure the SDK.
        if (!AdError2.initialized && appid != null) {
            AdError2.initialized = true;
            BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                    .setAppsid(appid)
                    .build(AdManager.sharedInstance().getApplication());
            if (bdAdConfig != null)
                bdAdConfig.init();
            Logger2.logDebug(TAG, "");
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    /**
     * No readiness check is done here; readiness is decided only by what loadAD cached.
     */
    @Override
    public void checkAD(AdItem adParam) {

    }

    /**
     * Dispatches on the item type; an unrecognised type is reported through loadFailed straight
     * away, with no SDK request.
     */
    @Override
    public void loadAD(AdItem adParam) {
        String type = adParam.getType();
        Logger2.logDebug(TAG, StringDecryptor.decodeString(new byte[]{}, 120) + type);
        if (type.equals(AdFormats.FORMAT_M985760068)) {
            baiduPlaque.load(adParam);
        } else if (type.equals(AdFormats.FORMAT_M895866265)) {
            // Splash, reward and full-screen loads are posted with a 500 ms delay, so the current
            // activity is read when the runnable runs, not when loadAD was called.
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    // All splash requests share one listener, so loadingItem records the item
                    // whose callbacks are expected; a newer splash load replaces it.
                    baiduSplash.loadingItem = adParam;
                    // Asks for a 720x1280 splash with a 5200 ms timeout, which is longer than the
                    // 4200 ms used by openSplash.
                    RequestParameters.Builder builder = new RequestParameters.Builder()
                            // 期望广告高
                            .setHeight(1280)
                            // 期望广告宽
                            .setWidth(720)
                            // 超时时间
                            .addExtra("timeout", "5200")
                            .addExtra("fetchAd", "false")
                            .addExtra("displayDownloadInfo", "true")
                            .addExtra("use_dialog_frame", "false");
                    Logger2.logDebug(TAG, adParam.getPlacementId() + "SDKManager.getInstance().getCurrentActivity()" + (AdManager.sharedInstance().getCurrentActivity() == null));
                    SplashAd splashAd = new SplashAd(AdManager.sharedInstance().getCurrentActivity(), adParam.getPlacementId(), builder.build(), baiduSplash.listener);
                    // Cached by ad id before load() so openAD can find this SplashAd later,
                    // whatever the listener reports.
                    baiduSplash.splashAds.put(adParam.getAdId(), splashAd);
                    splashAd.load();
                }
            }, 500L);
        } else if (type.equals(AdFormats.FORMAT_108417)) {
            // A new manager is made for each feed request, and the listener receives the helper so
            // it can store the returned ads.
            new BaiduNativeManager(AdManager.sharedInstance().getApplication(), adParam.getPlacementId())
                    .loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                            new FeedAdListener(baiduNative, adParam));
        } else if (type.equals(AdFormats.FORMAT_112202875)) {
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduRewardVideo.load(adParam);
                }
            }, 500L);
        } else if (type.equals(AdFormats.FORMAT_115328330)) {
            new BaiduNativeManager(AdManager.sharedInstance().getApplication(), adParam.getPlacementId())
                    .loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                            new ExpressAdListener(baiduNativeModel, adParam));
        } else if (type.equals(AdFormats.FORMAT_433879839)) {
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduPlaqueVideo.load(adParam);
                }
            }, 500L);
        } else {
            adParam.loadFailed("", StringDecoder.decodeString(new byte[]{}, 123));
        }
    }

    /**
     * For each cached format: record the item as openingItem, look up the ad by id, report the bid
     * price when bidding, show the ad, and then remove it from the map. Removal happens whether or
     * not the ad existed, so each loaded ad can be opened at most once.
     */
    @Override
    public void openAD(AdItem adParam, ViewEventHandler viewEventHandler) {
        String type = adParam.getType();
        StringBuilder logBuilder = new StringBuilder();
        TextBuilder.appendDecoded(new byte[]{}, 248, logBuilder, type);
        Logger2.logDebug(TAG, logBuilder.append(StringDecoder.decodeString(new byte[]{}, 35)).append(adParam.getAdId()).toString());
        if (type.equals(AdFormats.FORMAT_M985760068)) {
            baiduPlaque.openingItem = adParam;
            ExpressInterstitialAd ad = baiduPlaque.loadedAds.get(adParam.getAdId());
            if (ad != null) {
                // A win is reported only for bidding items whose eCPM level is non-empty; the
                // level string is parsed as an int and converted by ValueUtils.toBidPrice before
                // being sent as text.
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    ad.biddingSuccess(TextBuilder.newBuilder("")
                            .append(ValueUtils.toBidPrice(Integer.valueOf(ad.getECPMLevel()).intValue())).toString());
                }
                ad.show(viewEventHandler.getActivity());
            } else {
                adParam.openFailed("-14", "expressInterstitialAd is null");
            }
            baiduPlaque.loadedAds.remove(adParam.getAdId());
        } else if (type.equals(AdFormats.FORMAT_M895866265)) {
            baiduSplash.openingItem = adParam;
            // The handler is cast to AdViewContainer, and its parent becomes the view the splash
            // is shown in; a null handler gives a null container.
            baiduSplash.adContainer = viewEventHandler != null ? ((AdViewContainer) viewEventHandler).getParent() : null;
            String message;
            if (viewEventHandler != null && viewEventHandler.getActivity() != null) {
                baiduSplash.splashAd = baiduSplash.splashAds.get(adParam.getAdId());
                // The entry leaves the map before the null check, so a missing or failed splash
                // cannot be retried with the same id.
                baiduSplash.splashAds.remove(adParam.getAdId());
                if (baiduSplash.splashAd != null) {
                    if (adParam.isBidding() && !TextUtils.isEmpty(baiduSplash.splashAd.getECPMLevel())) {
                        baiduSplash.splashAd.biddingSuccess(TextBuilder.newBuilder("")
                                .append(ValueUtils.toBidPrice(Integer.valueOf(baiduSplash.splashAd.getECPMLevel()).intValue())).toString());
                    }
                    Logger2.logDebug(TAG, "Splash open");
                    baiduSplash.splashAd.show(baiduSplash.adContainer);
                    // Returning here skips the openFailed call below, which is only reached on the
                    // two failure paths.
                    return;
                }
                Logger2.logDebug(TAG, "Splash open failed,Splash is null");
                message = "Splash is null";
            } else {
                Logger2.logDebug(TAG, "Splash open failed,adContainer is null");
                message = "adContainer is null";
            }
            // Reports whichever failure reason was chosen: no cached splash, or no handler or
            // activity.
            adParam.openFailed("", message);
        } else if (type.equals(AdFormats.FORMAT_108417)) {
            // nothing to do for feed ads
        } else if (type.equals(AdFormats.FORMAT_112202875)) {
            baiduRewardVideo.openingItem = adParam;
            RewardVideoAd ad = baiduRewardVideo.loadedAds.get(adParam.getAdId());
            if (ad != null) {
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    ad.biddingSuccess(TextBuilder.newBuilder("")
                            .append(ValueUtils.toBidPrice(Integer.valueOf(ad.getECPMLevel()).intValue())).toString());
                }
                ad.show();
            } else {
                adParam.openFailed("-14", "fullScreenVideoAd is null");
            }
            baiduRewardVideo.loadedAds.remove(adParam.getAdId());
        } else if (type.equals(AdFormats.FORMAT_433879839)) {
            baiduPlaqueVideo.openingItem = adParam;
            FullScreenVideoAd ad = baiduPlaqueVideo.loadedAds.get(adParam.getAdId());
            if (ad != null) {
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    ad.biddingSuccess(TextBuilder.newBuilder("")
                            .append(ValueUtils.toBidPrice(Integer.valueOf(ad.getECPMLevel()).intValue())).toString());
                }
                ad.show();
            } else {
                adParam.openFailed("-14", "fullScreenVideoAd is null or not ready");
            }
            baiduPlaqueVideo.loadedAds.remove(adParam.getAdId());
        } else {
            adParam.openFailed("", StringDecryptor.decodeString(new byte[]{}, 110));
        }
    }


    /**
     * Only feed items are closed by the adapter; every other type is only logged here.
     */
    @Override
    public void closeAD(AdItem adParam) {
        String type = adParam.getType();
        if (type.equals(AdFormats.FORMAT_108417)) {
            Logger2.logDebug(TAG, " BaiduAgentmsg close");
            adParam.close();
        } else {
            Logger2.logDebug(StringDecoder.decodeString(new byte[]{}, 158), StringDecryptor.decodeString(new byte[]{}, 156));
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Formats with a loadedAds or splashAds map are cleaned by their helper's clearExpired. Feed
     * and express ads are handled inline, reporting a bid loss before the entry is removed.
     */
    @Override
    public void clearTimeOutAd(AdItem adParam) {
        String type = adParam.getType();
        if (type.equals(AdFormats.FORMAT_M985760068)) {
            baiduPlaque.clearExpired(baiduPlaque.loadedAds, adParam);
        } else if (type.equals(AdFormats.FORMAT_M895866265)) {
            baiduSplash.clearExpired(baiduSplash.splashAds, adParam);
        } else if (type.equals(AdFormats.FORMAT_108417)) {
            // a bidding ad that expired lost its bid
            if (adParam.isBidding()) {
                baiduNative.nativeAds.get(adParam.getAdId()).biddingFail("203");
            }
            baiduNative.nativeAds.remove(adParam.getAdId());
        } else if (type.equals(AdFormats.FORMAT_112202875)) {
            baiduRewardVideo.clearExpired(baiduRewardVideo.loadedAds, adParam);
        } else if (type.equals(AdFormats.FORMAT_115328330)) {
            if (adParam.isBidding()) {
                // As with feed ads, an expired bidding express ad is reported as a lost bid with
                // reason "203" before it is dropped.
                baiduNativeModel.expressAds.get(adParam.getAdId()).biddingFail("203");
            }
            baiduNativeModel.expressAds.remove(adParam.getAdId());
        } else if (type.equals(AdFormats.FORMAT_433879839)) {
            baiduPlaqueVideo.clearExpired(baiduPlaqueVideo.loadedAds, adParam);
        }
    }

    /**
     * key is used as the app id, and the SDK is configured again on every call, regardless of the
     * AdError2 flag used by loadAdSource. key1 and key2 are not read.
     */
    @Override
    public void openSplash(String placeId, String key, String key1, String key2) {
        Logger2.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 142) + placeId);
        // Creates the shared EventLogger when none exists yet, so the root layout and container
        // persist across splash launches.
        if (EventLogger.instance == null) new EventLogger();
        EventLogger splashLauncher = EventLogger.instance;
        new BDAdConfig.Builder().setAppsid(key).build(AdManager.sharedInstance().getApplication()).init();
        // The splash layout is inflated and attached only once, filling the "splash" container (-1
        // is MATCH_PARENT in both directions).
        if (splashLauncher.rootLayout == null) {
            splashLauncher.rootLayout = (RelativeLayout) View.inflate(AdManager.sharedInstance().getCurrentActivity(), R.layout.baidu_splash, null);
            AdManager.sharedInstance().findContainer("splash").addView(splashLauncher.rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        splashLauncher.adContainer = (RelativeLayout) splashLauncher.rootLayout.findViewById(R.id.splash_container);
        // Each call adds another provider view to the container, so repeated launches stack
        // children inside it.
        splashLauncher.adContainer.addView(SplashViewProvider.getInstance()
                .createView(AdManager.sharedInstance().getCurrentActivity(), false));
        splashLauncher.adContainer.setVisibility(View.VISIBLE);
        splashLauncher.rootLayout.setVisibility(View.VISIBLE);
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra("timeout", "4200")
                .addExtra("fetchAd", "false")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", "false");
        // loadAndShow fetches and displays into the container in one step; SplashLoadListener
        // receives the launcher and placement id for its callbacks.
        new SplashAd(AdManager.sharedInstance().getCurrentActivity(), placeId, builder.build(),
                new SplashLoadListener(splashLauncher, placeId)).loadAndShow(splashLauncher.adContainer);
    }
}
