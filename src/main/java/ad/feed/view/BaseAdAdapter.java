/*
 * Base for one ad network's adapter. A subclass fills some of the six agent fields. The load,
 * open, close and timeout-removal calls each turn the request's type string into a small index and
 * hand the request to the agent that serves that format. A type with no matching case goes to the
 * request's reportError, while a matched type whose agent is null is skipped without a word.
 * Loading can be held back: while the init agent is present but not enabled, loadAD keeps
 * re-posting itself, and a non-zero delayLoadAdTime postpones dispatch.
 */
package ad.feed.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ads.mediation.base.agent.ActionHandler;
import ads.mediation.base.agent.CallbackAdapter;
import ads.mediation.base.agent.LifecycleHandler;
import ads.mediation.base.agent.ProgressHandler;
import ads.mediation.base.agent.RequestHandler;
import ads.mediation.base.agent.TransitionState;
import ads.mediation.nativead.NativeAdData;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MainThread2;
import app.core.text.codec.TextDecoder;
import com.y.nativecodec.NativeStringDecoder;

public abstract class BaseAdAdapter {

    /**
     * Set during construction through the overridable getLogTag, so an override runs before the
     * subclass's own fields are initialised and must not read them.
     */
    public String TAG = getLogTag();
    /**
     * Agents for each ad format, null unless a subclass sets them; every dispatch checks its agent
     * for null and skips the call silently. baseMsgAgent serves several types in load and timeout
     * removal, and every reward case.
     */
    public TransitionState baseInitAgent = null;
    public RequestHandler baseBannerAgent = null;
    public CallbackAdapter baseMsgAgent = null;
    public ActionHandler baseRewardVideoAgent = null;
    public ProgressHandler baseSplashAgent = null;
    public LifecycleHandler baseIntersitialAgent = null;

    //消息加载延迟
    private int delayLoadAdTime = 0;

    //第三方初始化的操作
    public boolean init(Activity activity) {
        return true;
    }

    //加载广告源
    public void loadAdSource(SettingsStore itemRecord) {
        // Only acts while an init agent exists and is not yet enabled; both listener callbacks are
        // empty, so the outcome of apply is not observed here and loadAD's polling is what waits
        // for enabled.
        if (baseInitAgent != null && !baseInitAgent.enabled) {
            baseInitAgent.apply(itemRecord, new TransitionState.Listener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {

                }

            });
        }
    }

    //广告加载延迟
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        // The value is in seconds, since loadAD multiplies it by 1000 before posting; zero means
        // dispatch at once when the init agent allows it.
        this.delayLoadAdTime = delayLoadAdTime;
    }

    //检查广告
    public abstract void checkAD(AdItem adParam);

    //加载广告
    public void loadAD(final AdItem adParam) {
        LogUtil.logInfo(TAG, TextDecoder.decode(new byte[]{}, 148) + adParam.getType());
        String adType = adParam.getType();
        // Two reasons to defer: the init agent is present but not enabled, or a load delay is
        // configured; either way the request is posted and re-examined later instead of dispatched
        // now.
        if ((baseInitAgent != null && !baseInitAgent.enabled) ||
                delayLoadAdTime != 0) {
            LogUtil.logInfo(TAG, adParam.getLabel() + NativeStringDecoder.decode(new byte[]{}, 157) + adParam.getType());
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    // While the agent is still not enabled the run re-enters loadAD, which posts
                    // again, so the request is retried every 2000 ms; once enabled, the run
                    // dispatches directly without adding delayLoadAdTime.
                    if (baseInitAgent != null && !baseInitAgent.enabled) {
                        loadAD(adParam);
                    } else {
                        dispatchAd(adParam.getType(), adParam);
                    }
                }
            }, (baseInitAgent != null && baseInitAgent.enabled == false ? 2: delayLoadAdTime) * 1000);

        } else {
            dispatchAd(adType, adParam);
        }
    }

    //先按类型字符串的哈希值匹配，再确认字符串相等
    private void dispatchAd(String adType, AdItem adParam) {
        // Two steps: the first switch picks a case by AdFormats.code and confirms with equals, so
        // a different string that shares a code still yields -1; the second switch acts on the
        // resulting index.
        int index;
        switch (AdFormats.code(adType)) {
            case -1643404568:
                index = adType.equals(AdFormats.FORMAT_M1643404568) ? 0 : -1;
                break;
            case -1396342996:
                index = adType.equals(AdFormats.FORMAT_M1396342996) ? 1 : -1;
                break;
            case -985760068:
                index = adType.equals(AdFormats.FORMAT_M985760068) ? 2 : -1;
                break;
            case -895866265:
                index = adType.equals(AdFormats.FORMAT_M895866265) ? 3 : -1;
                break;
            case 108417:
                index = adType.equals(AdFormats.FORMAT_108417) ? 4 : -1;
                break;
            case 3091780:
                index = adType.equals(AdFormats.FORMAT_3091780) ? 5 : -1;
                break;
            case 3226745:
                index = adType.equals(TextDecoder.decode(new byte[]{}, 43)) ? 6 : -1;
                break;
            case 112202875:
                index = adType.equals(AdFormats.FORMAT_112202875) ? 7 : -1;
                break;
            case 115328330:
                index = adType.equals(AdFormats.FORMAT_115328330) ? 8 : -1;
                break;
            case 433879839:
                index = adType.equals(AdFormats.FORMAT_433879839) ? 9 : -1;
                break;
            case 797318756:
                index = adType.equals(TextDecoder.decode(new byte[]{}, 44)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onLoad(adParam);
                }
                break;

            case 1:
                if (baseBannerAgent != null) {
                    baseBannerAgent.onRequest(adParam);
                }
                break;

            case 2:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onLoad(adParam);
                }
                break;

            case 3:
                if (baseSplashAgent != null) {
                    baseSplashAgent.onCreate(adParam);
                }
                break;

            case 4:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onShow(adParam);
                }
                break;

            case 5:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onClick(adParam);
                }
                break;

            case 7:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.onStart(adParam);
                }
                break;

            case 8:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onClose(adParam);
                }
                break;

            case 9:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onPlay(adParam);
                }
                break;

            // Two different type strings share the same reward call on the message agent.
            case 6:
            case 10:
                if (baseMsgAgent != null) {
                    baseMsgAgent.onReward(adParam);
                }
                break;

            default:
                // Unmatched types, including a -1 from a failed equals check, are reported back on
                // the request with an empty code and no agent is called.
                adParam.reportError("", NativeStringDecoder.decode(new byte[]{}, 74));
        }
    }

    //打开广告
    public void openAD(final AdItem adParam, ViewEventHandler adAgent) {
        LogUtil.logInfo(TAG, NativeStringDecoder.decode(new byte[]{}, 107) + adParam.getType());
        String adType = adParam.getType();
        int index;
        // Only six types can be opened; the message-agent formats that dispatchAd loads fall to
        // the error branch here. The adAgent argument reaches only the banner and splash agents.
        switch (AdFormats.code(adType)) {
            case -1643404568:
                index = adType.equals(AdFormats.FORMAT_M1643404568) ? 0 : -1;
                break;
            case -1396342996:
                index = adType.equals(AdFormats.FORMAT_M1396342996) ? 1 : -1;
                break;
            case -985760068:
                index = adType.equals(AdFormats.FORMAT_M985760068) ? 2 : -1;
                break;
            case -895866265:
                index = adType.equals(AdFormats.FORMAT_M895866265) ? 3 : -1;
                break;
            case 112202875:
                index = adType.equals(AdFormats.FORMAT_112202875) ? 4 : -1;
                break;
            case 433879839:
                index = adType.equals(AdFormats.FORMAT_433879839) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                // This format matches but has no open action, so it neither calls an agent nor
                // reports an error.
                break;

            case 1:
                if (baseBannerAgent != null) {
                    baseBannerAgent.onShow(adParam, adAgent);
                }
                break;

            case 2:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onShowAd(adParam);
                }
                break;

            case 3:
                if (baseSplashAgent != null) {
                    baseSplashAgent.onEnter(adParam, adAgent);
                }
                break;

            case 4:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.onOpen(adParam);
                }
                break;

            case 5:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onReady(adParam);
                }
                break;

            default:
                adParam.reportError("", TextDecoder.decode(new byte[]{}, 9));

        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void loadAndShowAD(final AdItem adParam) {

    }


    //关闭广告
    public void closeAD(final AdItem adParam) {
        LogUtil.logInfo(TAG, TextDecoder.decode(new byte[]{}, 72) + adParam.getType());
        String adType = adParam.getType();
        int index;
        // Five closable types; indexes 1 and 4 both reach the interstitial agent, through onHide
        // and onClose respectively.
        switch (AdFormats.code(adType)) {
            case -1396342996:
                index = adType.equals(AdFormats.FORMAT_M1396342996) ? 0 : -1;
                break;
            case -985760068:
                index = adType.equals(AdFormats.FORMAT_M985760068) ? 1 : -1;
                break;
            case -895866265:
                index = adType.equals(AdFormats.FORMAT_M895866265) ? 2 : -1;
                break;
            case 112202875:
                index = adType.equals(AdFormats.FORMAT_112202875) ? 3 : -1;
                break;
            case 433879839:
                index = adType.equals(AdFormats.FORMAT_433879839) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                if (baseBannerAgent != null) {
                    baseBannerAgent.onDismiss(adParam);
                }
                break;

            case 1:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onHide(adParam);
                }
                break;

            case 2:
                if (baseSplashAgent != null) {
                    baseSplashAgent.onFinish();
                }
                break;

            case 3:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.onStop(adParam);
                }
                break;

            case 4:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.onClose(adParam);
                }
                break;

            default:
                adParam.reportError("", NativeStringDecoder.decode(new byte[]{}, 65));

        }
    }

    //移除广告
    public void clearTimeOutAd(final AdItem adParam) {
        LogUtil.logInfo(TAG, NativeStringDecoder.decode(new byte[]{}, 106) + adParam.getType());
        String adType = adParam.getType();
        int index;
        // Knows thirteen type strings, more than any other dispatcher here; each removal passes
        // only the request's getIndex value to the agent, not the request.
        switch (AdFormats.code(adType)) {
            case -2143881299:
                index = adType.equals(AdFormats.FORMAT_M2143881299) ? 0 : -1;
                break;
            case -1733298371:
                index = adType.equals(AdFormats.FORMAT_M1733298371) ? 1 : -1;
                break;
            case -1396342996:
                index = adType.equals(AdFormats.FORMAT_M1396342996) ? 2 : -1;
                break;
            case -985760068:
                index = adType.equals(AdFormats.FORMAT_M985760068) ? 3 : -1;
                break;
            case -895866265:
                index = adType.equals(AdFormats.FORMAT_M895866265) ? 4 : -1;
                break;
            case 108417:
                index = adType.equals(AdFormats.FORMAT_108417) ? 5 : -1;
                break;
            case 3091780:
                index = adType.equals(AdFormats.FORMAT_3091780) ? 6 : -1;
                break;
            case 3226745:
                index = adType.equals(AdFormats.FORMAT_3226745) ? 7 : -1;
                break;
            case 112202875:
                index = adType.equals(AdFormats.FORMAT_112202875) ? 8 : -1;
                break;
            case 115328330:
                index = adType.equals(AdFormats.FORMAT_115328330) ? 9 : -1;
                break;
            case 433879839:
                index = adType.equals(AdFormats.FORMAT_433879839) ? 10 : -1;
                break;
            case 797318756:
                index = adType.equals(AdFormats.FORMAT_797318756) ? 11 : -1;
                break;
            case 2027751386:
                index = adType.equals(AdFormats.FORMAT_2027751386) ? 12 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Eight type strings share the message agent's removal.
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                if (baseMsgAgent != null) {
                    baseMsgAgent.removeItem(adParam.getIndex());
                }
                break;

            case 2:
                if (baseBannerAgent != null) {
                    baseBannerAgent.removeItem(adParam.getIndex());
                }
                break;

            case 3:
            case 10:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.removeItem(adParam.getIndex());
                }
                break;

            case 4:
                if (baseSplashAgent != null) {
                    baseSplashAgent.removeItem(adParam.getIndex());
                }
                break;

            case 8:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.removeItem(adParam.getIndex());
                }
                break;

            default:
                adParam.reportError("", TextDecoder.decode(new byte[]{}, 134));

        }
    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public NativeAdData getNativeAd(final AdItem adParam) {
        return null;
    }


    public void openSplash(String phase, String scene, String state, String time) {
        if (baseSplashAgent != null) {
            // The splash agent is given the current init agent as its state right before each
            // update, so a baseInitAgent replaced after setup is still seen.
            baseSplashAgent.state = baseInitAgent;
            baseSplashAgent.onUpdate(phase, scene, state, time);
        } else {
            // Without a splash agent the call is only logged and the four arguments are dropped.
            LogUtil.logInfoMessage(TAG, NativeStringDecoder.decode(new byte[]{}, 75));
        }
    }

    //生命周期
    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    /**
     * The base class returns false for every back press; only an override can claim one.
     */
    public boolean onBackPressed() {
        return false;
    }

    public abstract String getName();

    /**
     * Default tag is the base class name; it feeds TAG during construction, see the TAG field.
     */
    public String getLogTag() {
        return BaseAdAdapter.class.getSimpleName();
    }

    /**
     * Empty application-level hooks; nothing in this class calls them.
     */
    public void applicationOnCreate(Application application) {
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }
}
