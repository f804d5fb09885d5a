/*
 * Connects the host mediation layer's AdItem requests to the Pangle TTAdSdk. Every entry point
 * turns the item's type into a small local index, using a switch on AdFormats.code(type) confirmed
 * by equals, and dispatches to one per-format holder. These index numbers differ between methods,
 * so the same format can be case 2 in one method and case 5 in another. init must run first
 * because it creates the holders; both splash flows keep their state in the ApiResponseData and
 * JsonStore singletons instead. A typical ad goes through loadAD, where an SDK listener receives
 * the holder and item, then openAD, which reads the cached ad by item key, reports a bidding win
 * and shows it, and finally closeAD or clearTimeOutAd, which drop the cache entry.
 */
package com.norlevo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.rich.mean.battery.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.components.CircleCountdownView;
import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import java.util.ArrayList;
import java.util.Objects;

import mediation.headline.ads.AdManagerCloseListener;
import mediation.headline.ads.AdPreloader;
import mediation.headline.ads.ApiResponseData;
import mediation.headline.ads.AppSplashLoadListener;
import mediation.headline.ads.BackgroundExecutor;
import mediation.headline.ads.BannerHolder;
import mediation.headline.ads.BannerLoadListener;
import mediation.headline.ads.BannerOpenListener;
import mediation.headline.ads.BatteryViewModel;
import mediation.headline.ads.BatteryWallpaperService;
import mediation.headline.ads.DialogViewModel;
import mediation.headline.ads.DownloadListener;
import mediation.headline.ads.EncodeRules;
import mediation.headline.ads.ExpressDislikeListener;
import mediation.headline.ads.ExpressInteractionListener;
import mediation.headline.ads.FeedAdListener;
import mediation.headline.ads.HeadlineAppSplash;
import mediation.headline.ads.InteractionListener;
import mediation.headline.ads.Item;
import mediation.headline.ads.ItemRecord;
import mediation.headline.ads.JsonStore;
import mediation.headline.ads.RewardVideoListener;
import mediation.headline.ads.ScreenUtil;
import mediation.headline.ads.SplashAdListener;
import mediation.headline.ads.SplashClickListener;
import mediation.headline.ads.SplashFeedListener;
import mediation.headline.ads.SplashLoadListener;
import mediation.headline.ads.SplashNativeListener;
import mediation.headline.ads.VideoAdHolder;
import mediation.headline.ads.VideoInteractionListener;
import mediation.headline.ads.VideoPlayRunnable;
import app.common.text.codec.strings.StringDecoder;
import mediation.common.text.builder.util.StringBuilderUtil;
import app.ad.xml.AppConfig;
import app.http.client.logging.LogUtil;
import mediation.sdk.base.tools.common.ScreenInfo;
import app.ui.toast.ViewUtils;
import ad.feed.view.AdFormats;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.BaseAdAdapter;
import ad.feed.view.SettingsStore;
import ad.feed.view.ViewEventHandler;
import app.image.util.ValueUtils;
import mediation.sdk.core.feed.FeedBuilder;
import mediation.sdk.core.feed.LayoutItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder fields start out null and are filled only by init. The methods below either call
 * Objects.requireNonNull on them or dereference them directly, so calling any of them before init
 * throws NullPointerException.
 */
public class HeadlineAdapter extends BaseAdAdapter {
    public static final String adapterName = NativeStringDecoder.decodeString(new byte[]{}, 198);
    /**
     * Log tag for every message in this class. It is not final, so reassigning it changes the tag
     * of all later log lines.
     */
    public static String TAG = "ad-headline";

    /**
     * Reward-video holder. Its ads map yields TTRewardVideoAd objects keyed by AdItem key; it is
     * filled through load and emptied by clearTimeOutAd or closeAD.
     */
    private VideoAdHolder mHeadlineVideo;
    /**
     * Holder for the type coded 108417. loadAD delegates to its load method, and only
     * clearTimeOutAd and closeAD touch it afterwards, because openAD has no case for that type.
     */
    private BackgroundExecutor mHeadlineMsgNative;
    /**
     * Full-screen video holder. Its ads map yields the TTFullScreenVideoAd that openAD index 8
     * shows.
     */
    private Item mHeadlinePlaqueVideo;
    /**
     * Holder for the type coded 115328330. Like mHeadlineMsgNative, it is loaded through load and
     * is never shown by openAD.
     */
    private BatteryWallpaperService headlineMsgModel;
    /**
     * Shared native holder. nativeAds and nativeBitmaps feed the native splash, adDataMap and
     * plaqueHeight feed the feed-style plaque, and loading is raised when openAD requests a native
     * ad at show time.
     */
    private DialogViewModel mHeadlineNative;
    /**
     * Holder for the type coded 3091780; only loadAD, through load, and closeAD use it.
     */
    private ItemRecord headlineDraw;
    /**
     * Banner holder: an ads map of TTNativeExpressAd plus primeRit and dropCount, the
     * drop-strategy state that loadAD reads and updates.
     */
    private BannerHolder headlineBanner;
    /**
     * Interstitial express holder. It has the same ads, primeRit and dropCount members as
     * headlineBanner but keeps its own counter.
     */
    private EncodeRules headlinePlaque;


    /**
     * Discards the cached ad for an item. For a bidding item with a cached ad, it first reports a
     * loss to the SDK, using the ad's "price" from its media extra info passed through
     * ValueUtils.toLossPrice, with reason code "102". The cache entry is removed for bidding and
     * non-bidding items alike, so the ad can no longer be opened afterwards.
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {
        String type = adItem.getType();
        // Map the ad type to a handler index
        int index = 6;
        // The index starts at 6, so the 433879839 case, which only clears the index on a mismatch,
        // lands on mHeadlinePlaqueVideo. Unknown types and equals mismatches yield -1 and fall to
        // the no-op default.
        switch (AdFormats.code(type)) {
            case -1396342996:
                index = type.equals(AdFormats.FORMAT_M1396342996) ? 0 : -1;
                break;
            case -985760068:
                index = type.equals(AdFormats.FORMAT_M985760068) ? 1 : -1;
                break;
            case -895866265:
                index = type.equals(AdFormats.FORMAT_M895866265) ? 2 : -1;
                break;
            case 108417:
                index = type.equals(AdFormats.FORMAT_108417) ? 3 : -1;
                break;
            case 112202875:
                index = type.equals(AdFormats.FORMAT_112202875) ? 4 : -1;
                break;
            case 115328330:
                index = type.equals(AdFormats.FORMAT_115328330) ? 5 : -1;
                break;
            case 433879839:
                if (!type.equals(AdFormats.FORMAT_433879839)) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                BannerHolder headlineBanner = this.headlineBanner;
                // requireNonNull turns a missing init into an immediate NullPointerException
                // rather than a failure deeper in the map lookup.
                Objects.requireNonNull(headlineBanner);
                // The loss is sent only for bidding items whose ad is still cached; a non-bidding
                // item skips straight to removal.
                if (adItem.isBidding() && headlineBanner.ads.get(adItem.getKey()) != null) {
                    headlineBanner.ads.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) headlineBanner.ads.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                headlineBanner.ads.remove(adItem.getKey());
                break;
            }
            case 1: {
                EncodeRules headlinePlaque = this.headlinePlaque;
                Objects.requireNonNull(headlinePlaque);
                if (adItem.isBidding() && headlinePlaque.ads.get(adItem.getKey()) != null) {
                    headlinePlaque.ads.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) headlinePlaque.ads.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                headlinePlaque.ads.remove(adItem.getKey());
                break;
            }
            case 2: {
                // Splash ads are not kept in an adapter field but in the ApiResponseData
                // singleton, whose splashAds map openAD index 0 also reads.
                ApiResponseData splash = ApiResponseData.getInstance();
                Objects.requireNonNull(splash);
                if (adItem.isBidding() && splash.splashAds.get(adItem.getKey()) != null) {
                    splash.splashAds.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) splash.splashAds.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                splash.splashAds.remove(adItem.getKey());
                break;
            }
            case 3: {
                BackgroundExecutor mHeadlineMsgNative = this.mHeadlineMsgNative;
                Objects.requireNonNull(mHeadlineMsgNative);
                if (adItem.isBidding() && mHeadlineMsgNative.ads.get(adItem.getKey()) != null) {
                    mHeadlineMsgNative.ads.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) mHeadlineMsgNative.ads.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                mHeadlineMsgNative.ads.remove(adItem.getKey());
                break;
            }
            case 4: {
                VideoAdHolder mHeadlineVideo = this.mHeadlineVideo;
                Objects.requireNonNull(mHeadlineVideo);
                if (adItem.isBidding() && mHeadlineVideo.ads.get(adItem.getKey()) != null) {
                    mHeadlineVideo.ads.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) mHeadlineVideo.ads.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                mHeadlineVideo.ads.remove(adItem.getKey());
                break;
            }
            case 5: {
                BatteryWallpaperService headlineMsgModel = this.headlineMsgModel;
                Objects.requireNonNull(headlineMsgModel);
                if (adItem.isBidding() && headlineMsgModel.ads.get(adItem.getKey()) != null) {
                    headlineMsgModel.ads.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) headlineMsgModel.ads.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                headlineMsgModel.ads.remove(adItem.getKey());
                break;
            }
            case 6: {
                Item mHeadlinePlaqueVideo = this.mHeadlinePlaqueVideo;
                Objects.requireNonNull(mHeadlinePlaqueVideo);
                if (adItem.isBidding() && mHeadlinePlaqueVideo.ads.get(adItem.getKey()) != null) {
                    mHeadlinePlaqueVideo.ads.get(adItem.getKey())
                            .loss((double) ValueUtils.toLossPrice((Integer) mHeadlinePlaqueVideo.ads.get(adItem.getKey())
                                    .getMediaExtraInfo().get("price")), "102", null);
                }
                mHeadlinePlaqueVideo.ads.remove(adItem.getKey());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Tears down a shown ad after logging its type and item id. Its index table differs from
     * clearTimeOutAd's: the preset 10 serves the 3091780 type, and 2027751386 maps to 11, which
     * has no case and so does nothing.
     */
    @Override
    public void closeAD(AdItem adItem) {
        String type = adItem.getType();
        String tag = TAG;
        StringBuilder logBuilder = new StringBuilder();
        StringBuilderUtil.appendDecoded(new byte[]{}, 219, logBuilder, type);
        int index = 10;
        LogUtil.logInfo(tag, logBuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 25))
                .append(adItem.getItemId()).toString());
        switch (AdFormats.code(type)) {
            case -2143881299:
                index = type.equals(AdFormats.FORMAT_M2143881299) ? 3 : -1;
                break;
            case -1733298371:
                index = type.equals(AdFormats.FORMAT_M1733298371) ? 7 : -1;
                break;
            case -1643404568:
                index = type.equals(AdFormats.FORMAT_M1643404568) ? 1 : -1;
                break;
            case -1396342996:
                index = type.equals(AdFormats.FORMAT_M1396342996) ? 2 : -1;
                break;
            case -985760068:
                index = type.equals(AdFormats.FORMAT_M985760068) ? 6 : -1;
                break;
            case -895866265:
                index = type.equals(AdFormats.FORMAT_M895866265) ? 0 : -1;
                break;
            case 108417:
                index = type.equals(AdFormats.FORMAT_108417) ? 5 : -1;
                break;
            case 3091780:
                if (!type.equals(AdFormats.FORMAT_3091780)) {
                    index = -1;
                }
                break;
            case 112202875:
                index = type.equals(AdFormats.FORMAT_112202875) ? 9 : -1;
                break;
            case 115328330:
                index = type.equals(AdFormats.FORMAT_115328330) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(AdFormats.FORMAT_433879839) ? 8 : -1;
                break;
            case 2027751386:
                index = type.equals(AdFormats.FORMAT_2027751386) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                // Closes the SDK splash through the singleton, which owns the splash views, then
                // notifies the item.
                Objects.requireNonNull(ApiResponseData.getInstance());
                ApiResponseData.getInstance().closeSplash(adItem);
                adItem.notifyClosed();
                break;
            }
            case 1: {
                Objects.requireNonNull(mHeadlineNative);
                // Dismissal is reported only while the native splash is flagged showing. Because
                // showing is cleared right after, a second close for the same splash reports
                // closed again but not dismissed.
                if (JsonStore.getInstance().showing) {
                    adItem.notifyDismissed();
                }
                JsonStore nativeSplash = JsonStore.getInstance();
                nativeSplash.showing = false;
                // Detaching the root view and cancelling the countdown stop the splash UI and its
                // timer. Nulling rootView drops the reference the singleton keeps to the removed
                // layout.
                ViewUtils.removeFromParent(nativeSplash.rootView);
                CircleCountdownView countdownView = nativeSplash.countdownView;
                if (countdownView != null) {
                    countdownView.cancelCountdown();
                }
                nativeSplash.rootView = null;
                adItem.notifyClosed();
                break;
            }
            // Banner and native close handling lives in the holders' own close methods, which
            // receive the item.
            case 2:
                this.headlineBanner.close(adItem);
                break;
            case 3:
                this.mHeadlineNative.close(adItem);
                break;
            case 4: {
                // Nothing is released for these two types; the method only logs and notifies
                // closed.
                Objects.requireNonNull(headlineMsgModel);
                LogUtil.logInfo(TAG, "HeadlineMessageM     Msg CloseMsg");
                adItem.notifyClosed();
                break;
            }
            case 5: {
                Objects.requireNonNull(mHeadlineMsgNative);
                LogUtil.logInfo(TAG, "HeadlineMessageNative    Msg CloseMsg");
                adItem.notifyClosed();
                break;
            }
            case 6:
                // The interstitial is removed from its cache here because openAD index 6 shows it
                // without removing it.
                this.headlinePlaque.ads.remove(adItem.getKey());
                adItem.notifyClosed();
                break;
            case 7: {
                // The feed-style plaque reports dismissed and closed together; openAD already took
                // its entry out of adDataMap.
                Objects.requireNonNull(mHeadlineNative);
                adItem.notifyDismissed();
                adItem.notifyClosed();
                break;
            }
            // For both video types, this only drops the cached ad; closeAD sends no closed
            // notification for them.
            case 8:
                this.mHeadlinePlaqueVideo.ads.remove(adItem.getKey());
                break;
            case 9:
                this.mHeadlineVideo.ads.remove(adItem.getKey());
                break;
            case 10: {
                Objects.requireNonNull(headlineDraw);
                adItem.notifyClosed();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing; the adapter runs no readiness check for any ad type.
     */
    @Override
    public void checkAD(AdItem adItem) {

    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 50);
    }

    /**
     * Creates a fresh holder for each format on every call, so any ads cached in earlier holders
     * are discarded. It then defers to the base class and always reports success.
     */
    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new VideoAdHolder();
        mHeadlineMsgNative = new BackgroundExecutor();
        mHeadlinePlaqueVideo = new Item();
        mHeadlineNative = new DialogViewModel();
        headlineMsgModel = new BatteryWallpaperService();
        headlineDraw = new ItemRecord();
        headlineBanner = new BannerHolder();
        headlinePlaque = new EncodeRules();

        super.init(activity);
        return true;
    }


    /**
     * The non-short-circuit | queries both singletons. The result is true while either the SDK
     * splash or the native splash is flagged showing.
     */
    @Override
    public boolean onBackPressed() {
        return ApiResponseData.getInstance().showing | JsonStore.getInstance().showing;
    }

    @Override
    public void loadAdSource(SettingsStore settingsStore) {
        // Logs the device's persistent id, then preloads the SDK with the store's first setting.
        // openSplash makes the same preload call with its appId.
        LogUtil.logInfo(TAG, StringDecoder.decodeString(new byte[]{}, 198) + DeviceInfo.getPersistentId());
        AdPreloader.getInstance().preload(settingsStore.getFirstSetting());
    }

    /**
     * Requests an ad for the item in one of three ways. Some types are fetched here and cached by
     * an SDK listener that gets the holder and item. Some are delegated to the holder's load
     * method. Others only call notifyLoaded because openAD fetches them at show time. Unknown
     * types report a failure.
     */
    @Override
    public void loadAD(AdItem adItem) {
        String type = adItem.getType();
        LogUtil.logInfo(TAG, StringDecoder.decodeString(new byte[]{}, 143) + type);
        // The preset 8 is kept by the 112202875 case, which routes reward video to
        // mHeadlineVideo.load.
        int index = 8;
        switch (AdFormats.code(type)) {
            case -2143881299:
                index = type.equals(AdFormats.FORMAT_M2143881299) ? 0 : -1;
                break;
            case -1733298371:
                index = type.equals(AdFormats.FORMAT_M1733298371) ? 1 : -1;
                break;
            case -1643404568:
                index = type.equals(AdFormats.FORMAT_M1643404568) ? 2 : -1;
                break;
            case -1396342996:
                index = type.equals(AdFormats.FORMAT_M1396342996) ? 3 : -1;
                break;
            case -985760068:
                index = type.equals(AdFormats.FORMAT_M985760068) ? 4 : -1;
                break;
            case -895866265:
                index = type.equals(AdFormats.FORMAT_M895866265) ? 5 : -1;
                break;
            case 108417:
                index = type.equals(AdFormats.FORMAT_108417) ? 6 : -1;
                break;
            case 3091780:
                index = type.equals(AdFormats.FORMAT_3091780) ? 7 : -1;
                break;
            case 112202875:
                if (!type.equals(AdFormats.FORMAT_112202875)) {
                    index = -1;
                }
                break;
            case 115328330:
                index = type.equals(AdFormats.FORMAT_115328330) ? 9 : -1;
                break;
            case 433879839:
                index = type.equals(AdFormats.FORMAT_433879839) ? 10 : -1;
                break;
            case 2027751386:
                index = type.equals(AdFormats.FORMAT_2027751386) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                // This native type is reported loaded at once without any SDK call; openAD index 3
                // issues loadNativeAd when it is shown.
                Objects.requireNonNull(this.mHeadlineNative);
                adItem.notifyLoaded();
                break;
            }
            // These two types get neither a request nor a callback here. openAD serves the first
            // from mHeadlineNative.adDataMap and has no case for the second.
            case 1:
            case 11:
                break;
            case 2: {
                DialogViewModel mHeadlineNative = this.mHeadlineNative;
                Objects.requireNonNull(mHeadlineNative);
                // The image size follows the application's current orientation: 1080x1920 in
                // portrait, 1920x1080 otherwise. FeedAdListener receives mHeadlineNative, whose
                // nativeAds and nativeBitmaps openAD index 1 later reads.
                AdSlot slot = (ViewUtils.isPortrait(AdManager.sharedInstance().getApplication())
                        ? new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        : new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setImageAcceptedSize(1920, 1080)).build();
                TTAdSdk.getAdManager().createAdNative(AdManager.sharedInstance().getApplication())
                        .loadFeedAd(slot, new FeedAdListener(mHeadlineNative, adItem));
                break;
            }
            case 3: {
                BannerHolder headlineBanner = this.headlineBanner;
                Objects.requireNonNull(headlineBanner);
                // Only bidding banners are fetched here. Non-bidding banners skip to notifyLoaded
                // at the end and are requested by openAD index 2 when shown.
                if (adItem.isBidding()) {
                    Activity activity = AdManager.sharedInstance().getCurrentActivity();
                    LogUtil.logInfo(TAG, StringBuilderUtil.newBuilder("HeadlineExpress      openBanner --- ")
                            .append(adItem.getCodeId()).toString());
                    AdManager.sharedInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager.sharedInstance().getApplication().getResources().getDisplayMetrics().density;
                    // The orientation comes from AppConfig, not from the device configuration; the
                    // value 0 takes the narrower-width branch.
                    int orientation = AppConfig.getInstance().getOrientation();
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    LogUtil.logInfo(TAG, StringBuilderUtil.newBuilder("HeadlineExpress  screenSize.x")
                            .append(point.x).toString());
                    int bannerWidth;
                    // With orientation 0 the banner gets 13/32 of the screen width, for example
                    // 1920 px gives 1920*13/32 = 780; otherwise it gets the full width. Integer
                    // division truncates, so 1000 px gives 406.
                    if (orientation == 0) {
                        int x = point.x;
                        bannerWidth = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        LogUtil.logInfo(TAG, "HeadlineExpress      \u5c55\u793a\u6a2a\u5c4fbanner");
                    } else {
                        LogUtil.logInfo(TAG, "HeadlineExpress      \u5c55\u793a\u7ad6\u5c4fbanner");
                        bannerWidth = point.x;
                        Math.round(bannerWidth / 6.4F);
                    }
                    LogUtil.logInfo(TAG, "HeadlineExpress      screenWidth1 = " + bannerWidth);
                    // The pixel width passes through BannerHolder.convertWidth before becoming the
                    // express width. The express height stays at 55 and the image size at 640x100.
                    int expressWidth = BannerHolder.convertWidth(bannerWidth);
                    LogUtil.logInfo(TAG, "HeadlineExpress      screenWidth2 = " + expressWidth);
                    // This request uses the PRELOAD load type, unlike the non-bidding banner
                    // request in openAD, which sets none.
                    AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                            .setAdCount(1).setExpressViewAcceptedSize(expressWidth, 55.0F)
                            .setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
                    // Drop strategy from "strategy_extra": after drop_count loads, request with the first code id as prime rit
                    String strategy = adItem.getExtra("strategy_extra");
                    if (!TextUtils.isEmpty(strategy)) {
                        try {
                            JSONObject object = new JSONObject(strategy);
                            // drop_flag is mandatory: if it is missing, getInt throws, the outer
                            // catch skips the whole strategy, and the request goes out without a
                            // prime rit. drop_count is optional and defaults to 0, which applies
                            // the prime rit on every load.
                            int dropFlag = object.getInt("drop_flag");
                            int dropCount;
                            try {
                                dropCount = object.getInt("drop_count");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dropCount = 0;
                            }
                            if (dropFlag == 1) {
                                // primeRit is captured from the first code id seen with drop_flag
                                // 1 and is not reset here, so later requests keep pointing at that
                                // id.
                                if (headlineBanner.primeRit == null) {
                                    headlineBanner.primeRit = adItem.getCodeId();
                                }
                                int nextCount;
                                // Example with drop_count 3 for bidding items. The counter goes
                                // from 0 to 1, then from 1 to 2. On the third load, 3 is not below
                                // 3, so the prime rit is applied and the counter resets; one load
                                // in three carries it. Non-bidding items always take the else
                                // branch.
                                if (dropCount != 0 && adItem.isBidding() && (nextCount = headlineBanner.dropCount + 1) < dropCount) {
                                    headlineBanner.dropCount = nextCount;
                                } else {
                                    if (adItem.isBidding()) {
                                        LogUtil.logInfo(TAG, adItem.getTag() + "" + dropCount);
                                    }
                                    builder.setPrimeRit(headlineBanner.primeRit);
                                    // sessionId must be an integer string. Integer.valueOf throws
                                    // NumberFormatException, which the surrounding JSONException
                                    // catches do not handle.
                                    builder.setAdloadSeq(Integer.valueOf(adItem.getExtra("sessionId")));
                                    LogUtil.logInfo(TAG,
                                            "" + headlineBanner.primeRit + "---sessionId = " + adItem.getExtra("sessionId"));
                                    headlineBanner.dropCount = 0;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    AdSlot slot = builder.build();
                    TTAdSdk.getAdManager().createAdNative(AdManager.sharedInstance().getApplication())
                            .loadBannerExpressAd(slot, new BannerLoadListener(headlineBanner, adItem));
                    break;
                }
                adItem.notifyLoaded();
                break;
            }
            case 4: {
                // Interstitial express ads request a 300x450 view. They use the same drop strategy
                // as banners but count it in headlinePlaque's own primeRit and dropCount.
                EncodeRules headlinePlaque = this.headlinePlaque;
                Objects.requireNonNull(headlinePlaque);
                AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD)
                        .setExpressViewAcceptedSize(300.0F, 450.0F);
                String strategy = adItem.getExtra("strategy_extra");
                if (!TextUtils.isEmpty(strategy)) {
                    try {
                        JSONObject object = new JSONObject(strategy);
                        int dropFlag = object.getInt("drop_flag");
                        int dropCount;
                        try {
                            dropCount = object.getInt("drop_count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dropCount = 0;
                        }
                        if (dropFlag == 1) {
                            if (headlinePlaque.primeRit == null) {
                                headlinePlaque.primeRit = adItem.getCodeId();
                            }
                            int nextCount;
                            if (dropCount != 0 && adItem.isBidding() && (nextCount = headlinePlaque.dropCount + 1) < dropCount) {
                                headlinePlaque.dropCount = nextCount;
                            } else {
                                if (adItem.isBidding()) {
                                    LogUtil.logInfo(TAG, adItem.getTag() + "" + dropCount);
                                }
                                builder.setPrimeRit(headlinePlaque.primeRit);
                                builder.setAdloadSeq(Integer.valueOf(adItem.getExtra("sessionId")));
                                LogUtil.logInfo(TAG,
                                        "" + headlinePlaque.primeRit + "---sessionId = " + adItem.getExtra("sessionId"));
                                headlinePlaque.dropCount = 0;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                AdSlot slot = builder.build();
                TTAdSdk.getAdManager().createAdNative(AdManager.sharedInstance().getApplication())
                        .loadInteractionExpressAd(slot, new InteractionListener(headlinePlaque, adItem));
                break;
            }
            case 5: {
                ApiResponseData splash = ApiResponseData.getInstance();
                Objects.requireNonNull(splash);
                // Screen info is refreshed before measuring, so the sizes below reflect the
                // current display.
                ScreenInfo.refresh(AdManager.sharedInstance().getApplication());
                int orientation = AdManager.sharedInstance().getApplication().getResources().getConfiguration().orientation;
                float widthDp = ScreenUtil.getScreenWidthDp(AdManager.sharedInstance().getCurrentActivity());
                int widthPixels = AdManager.sharedInstance().getCurrentActivity().getApplicationContext().getResources()
                        .getDisplayMetrics().widthPixels;
                int heightPixels = ScreenUtil.getScreenHeight(AdManager.sharedInstance().getCurrentActivity());
                Activity activity = AdManager.sharedInstance().getCurrentActivity();
                float heightPx = heightPixels;
                // Every size is padded by 100. On a 1080x2340 px screen the image size becomes
                // 1180x2440, and the express width and height in dp each get 100 added as well.
                float heightDp = ScreenUtil.pxToDp(activity, heightPx) + 100.0F;
                AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adItem.getCodeId())
                        .setExpressViewAcceptedSize(widthDp + 100.0F, heightDp)
                        .setImageAcceptedSize(widthPixels + 100, (int) (heightPx + 100.0F))
                        .setAdLoadType(TTAdLoadType.PRELOAD).setSupportDeepLink(true);
                String strategy = adItem.getExtra("strategy_extra");
                if (!TextUtils.isEmpty(strategy)) {
                    try {
                        JSONObject object = new JSONObject(strategy);
                        int dropFlag = object.getInt("drop_flag");
                        int dropCount;
                        try {
                            dropCount = object.getInt("drop_count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dropCount = 0;
                        }
                        if (dropFlag == 1) {
                            // The splash drop strategy is tracked on the ApiResponseData
                            // singleton, so its counter survives init replacing the holders.
                            if (splash.primeRit == null) {
                                splash.primeRit = adItem.getCodeId();
                            }
                            int nextCount;
                            if (dropCount != 0 && adItem.isBidding() && (nextCount = splash.dropCount + 1) < dropCount) {
                                splash.dropCount = nextCount;
                            } else {
                                if (adItem.isBidding()) {
                                    LogUtil.logInfo(TAG, adItem.getTag() + "" + dropCount);
                                }
                                builder.setPrimeRit(splash.primeRit);
                                builder.setAdloadSeq(Integer.valueOf(adItem.getExtra("sessionId")));
                                LogUtil.logInfo(TAG,
                                        "" + splash.primeRit + "---sessionId = " + adItem.getExtra("sessionId"));
                                splash.dropCount = 0;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                AdSlot slot = builder.build();
                // loadSplashAd gets a 5000 ms timeout. SplashLoadListener receives the singleton
                // whose splashAds map openAD index 0 and clearTimeOutAd read.
                TTAdSdk.getAdManager().createAdNative(AdManager.sharedInstance().getApplication())
                        .loadSplashAd(slot, new SplashLoadListener(splash, adItem), 5000);
                break;
            }
            // These types keep their request logic in the holder's load method.
            case 6:
                this.mHeadlineMsgNative.load(adItem);
                break;
            case 7:
                this.headlineDraw.load(adItem);
                break;
            case 8:
                this.mHeadlineVideo.load(adItem);
                break;
            case 9:
                this.headlineMsgModel.load(adItem);
                break;
            case 10:
                this.mHeadlinePlaqueVideo.load(adItem);
                break;
            default:
                // Any unrecognised type fails immediately, reported against the item's code id.
                adItem.reportFailure(adItem.getCodeId(), StringDecoder.decodeString(new byte[]{}, 249));
                break;
        }
    }

    /**
     * Shows a previously loaded ad in the host layout. For bidding ads it first sends a win to the
     * SDK, with the price passed through ValueUtils.scaleDown. Indices 4, 5 and 10 have no case,
     * so the 115328330, 108417 and 2027751386 types show nothing from here.
     */
    @Override
    public void openAD(AdItem adItem, ViewEventHandler adLayout) {
        String adType = adItem.getType();
        String tag = TAG;
        StringBuilder logBuilder = new StringBuilder();
        StringBuilderUtil.appendDecoded(new byte[]{}, 199, logBuilder, adType);
        LogUtil.logInfo(tag, logBuilder.append(StringDecoder.decodeString(new byte[]{}, 226))
                .append(adItem.getItemId()).toString());
        // The preset 8 is kept by the 433879839 case, which routes that type to the full-screen
        // video branch.
        int index = 8;
        switch (AdFormats.code(adType)) {
            case -2143881299:
                index = adType.equals(AdFormats.FORMAT_M2143881299) ? 3 : -1;
                break;
            case -1733298371:
                index = adType.equals(AdFormats.FORMAT_M1733298371) ? 7 : -1;
                break;
            case -1643404568:
                index = adType.equals(AdFormats.FORMAT_M1643404568) ? 1 : -1;
                break;
            case -1396342996:
                index = adType.equals(AdFormats.FORMAT_M1396342996) ? 2 : -1;
                break;
            case -985760068:
                index = adType.equals(AdFormats.FORMAT_M985760068) ? 6 : -1;
                break;
            case -895866265:
                index = adType.equals(AdFormats.FORMAT_M895866265) ? 0 : -1;
                break;
            case 108417:
                index = adType.equals(AdFormats.FORMAT_108417) ? 5 : -1;
                break;
            case 112202875:
                index = adType.equals(AdFormats.FORMAT_112202875) ? 9 : -1;
                break;
            case 115328330:
                index = adType.equals(AdFormats.FORMAT_115328330) ? 4 : -1;
                break;
            case 433879839:
                if (!adType.equals(AdFormats.FORMAT_433879839)) {
                    index = -1;
                }
                break;
            case 2027751386:
                index = adType.equals(AdFormats.FORMAT_2027751386) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Default error text for branches where an ad exists but the layout or its activity is
        // missing.
        String errorMessage = "container is null or activity is null";
        switch (index) {
            case 0: {
                ApiResponseData splash = ApiResponseData.getInstance();
                Objects.requireNonNull(splash);
                // Without a layout and activity, the item fails with "adContainer is null". With
                // them but no cached ad, nothing is shown and no error is raised.
                if (adLayout != null && adLayout.getActivity() != null) {
                    CSJSplashAd ad = splash.splashAds.get(adItem.getKey());
                    if (adItem.isBidding() && ad != null) {
                        ad.win((double) ValueUtils.scaleDown((Integer) ad.getMediaExtraInfo().get("price")));
                    }
                    if (ad != null) {
                        ApiResponseData csjSplash = ApiResponseData.getInstance();
                        // Only one SDK splash container exists at a time. An earlier one is
                        // detached from its parent and its item is notified closed before the new
                        // container is inflated.
                        RelativeLayout previousContainer = csjSplash.splashContainer;
                        if (previousContainer != null) {
                            ViewGroup parent = (ViewGroup) previousContainer.getParent();
                            if (parent != null) {
                                parent.removeView(csjSplash.splashContainer);
                            }
                            csjSplash.splashContainer = null;
                            AdItem previousItem = csjSplash.splashItem;
                            if (previousItem != null) {
                                previousItem.notifyClosed();
                            }
                        }
                        csjSplash.showing = true;
                        LogUtil.logInfo(TAG, "HeadlineSplash openSplash - ad&param");
                        csjSplash.splashItem = adItem;
                        csjSplash.closed = false;
                        // The new splash_layout is inflated from the application context and
                        // handed to the layout under the name "splash". It is then stored in
                        // containers by item key and made visible (0 is View.VISIBLE).
                        adLayout.showView(csjSplash.splashContainer = (RelativeLayout) View.inflate(AdManager.sharedInstance()
                                .getApplication(), R.layout.splash_layout, null), "splash");
                        csjSplash.splashFrame = (FrameLayout) csjSplash.splashContainer.findViewById(R.id.splash_frame);
                        csjSplash.splashContainer.setVisibility(0);
                        csjSplash.splashFrame.setVisibility(0);
                        csjSplash.containers.put(csjSplash.splashItem.getKey(), csjSplash.splashContainer);
                        if (csjSplash.splashContainer == null) {
                            LogUtil.logInfo(TAG,
                                    new StringBuilder().append("HeadlineSplash addSplashAD:").append(false)
                                            .append(csjSplash.splashContainer == null).toString());
                        } else {
                            // The SDK's splash view replaces anything left in the frame, and
                            // SplashAdListener receives the singleton.
                            View splashView = ad.getSplashView();
                            csjSplash.splashFrame.removeAllViews();
                            csjSplash.splashFrame.addView(splashView);
                            ad.setSplashAdListener(new SplashAdListener(csjSplash));
                        }
                        // The cached splash is removed once shown, so it cannot be opened a second
                        // time.
                        splash.splashAds.remove(adItem.getKey());
                    }
                    break;
                }
                LogUtil.logInfo(TAG, "HeadlineSplash   Splash open failed,adContainer is null");
                adItem.notifyError("", "adContainer is null");
                break;
            }
            case 1: {
                DialogViewModel springback = this.mHeadlineNative;
                Objects.requireNonNull(springback);
                if (adLayout != null && adLayout.getActivity() != null) {
                    // Both the native ad and its bitmap must be cached; if either is missing,
                    // nothing is shown and no error is raised.
                    if (springback.nativeAds.get(adItem.getKey()) != null && springback.nativeBitmaps.get(adItem.getKey()) != null) {
                        JsonStore nativeSplash = JsonStore.getInstance();
                        TTNativeAd ad = springback.nativeAds.get(adItem.getKey());
                        Bitmap bitmap = springback.nativeBitmaps.get(adItem.getKey());
                        Objects.requireNonNull(nativeSplash);
                        // prepare sets up the native splash for this activity and layout. If it
                        // fails, the item is failed and closed at once.
                        if (nativeSplash.prepare(adLayout.getActivity(), adLayout)) {
                            nativeSplash.showing = true;
                            nativeSplash.item = adItem;
                            nativeSplash.showNative(adLayout.getActivity(), ad, bitmap);
                        } else {
                            adItem.notifyError("", "init ui failed");
                            adItem.notifyClosed();
                        }
                    }
                    // Cache entries are removed whether or not the splash was shown, so a failed
                    // open cannot retry with the same ad.
                    springback.nativeAds.remove(adItem.getKey());
                    springback.nativeBitmaps.remove(adItem.getKey());
                    break;
                }
                LogUtil.logInfo(TAG, "HeadlineNative  Splash open failed,adContainer is null");
                adItem.notifyError("", "adContainer is null");
                break;
            }
            case 2: {
                BannerHolder headlineBanner = this.headlineBanner;
                Objects.requireNonNull(headlineBanner);
                // Non-bidding banners were only marked loaded by loadAD, so the real request
                // happens now, and BannerOpenListener also receives the layout. The width math
                // matches loadAD's bidding branch, but this slot sets no load type and no drop
                // strategy.
                if (!adItem.isBidding()) {
                    Activity activity = AdManager.sharedInstance().getCurrentActivity();
                    LogUtil.logInfo(TAG, StringBuilderUtil.newBuilder("HeadlineExpress      openBanner --- ")
                            .append(adItem.getCodeId()).toString());
                    AdManager.sharedInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager.sharedInstance().getApplication().getResources().getDisplayMetrics().density;
                    int orientation = AppConfig.getInstance().getOrientation();
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                    LogUtil.logInfo(TAG, StringBuilderUtil.newBuilder("HeadlineExpress  screenSize.x")
                            .append(point.x).toString());
                    int bannerWidth;
                    if (orientation == 0) {
                        int x = point.x;
                        bannerWidth = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        LogUtil.logInfo(TAG, "HeadlineExpress      \u5c55\u793a\u6a2a\u5c4fbanner");
                    } else {
                        LogUtil.logInfo(TAG, "HeadlineExpress      \u5c55\u793a\u7ad6\u5c4fbanner");
                        bannerWidth = point.x;
                        Math.round(bannerWidth / 6.4F);
                    }
                    LogUtil.logInfo(TAG, "HeadlineExpress      screenWidth1 = " + bannerWidth);
                    int expressWidth = BannerHolder.convertWidth(bannerWidth);
                    LogUtil.logInfo(TAG, "HeadlineExpress      screenWidth2 = " + expressWidth);
                    AdSlot slot = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                            .setAdCount(1).setExpressViewAcceptedSize(expressWidth, 55.0F)
                            .setImageAcceptedSize(640, 100).build();
                    TTAdSdk.getAdManager().createAdNative(AdManager.sharedInstance().getApplication())
                            .loadBannerExpressAd(slot, new BannerOpenListener(headlineBanner, adItem, adLayout));
                    break;
                }
                // Bidding banners come from the cache filled during loadAD.
                if (adLayout != null && adLayout.getActivity() != null) {
                    LogUtil.logInfo(TAG, "HeadlineExpress      loadBannerExpressAd --- oonNativeExpressAdLoad ");
                    // If the host reports the activity changed since loading, the banner fails
                    // with an error instead of being rendered.
                    if (AdManager.sharedInstance().isActivityChanged()) {
                        adItem.notifyError("", " current activity is changed");
                        LogUtil.logInfo(TAG,
                                "HeadlineExpress      onNativeExpressAdLoad , current activity is changed ");
                        break;
                    }
                    TTNativeExpressAd ad = headlineBanner.ads.get(adItem.getKey());
                    if (ad != null && adItem.isBidding()) {
                        ad.win((double) ValueUtils.scaleDown((Integer) ad.getMediaExtraInfo().get("price")));
                    }
                    // The SDK's request_id, when present and non-empty, is copied into the item's
                    // extras.
                    if (ad != null && ad.getMediaExtraInfo() != null
                            && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get("request_id"))) {
                        adItem.putExtra("request_id", (String) ad.getMediaExtraInfo().get("request_id"));
                    }
                    // Rendering starts only when the item is not marked STATUS_INVALID. The
                    // interaction listener receives the layout, and the dislike callback is bound
                    // to the layout's activity.
                    if (ad != null && adItem.getStatus() != AdItem.STATUS_INVALID) {
                        ad.setExpressInteractionListener(new ExpressInteractionListener(headlineBanner, adItem, adLayout));
                        ad.setDislikeCallback(adLayout.getActivity(), new ExpressDislikeListener(headlineBanner, adItem));
                        ad.render();
                    }
                    break;
                }
                LogUtil.logInfo(TAG, "HeadlineExpress      Banner open failed,adContainer is null");
                adItem.notifyError("", "adContainer is null");
                break;
            }
            case 3: {
                DialogViewModel nativeSplash = this.mHeadlineNative;
                // Raises the loading flag on mHeadlineNative, then requests one native ad of type
                // 1 at 690x690. SplashNativeListener receives the layout, so fetching and showing
                // run from this single call.
                nativeSplash.loading = true;
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(adItem.getCodeId())
                        .setAdCount(1)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(690, 690)
                        .setNativeAdType(1)
                        .build();
                TTAdSdk.getAdManager().createAdNative(AdManager.sharedInstance().getApplication())
                        .loadNativeAd(slot, new SplashNativeListener(nativeSplash, adItem, adLayout));
                break;
            }
            case 6: {
                EncodeRules quuasiInter = this.headlinePlaque;
                Objects.requireNonNull(quuasiInter);
                LogUtil.logInfo(TAG, "HeadlineExpress      openIntersitial --- ");
                // The express ad stays in the cache after it is shown; closeAD index 6 or
                // clearTimeOutAd removes it.
                TTNativeExpressAd ad = quuasiInter.ads.get(adItem.getKey());
                if (adItem.isBidding() && ad != null) {
                    ad.win((double) ValueUtils.scaleDown((Integer) ad.getMediaExtraInfo().get("price")));
                }
                if (ad != null) {
                    if (adLayout != null && adLayout.getActivity() != null) {
                        ad.showInteractionExpressAd(adLayout.getActivity());
                        ad.setDislikeCallback(adLayout.getActivity(), new BatteryViewModel(quuasiInter, adItem));
                        break;
                    }
                } else {
                    // A missing ad replaces the default message, so the item fails with "expressAd
                    // is null" instead.
                    errorMessage = "expressAd is null";
                }
                adItem.notifyError("", errorMessage);
                break;
            }
            case 7: {
                DialogViewModel feedAdItem = this.mHeadlineNative;
                LayoutItem feedAdData = feedAdItem.adDataMap.get(adItem.getKey());
                // The feed data is taken out of adDataMap before any check, so it is consumed even
                // when the open fails.
                feedAdItem.adDataMap.remove(adItem.getKey());
                if (feedAdData != null) {
                    if (adLayout != null && adLayout.getActivity() != null) {
                        // The card is 80% of the activity's screen width, for example 1080 px
                        // gives 864 px, and plaqueHeight tall, centred in its frame.
                        int nWidth = (int) (adLayout.getActivity().getResources().getDisplayMetrics().widthPixels * 0.8);
                        FeedBuilder builder = new FeedBuilder(adLayout.getActivity());
                        builder.renderView(feedAdData, nWidth, feedAdItem.plaqueHeight);
                        // AdManagerCloseListener handles the card's close click for this item.
                        AdManagerCloseListener listener = new AdManagerCloseListener(adItem);
                        builder.setClickCloseListener(listener);
                        ArrayList<View> list = new ArrayList<>();
                        list.add(builder);
                        FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(nWidth, feedAdItem.plaqueHeight);
                        ps.gravity = Gravity.CENTER;
                        builder.setLayoutParams(ps);
                        adLayout.showView(builder, adItem.layoutName());
                        // The card view itself is registered as the only clickable view, with no
                        // creative view list passed.
                        feedAdData.registerViewGroup(builder, list, null);
                        break;
                    }
                } else {
                    errorMessage = "Plaque data is null";
                }
                adItem.notifyError("", errorMessage);
                break;
            }
            case 8: {
                // If the full-screen video ad or the layout is missing, this only logs at debug
                // level, so the item gets no error callback from here.
                Item HeadlinePlaqueVideo = this.mHeadlinePlaqueVideo;
                TTFullScreenVideoAd ad4 = HeadlinePlaqueVideo.ads.get(adItem.getKey());
                if (adItem.isBidding() && ad4 != null) {
                    ad4.win((double) ValueUtils.scaleDown((Integer) ad4.getMediaExtraInfo().get("price")));
                }
                if (ad4 != null) {
                    if (adLayout != null && adLayout.getActivity() != null) {
                        // The interaction listener is set before showFullScreenVideoAd, so it is
                        // attached by the time the ad is displayed.
                        ad4.setFullScreenVideoAdInteractionListener(new VideoInteractionListener(HeadlinePlaqueVideo, adItem));
                        ad4.showFullScreenVideoAd(adLayout.getActivity());
                    } else {
                        LogUtil.logDebug(TAG, "HeadlinePlaqueVideo  adContainer is null or activity is null");
                    }
                } else {
                    LogUtil.logDebug(TAG, "");
                }
                break;
            }
            case 9: {
                VideoAdHolder rewardVideo = this.mHeadlineVideo;
                // The reward listener and download listener are attached first. VideoPlayRunnable
                // then shows the ad on the UI thread of the host's current activity, which is not
                // necessarily the layout's activity.
                TTRewardVideoAd ad2 = rewardVideo.ads.get(adItem.getKey());
                if (adItem.isBidding() && ad2 != null) {
                    ad2.win((double) ValueUtils.scaleDown((Integer) ad2.getMediaExtraInfo().get("price")));
                }
                if (ad2 != null) {
                    if (adLayout != null && adLayout.getActivity() != null) {
                        LogUtil.logDebug(TAG, "HeadlineVideo      openVideo : showRewardVideoAd");
                        ad2.setRewardAdInteractionListener(new RewardVideoListener(rewardVideo, adItem, ad2));
                        ad2.setDownloadListener(new DownloadListener());
                        AdManager.sharedInstance().getCurrentActivity().runOnUiThread(new VideoPlayRunnable(ad2, adLayout));
                    } else {
                        LogUtil.logDebug(TAG, "HeadlineVideo      adContainer is null or activity is null");
                    }
                } else {
                    LogUtil.logDebug(TAG, "");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows an app-start splash. When splashType equals the constant from NativeStringDecoder, it
     * shows an SDK splash ad through HeadlineAppSplash; otherwise it shows a native feed splash
     * through JsonStore. Both paths preload the SDK with appId before requesting.
     */
    @Override
    public void openSplash(String codeId, String appId, String appKey, String splashType) {
        boolean useSplashAd = splashType.equals(NativeStringDecoder.decodeString(new byte[]{}, 71));
        int valid = 0;
        if (useSplashAd) {
            // Relies on the HeadlineAppSplash constructor storing itself in instance; the
            // requireNonNull below throws if it does not.
            if (HeadlineAppSplash.instance == null) {
                new HeadlineAppSplash();
            }
            HeadlineAppSplash appSplash = HeadlineAppSplash.instance;
            Objects.requireNonNull(appSplash);
            LogUtil.logInfo(TAG, "HeadlineSplash openSplash - id = " + codeId + " appId = " + appId);
            appSplash.codeId = codeId;
            appSplash.finished = false;
            // An existing splash_root in the current activity is reused. Otherwise splash_layout
            // is inflated and added full-size (-1 is MATCH_PARENT) to the host's "splash"
            // container.
            if ((appSplash.rootLayout = (RelativeLayout) AdManager.sharedInstance().getCurrentActivity()
                    .findViewById(R.id.splash_root)) == null) {
                appSplash.rootLayout = (RelativeLayout) View.inflate(AdManager.sharedInstance().getCurrentActivity(),
                        R.layout.splash_layout, null);
                AdManager.sharedInstance().getContainer("splash")
                        .addView(appSplash.rootLayout, new ViewGroup.LayoutParams(-1, -1));
            }
            appSplash.frame = (FrameLayout) appSplash.rootLayout.findViewById(R.id.splash_frame);
            // The app's own splash view from AppConfig, if there is one, is added to the frame
            // before the ad request.
            View view = AppConfig.getInstance().createSplashView(AdManager.sharedInstance().getCurrentActivity(), false);
            if (view != null) {
                appSplash.frame.addView(view);
            }
            appSplash.frame.setVisibility(0);
            appSplash.frame.setOnClickListener(new SplashClickListener());
            appSplash.rootLayout.setVisibility(0);
            AdPreloader.getInstance().preload(appId);
            LogUtil.logInfo(TAG, "HeadlineSplash HeadLineSplashActivity00000000000");
            Activity activity = AdManager.sharedInstance().getCurrentActivity();
            float widthDp = ScreenUtil.getScreenWidthDp(AdManager.sharedInstance().getCurrentActivity());
            int widthPixels = AdManager.sharedInstance().getCurrentActivity().getApplicationContext().getResources()
                    .getDisplayMetrics().widthPixels;
            int heightPixels = ScreenUtil.getScreenHeight(AdManager.sharedInstance().getCurrentActivity());
            float heightDp = ScreenUtil.pxToDp(AdManager.sharedInstance().getCurrentActivity(), heightPixels);
            // Unlike the splash in loadAD, only the height is padded here: the width in dp is
            // unchanged, while the height in dp and the image height in px each get 100. The load
            // type is LOAD instead of PRELOAD, with the same 5000 ms timeout.
            AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(widthDp, heightDp + 100.0F)
                    .setImageAcceptedSize(widthPixels, heightPixels + 100).setAdLoadType(TTAdLoadType.LOAD)
                    .setSupportDeepLink(true).build();
            LogUtil.logInfo(TAG, "HeadlineSplash \u5f00\u59cb\u8bf7\u6c42\u5f00\u5c4f\u5e7f\u544a");
            TTAdSdk.getAdManager().createAdNative(activity)
                    .loadSplashAd(slot, new AppSplashLoadListener(appSplash), 5000);
        } else {
            JsonStore nativeSplash = JsonStore.getInstance();
            Objects.requireNonNull(nativeSplash);
            LogUtil.logInfo("SHLogUtil", "");
            // If prepare fails for the current activity, which gets no layout here, nothing else
            // happens.
            if (nativeSplash.prepare(AdManager.sharedInstance().getCurrentActivity(), null)) {
                nativeSplash.showing = true;
                LogUtil.logInfo(TAG, "HeadlineNativeSplash appId=" + appId + " codeId=" + codeId);
                // valid acts as a 0/1 flag and is set only when both ids are non-null and
                // non-empty. Otherwise the store is marked not loaded, and any item already
                // attached is failed and closed.
                if (codeId != null && codeId.length() != 0 && appId != null && appId.length() != 0) {
                    valid = 1;
                } else {
                    nativeSplash.setLoaded(false);
                }
                if (valid == 0) {
                    AdItem item = nativeSplash.item;
                    if (item != null) {
                        item.notifyError("", "AppId or code is empty");
                        nativeSplash.item.notifyClosed();
                    }
                } else {
                    AdPreloader.getInstance().preload(appId);
                    Activity activity = AdManager.sharedInstance().getCurrentActivity();
                    // The image size follows the store's portrait flag, 1080x1920 or 1920x1080,
                    // with one ad per request. codeId is saved on the store before the feed
                    // request starts.
                    AdSlot slot = (nativeSplash.portrait
                            ? new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            : new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                            .setImageAcceptedSize(1920, 1080)).setAdCount(1).build();
                    nativeSplash.codeId = codeId;
                    TTAdSdk.getAdManager().createAdNative(activity)
                            .loadFeedAd(slot, new SplashFeedListener(nativeSplash, codeId, activity));
                }
            }
        }
    }

}
