/*
 * Routes ad requests to one of seven loader or manager objects, chosen by the ad's type string.
 * init must run first: it creates the agent fields that clearTimeOutAd, closeAD, openAD and loadAD
 * call, and those calls throw NullPointerException while the fields are null. Each dispatch maps
 * AdFormats.code(type) to a branch and then checks the type against a format constant before
 * acting. Loading also needs the shared SdkInitializer.sdkInitialized flag, which loadAdSource is
 * expected to set by starting the SDK.
 */
package com.zalvelia.registry;

import android.app.Activity;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import ad.feed.loader.SdkInitializer;
import ad.feed.loader.FullScreenVideoManager;
import ad.feed.loader.NativeAdLoader;
import ad.feed.loader.SplashAdManager;
import ad.feed.loader.InterstitialAdLoader;
import ad.feed.loader.DrawAdLoader;
import ad.feed.loader.RewardVideoAdManager;
import ad.feed.loader.FeedAdLoader;
import ad.feed.view.AdFormats;
import ad.feed.view.AdManager;
import ad.feed.view.BaseAdAdapter;
import ad.feed.view.SettingsStore;
import ad.feed.view.AdItem;
import ad.feed.view.ViewEventHandler;

/**
 * 广告适配器，按广告类型把请求分发给各个广告加载器与管理器。
 */
public class MediationAdapter extends BaseAdAdapter {

    /**
     * 日志TAG
     */
    public static String TAG = NativeStringDecoder.decodeString(new byte[]{}, 40);
    /**
     * 广告适配器的名字
     */
    private static final String adapterName = NativeStringDecoder.decodeString(new byte[]{}, 71);

    // 引用各个广告加载器与管理器:
    private DrawAdLoader ksDrawAgent;
    private FeedAdLoader ksMsgModelAgent;
    private NativeAdLoader ksMsgNativeAgent;
    private InterstitialAdLoader ksPlaqueAgent;
    private FullScreenVideoManager ksPlaqueVideoAgent;
    private SplashAdManager ksSpalshAgent;
    private RewardVideoAdManager ksVideoAgent;

    /**
     * 获取广告商的名称
     */
    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 98);
    }

    /**
     * 初始化
     * 
     * @param activity 上下文
     * @return true 初始化成功
     */
    @Override
    public boolean init(Activity activity) {
        // Each call builds a new set of agents, replacing any from an earlier call. super.init
        // runs only after the fields are set, and the method returns true in every case.
        ksVideoAgent = new RewardVideoAdManager();
        ksPlaqueAgent = new InterstitialAdLoader();
        ksMsgModelAgent = new FeedAdLoader();
        ksDrawAgent = new DrawAdLoader();
        ksSpalshAgent = new SplashAdManager();
        ksMsgNativeAgent = new NativeAdLoader();
        ksPlaqueVideoAgent = new FullScreenVideoManager();
        super.init(activity);
        return true;
    }

    // 以下是重写父类方法（生命周期、加载、展示等）

    @Override
    public void checkAD(AdItem ad) {
    }

    @Override
    public void clearTimeOutAd(AdItem ad) {
        // Only five types get cleanup here, and each goes to a different method on its agent. Any
        // other type, including those that loadAD accepts such as FORMAT_3091780, falls to default
        // and nothing happens.
        String adType = ad.getType();
        switch (AdFormats.code(adType)) {
            case -985760068:
                // The int code only picks the branch. The equals check against the format constant
                // confirms the exact type, so a different string that yields the same code does
                // nothing.
                if (adType.equals(AdFormats.FORMAT_M985760068)) {
                    this.ksPlaqueAgent.reportLoss(ad);
                }
                break;
            case -895866265:
                if (adType.equals(AdFormats.FORMAT_M895866265)) {
                    this.ksSpalshAgent.reportExposureFailed(ad);
                }
                break;
            case 108417:
                if (adType.equals(AdFormats.FORMAT_108417)) {
                    this.ksMsgNativeAgent.removeAd(ad);
                }
                break;
            case 112202875:
                if (adType.equals(AdFormats.FORMAT_112202875)) {
                    this.ksVideoAgent.releaseAd(ad);
                }
                break;
            case 433879839:
                if (adType.equals(AdFormats.FORMAT_433879839)) {
                    this.ksPlaqueVideoAgent.releaseAd(ad);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdItem ad) {
        String adType = ad.getType();
        // Only the reward video and full-screen video types react to closing. The full-screen type
        // calls preloadAd on its manager instead of a close callback.
        LogUtil.logInfo(TAG, NativeStringDecoder.decodeString(new byte[]{}, 145) + ad.getType());
        switch (AdFormats.code(adType)) {
            case 112202875:
                if (adType.equals(AdFormats.FORMAT_112202875)) {
                    this.ksVideoAgent.onAdClosed(ad);
                }
                break;
            case 433879839:
                if (adType.equals(AdFormats.FORMAT_433879839)) {
                    this.ksPlaqueVideoAgent.preloadAd(ad);
                }
                break;
            default:
                // 其他类型关闭时无需处理
                break;
        }
    }

    @Override
    public void openAD(AdItem ad, ViewEventHandler handler) {
        // Only four types can be shown. Types with no branch here, such as FORMAT_108417, are
        // ignored without any error.
        LogUtil.logInfo(TAG, StringDecoder.decodeString(new byte[]{}, 206) + ad.getType());
        String adType = ad.getType();
        // 根据广告类型来展示
        switch (AdFormats.code(adType)) {
            case -985760068:
                if (adType.equals(AdFormats.FORMAT_M985760068)) {
                    this.ksPlaqueAgent.showAd(ad, handler);
                }
                break;
            case -895866265:
                if (adType.equals(AdFormats.FORMAT_M895866265)) {
                    this.ksSpalshAgent.showCachedAd(ad, handler);
                }
                break;
            case 112202875:
                if (adType.equals(AdFormats.FORMAT_112202875)) {
                    this.ksVideoAgent.showRewardVideoAd(ad, handler);
                }
                break;
            case 433879839:
                if (adType.equals(AdFormats.FORMAT_433879839)) {
                    this.ksPlaqueVideoAgent.showFullScreenAd(ad, handler);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAdSource(SettingsStore dataStore) {
        // 初始化SDK
        SdkInitializer.initSdk(AdManager.sharedInstance().getApplication(), dataStore.getFirstSetting());
    }

    @Override
    public void loadAD(AdItem ad) {
        LogUtil.logInfo(TAG, NativeStringDecoder.decodeString(new byte[]{}, 249) + ad.getType());
        // 根据广告类型分发加载
        if (!SdkInitializer.sdkInitialized) return; // SDK未完成初始化则不加载
        String adType = ad.getType();
        // Loading works in two steps. First the type is mapped to an index, which stays -1 if
        // nothing matches. Then the index picks the agent. For example, FORMAT_108417 matches case
        // 108417, sets index 2, and goes to ksMsgNativeAgent.loadAd.
        int index = -1;
        switch (AdFormats.code(adType)) {
            case -985760068:
                if (adType.equals(AdFormats.FORMAT_M985760068)) {
                    index = 3;
                }
                break;
            case -895866265:
                if (adType.equals(AdFormats.FORMAT_M895866265)) {
                    index = 0;
                }
                break;
            case 108417:
                if (adType.equals(AdFormats.FORMAT_108417)) {
                    index = 2;
                }
                break;
            case 3091780:
                if (adType.equals(AdFormats.FORMAT_3091780)) {
                    index = 1;
                }
                break;
            case 112202875:
                if (adType.equals(AdFormats.FORMAT_112202875)) {
                    index = 5;
                }
                break;
            case 115328330:
                if (adType.equals(AdFormats.FORMAT_115328330)) {
                    index = 6;
                }
                break;
            case 433879839:
                if (adType.equals(AdFormats.FORMAT_433879839)) {
                    index = 4;
                }
                break;
            case 2027751386:
                if (adType.equals(AdFormats.FORMAT_2027751386)) {
                    // Index 7 marks a recognised type. It has its own value so that it does not
                    // reach the default error branch in the second switch.
                    index = 7;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                ksSpalshAgent.requestAd(ad);
                break;
            case 1:
                ksDrawAgent.loadDrawAd(ad);
                break;
            case 2:
                ksMsgNativeAgent.loadAd(ad);
                break;
            case 3:
                ksPlaqueAgent.loadAd(ad);
                break;
            case 4:
                ksPlaqueVideoAgent.loadFullScreenAd(ad);
                break;
            case 5:
                ksVideoAgent.loadRewardVideoAd(ad);
                break;
            case 6:
                ksMsgModelAgent.loadFeedAd(ad);
                break;
            case 7:
                // 已知类型，但此处不加载
                break;
            // Only an index of -1 reaches this branch, which means the type matched no format. The
            // error is recorded on the ad with an empty first argument.
            default:
                // 未匹配到，记录错误
                ad.setError("", StringDecoder.decodeString(new byte[]{}, 7));
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The parent's back-press handling is used unchanged.
        return super.onBackPressed();
    }

    @Override
    public void openSplash(String orderID, String adSlotID, String eventTag, String zoneTag) {
        // 通过SplashAdManager单例加载开屏广告
        SplashAdManager.getInstance().loadAd(orderID, adSlotID, eventTag);
    }

}
