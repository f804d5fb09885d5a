/*
 * Routes an ad framework's load, show, close and timeout requests to managers for each ad format.
 * init creates six manager instances held in fields, while splash work goes to the SplashAdManager
 * and SplashAdManager2 singletons. loadAD, openAD, closeAD and clearTimeOutAd share one pattern: a
 * first switch on AdFormats.code(type) confirms the type with equals and yields a local index, and
 * a second switch on that index picks the manager. The index numbering differs in each method, so
 * a type added to one switch must be matched in the other switch of the same method. init has to
 * run before these four methods, since the manager fields stay null until then.
 */
package com.garrilix.ads;

import android.app.Activity;

import com.y.b.hpJx;

import ad.bid.report.AdSourceLoader;
import ad.bid.report.BannerAdController;
import ad.bid.report.InterstitialAdController;
import ad.bid.report.InterstitialAdManager;
import ad.bid.report.NativeAdManager;
import ad.bid.report.NativeExpressAdLoader;
import ad.bid.report.RewardVideoManager;
import ad.bid.report.SplashAdManager;
import ad.bid.report.SplashAdManager2;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.http.client.logging.LogUtil;
import ad.feed.view.AdFormats;
import ad.feed.view.AdItem;
import ad.feed.view.BaseAdAdapter;
import ad.feed.view.SettingsStore;
import ad.feed.view.ViewEventHandler;

/**
 * 广点通广告适配器
 * 负责处理广点通的各种广告类型，包括开屏、插屏、Banner、原生和视频广告
 */
public class GdtAdapter extends BaseAdAdapter {
    // 日志标签
    public static final String TAG = StringDecoder.decodeString(new byte[]{}, 133);

    // 适配器名称
    private static final String adapterName = StringDecoder.decodeString(new byte[]{}, 26);

    // 广点通具体业务实现类的引用
    private RewardVideoManager mGDTVideoAgent;
    /**
     * These are assigned only in init; the type dispatch methods below read them without null
     * checks.
     */
    private NativeExpressAdLoader mGDTNativeExpressAgent;
    private NativeAdManager mGDTMsgNativeAgent;
    private InterstitialAdController mGDTPlaqueAgent;
    private InterstitialAdManager mGDTPlaqueVideoAgent;
    private BannerAdController mGDTBannerAgent;

    @Override
    public String getName() {
        // Returns a new string from StringDecoder on each call rather than the adapterName
        // constant.
        return StringDecoder.decodeString(new byte[]{}, 139);
    }

    /**
     * 任一开屏管理器处于展示状态时拦截返回键
     */
    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | fetches both singletons and reads both flags even when the first
        // flag is already true.
        return SplashAdManager.getInstance().isShowing | SplashAdManager2.getInstance().isShowing;
    }

    /**
     * 初始化适配器
     * 创建各种广告类型的管理器实例
     */
    @Override
    public boolean init(Activity activity) {
        // Base setup runs first, then every manager is created anew, so a second init replaces the
        // earlier managers and drops whatever they held.
        super.init(activity);
        this.mGDTVideoAgent = new RewardVideoManager();
        this.mGDTNativeExpressAgent = new NativeExpressAdLoader();
        this.mGDTMsgNativeAgent = new NativeAdManager();
        this.mGDTPlaqueAgent = new InterstitialAdController();
        this.mGDTPlaqueVideoAgent = new InterstitialAdManager();
        this.mGDTBannerAgent = new BannerAdController();
        return true;
    }

    /**
     * 打开开屏广告，按第四个参数选择开屏管理器
     */
    @Override
    public void openSplash(String appId, String appKey, String slotId, String isDirectlyClick) {
        // isDirectlyClick must be non-null because equals is called on it. A match opens
        // SplashAdManager, and any other value opens SplashAdManager2 with the same three
        // arguments.
        if (isDirectlyClick.equals(hpJx.decodeString(new byte[]{}, 184))) {
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 240),
                    StringDecoder.decodeString(new byte[]{}, 196));
            SplashAdManager.getInstance().openSplash(appId, appKey, slotId);
        } else {
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 150),
                    StringDecoder.decodeString(new byte[]{}, 250));
            SplashAdManager2.getInstance().openSplash(appId, appKey, slotId);
        }
    }

    /**
     * 加载广告源配置
     *
     * @param settingsStore 包含广告源参数的设置存储对象
     */
    @Override
    public void loadAdSource(SettingsStore settingsStore) {
        // Only the first setting of the store reaches AdSourceLoader.
        AdSourceLoader.load(settingsStore.getFirstSetting());
    }

    /**
     * 加载单个广告
     *
     * @param adItem 广告项对象，包含广告类型等信息
     */
    @Override
    public void loadAD(AdItem adItem) {
        String type = adItem.getType();
        StringBuilder builder = new StringBuilder();
        // message is used only for the log line below.
        String message = TextBuilder.appendTextResult(new byte[]{}, 66, builder, type);
        // 类型匹配不到的哈希分支保留初始值
        int index = 9;
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 183), message);
        // Each case checks equals because different strings can share a code; a code match with a
        // different string sets -1 and loads nothing. The 2027751386 case never assigns on a
        // match, so a confirmed type keeps the initial 9, which the second switch sends to
        // mGDTVideoAgent. Any code with no case here goes to default and also gets -1.
        switch (AdFormats.code(type)) {
            case -1733298371:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 54))) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case -1396342996:
                if (!type.equals(hpJx.decodeString(new byte[]{}, 221))) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case -985760068:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 242))) {
                    index = -1;
                    break;
                }
                index = 2;
                break;
            case -895866265:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 204))) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case 108417:
                if (!type.equals(hpJx.decodeString(new byte[]{}, 81))) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            case 3091780:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 227))) {
                    index = -1;
                    break;
                }
                index = 5;
                break;
            case 112202875:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 24))) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case 115328330:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 197))) {
                    index = -1;
                    break;
                }
                index = 7;
                break;
            case 433879839:
                if (!type.equals(hpJx.decodeString(new byte[]{}, 162))) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case 2027751386:
                if (!type.equals(hpJx.decodeString(new byte[]{}, 164))) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        // Paired cases share a manager: 0 and 8 go to mGDTPlaqueVideoAgent, 4 and 5 to
        // mGDTMsgNativeAgent, and 6 and 9 to mGDTVideoAgent. Splash (3) always loads through
        // SplashAdManager, whichever singleton openSplash used.
        switch (index) {
            case 0:
            case 8:
                this.mGDTPlaqueVideoAgent.loadAd(adItem);
                break;
            case 1:
                this.mGDTBannerAgent.loadAd(adItem);
                break;
            case 2:
                this.mGDTPlaqueAgent.loadAd(adItem);
                break;
            case 3:
                SplashAdManager.getInstance().loadAd(adItem);
                break;
            case 4:
            case 5:
                this.mGDTMsgNativeAgent.loadAd(adItem);
                break;
            case 6:
            case 9:
                this.mGDTVideoAgent.loadAd(adItem);
                break;
            case 7:
                this.mGDTNativeExpressAgent.loadAd(adItem);
                break;
            // A -1 from an unknown or mismatched type ends here without loading anything or
            // logging a second line.
            default:
                break;
        }
    }

    /**
     * 展示广告
     *
     * @param adItem       广告项对象，包含广告类型等信息
     * @param handler      广告展示后的事件处理程序
     */
    @Override
    public void openAD(AdItem adItem, ViewEventHandler handler) {
        String adType = adItem.getType();
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendText(new byte[]{}, 114, builder, adType);
        // The log text is the builder content after appendText, followed by a separator string and
        // adItem.getExtra().
        String message = builder.append(StringDecoder.decodeString(new byte[]{}, 93)).append(adItem.getExtra()).toString();
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 118), message);
        // 类型匹配不到的哈希分支保留初始值
        int index = 5;
        // This is the same two-step lookup with its own numbering. On a match, the 433879839 case
        // keeps the initial 5, which shows through mGDTPlaqueVideoAgent just like 0. Codes 108417,
        // 3091780 and 115328330, which loadAD handles, have no case here and fall to default, so
        // show is not called for them.
        switch (AdFormats.code(adType)) {
            case -1733298371:
                if (!adType.equals(AdFormats.FORMAT_M1733298371)) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case -1396342996:
                if (!adType.equals(AdFormats.FORMAT_M1396342996)) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case -985760068:
                if (!adType.equals(AdFormats.FORMAT_M985760068)) {
                    index = -1;
                    break;
                }
                index = 2;
                break;
            case -895866265:
                if (!adType.equals(AdFormats.FORMAT_M895866265)) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case 112202875:
                if (!adType.equals(AdFormats.FORMAT_112202875)) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            case 433879839:
                if (!adType.equals(AdFormats.FORMAT_433879839)) {
                    index = -1;
                }
                break;
            case 2027751386:
                if (!adType.equals(AdFormats.FORMAT_2027751386)) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            default:
                index = -1;
                break;
        }
        // Both 4 and 6 show through mGDTVideoAgent. 3 uses the SplashAdManager singleton, and -1
        // leaves handler uncalled by this method.
        switch (index) {
            case 0:
            case 5:
                this.mGDTPlaqueVideoAgent.show(adItem, handler);
                break;
            case 1:
                this.mGDTBannerAgent.show(adItem, handler);
                break;
            case 2:
                this.mGDTPlaqueAgent.show(adItem, handler);
                break;
            case 3:
                SplashAdManager.getInstance().show(adItem, handler);
                break;
            case 4:
            case 6:
                this.mGDTVideoAgent.show(adItem, handler);
                break;
            default:
                break;
        }
    }

    /**
     * 关闭广告
     *
     * @param adItem 广告项对象，包含广告类型等信息
     */
    @Override
    public void closeAD(AdItem adItem) {
        String adType = adItem.getType();
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendText(new byte[]{}, 165, builder, adType);
        // 类型匹配不到的哈希分支保留初始值
        int index = 4;
        // The log text is the builder content after appendText, followed by a separator string and
        // adItem.getExtra().
        String message = builder.append(StringDecoder.decodeString(new byte[]{}, 4)).append(adItem.getExtra()).toString();
        LogUtil.logInfo(hpJx.decodeString(new byte[]{}, 106), message);
        // Here equals is tested first, and a mismatch falls through to -1. On a match, the
        // 115328330 case keeps the initial 4. Two codes, -2143881299 and -1643404568, appear only
        // in this method, and 3091780 has no case here.
        switch (AdFormats.code(adType)) {
            case -2143881299:
                if (adType.equals(hpJx.decodeString(new byte[]{}, 51))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1733298371:
                if (adType.equals(AdFormats.FORMAT_M1733298371)) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1643404568:
                if (adType.equals(StringDecoder.decodeString(new byte[]{}, 36))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1396342996:
                if (adType.equals(AdFormats.FORMAT_M1396342996)) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -985760068:
                if (adType.equals(AdFormats.FORMAT_M985760068)) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -895866265:
                if (adType.equals(AdFormats.FORMAT_M895866265)) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 108417:
                if (adType.equals(AdFormats.FORMAT_108417)) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 112202875:
                if (adType.equals(AdFormats.FORMAT_112202875)) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 115328330:
                if (adType.equals(AdFormats.FORMAT_115328330)) {
                    break;
                }
                index = -1;
                break;
            case 433879839:
                if (adType.equals(AdFormats.FORMAT_433879839)) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 2027751386:
                if (adType.equals(AdFormats.FORMAT_2027751386)) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Only indices 0, 2, 5, 6 and 8 call release; 1, 3, 4, 7, 9 and 10 reach default, and the
        // call returns without touching a manager. For example, a confirmed 115328330 type keeps 4
        // and nothing is released.
        switch (index) {
            case 0:
                SplashAdManager.getInstance().release(adItem);
                break;
            case 2:
                this.mGDTBannerAgent.release(adItem);
                break;
            case 5:
                this.mGDTMsgNativeAgent.release(adItem);
                break;
            case 6:
                this.mGDTPlaqueAgent.release(adItem);
                break;
            case 8:
                this.mGDTPlaqueVideoAgent.release(adItem);
                break;
            default:
                break;
        }
    }

    /**
     * The body is empty, so check requests routed to this adapter have no effect.
     */
    @Override
    public void checkAD(AdItem adv) {
    }

    /**
     * 清理超时广告
     *
     * @param adItem 广告项对象，包含广告类型等信息
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 198),
                StringDecoder.decodeString(new byte[]{}, 102));
        String adType = adItem.getType();
        // 类型匹配不到的哈希分支保留初始值
        int index = 5;
        // On a match, the 115328330 case keeps the initial 5, which the second switch routes to
        // mGDTNativeExpressAgent. Codes -1733298371, 3091780 and 2027751386, which loadAD handles,
        // have no case here and end at default.
        switch (AdFormats.code(adType)) {
            case -1396342996:
                if (!adType.equals(AdFormats.FORMAT_M1396342996)) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case -985760068:
                if (!adType.equals(AdFormats.FORMAT_M985760068)) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case -895866265:
                if (!adType.equals(AdFormats.FORMAT_M895866265)) {
                    index = -1;
                    break;
                }
                index = 2;
                break;
            case 108417:
                if (!adType.equals(AdFormats.FORMAT_108417)) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case 112202875:
                if (!adType.equals(AdFormats.FORMAT_112202875)) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            case 115328330:
                if (!adType.equals(AdFormats.FORMAT_115328330)) {
                    index = -1;
                }
                break;
            case 433879839:
                if (!adType.equals(AdFormats.FORMAT_433879839)) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            default:
                index = -1;
                break;
        }
        // Each non-negative index maps to its own manager, so every one of the six manager fields
        // and SplashAdManager is reachable here. Splash again goes only to SplashAdManager.
        switch (index) {
            case 0:
                this.mGDTBannerAgent.clearTimeout(adItem);
                break;
            case 1:
                this.mGDTPlaqueAgent.clearTimeout(adItem);
                break;
            case 2:
                SplashAdManager.getInstance().clearTimeout(adItem);
                break;
            case 3:
                this.mGDTMsgNativeAgent.clearTimeout(adItem);
                break;
            case 4:
                this.mGDTVideoAgent.clearTimeout(adItem);
                break;
            case 5:
                this.mGDTNativeExpressAgent.clearTimeout(adItem);
                break;
            case 6:
                this.mGDTPlaqueVideoAgent.clearTimeout(adItem);
                break;
            default:
                break;
        }
    }
}
