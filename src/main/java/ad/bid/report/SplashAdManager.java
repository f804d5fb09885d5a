/*
 * Shows GDT splash ads in two ways. The direct path (show, openSplash) sets up the SDK, inflates
 * the splash layout into the hub's ad layout and lets fetchSplash fetch and show the ad at once,
 * reporting through the current AdItem when one is set and otherwise by position id. The bidding
 * path loads an ad without showing it (loadSplash), keeps it in splashAds under the item's ad id
 * until the bid settles, then shows it and reports the win (showAdItem) or reports the loss
 * (handleLoss). Both paths share one layout, the skip view, the isShowing flag and a delayed
 * dismissTask, and end in dismiss or clearSplash.
 */
package ad.bid.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.rich.mean.battery.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ad.feed.view.ViewEventHandler;
import app.ad.xml.AppConfig;
import app.http.client.logging.LogUtil;
import app.ui.toast.ViewUtils;

public class SplashAdManager extends BidResultReporter {

    /**
     * Delay in milliseconds between showing a bid-won splash in showSplash and the dismissTask run
     * that closes it: 6000 ms is 6 s.
     */
    private static final int MSG_DELAY = 6000;

    /**
     * Holds the last instance constructed, since the constructor sets it as well as getInstance;
     * calls through getInstance() reach that one even when another instance exists.
     */
    private static SplashAdManager instance;

    /**
     * Set when a directly fetched splash reports onADPresent; together with isShowing it decides
     * in dismiss whether a DISMISS target is reported.
     */
    private boolean exposed = false;
    /**
     * Set by onADPresent of a bid-loaded splash; the present notice is held back and sent to the
     * current callback when that ad is dismissed, then cleared.
     */
    private boolean presentPending = false;

    /**
     * True from show or showSplash until clearSplash; once it is false a late dismissTask run does
     * nothing.
     */
    public boolean isShowing = false;

    /**
     * Position id of the last direct show, used by reportTarget when no callback is set and by
     * dismiss.
     */
    private String positionId = "";

    private TextView skipView;
    private RelativeLayout splashLayout;
    private ViewGroup adContainer;

    /**
     * The AdItem of the splash now on screen, set by showSplash; when null, the direct-fetch
     * listener reports through AdItem.reportTarget instead. dismiss disposes it but does not set
     * it to null.
     */
    private AdItem callback = null;

    /**
     * Bid-loaded splash ads by AdItem ad id, kept from loadSplash until showAdItem shows one and
     * removes it.
     */
    private final SparseArray<SplashAD> splashAds = new SparseArray<>();

    /**
     * Posted by showSplash after MSG_DELAY and removed by clearSplash; it closes the splash only
     * if it is still showing.
     */
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (!isShowing) {
                return;
            }

            dismiss();
        }
    };
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the manager; that thread needs a Looper, and dismissTask runs on it.
     */
    private final Handler handler = new Handler();

    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) instance = new SplashAdManager();
        return instance;
    }

    /**
     * Direct path: builds a SplashAD whose listener logs each event and forwards it to callback or
     * to reportTarget, then fetchAndShowIn both fetches and shows the ad in adContainer, so no bid
     * step happens here.
     */
    private void fetchSplash(final Activity activity, ViewGroup adContainer, final String positionId) {

        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 5), StringDecoder.decodeString(new byte[]{}, 161));
                if (callback != null) {
                    callback.notifyClick();
                } else {
                    AdItem.reportTarget(NativeStringDecoder.decodeString(new byte[]{}, 218), AdItem.AdTarget.CLICK, SplashAdManager.this.positionId);
                }
            }

            /**
             * 广告关闭的回调
             * */
            @Override
            public void onADDismissed() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 132), NativeStringDecoder.decodeString(new byte[]{}, 165));
                // Closing the ad clears the splash layout, stops dismissTask and may report
                // DISMISS.
                dismiss();
            }

            /**
             * 广告曝光的回调
             */
            @Override
            public void onADExposure() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 91), NativeStringDecoder.decodeString(new byte[]{}, 152));
            }

            /**
             * 广告加载完成（拉取到广告）的回调
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                String msg = NativeStringDecoder.decodeString(new byte[]{}, 98) + expireTimestamp;
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 75), msg);
                if (callback != null) {
                    callback.notifyLoaded();
                } else {
                    // With no callback the load is reported twice, as LOADED and as LOADED_EXTRA,
                    // both for the same position id.
                    AdItem.reportTarget(StringDecoder.decodeString(new byte[]{}, 188), AdItem.AdTarget.LOADED, SplashAdManager.this.positionId);
                    AdItem.reportTarget(StringDecoder.decodeString(new byte[]{}, 205), AdItem.AdTarget.LOADED_EXTRA, SplashAdManager.this.positionId);
                }
            }

            /**
             * 广告展示的回调
             * */
            @Override
            public void onADPresent() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 202), StringDecoder.decodeString(new byte[]{}, 199));
                if (callback != null) {
                    callback.notifyPresent();
                } else {
                    AdItem.reportTarget(StringDecoder.decodeString(new byte[]{}, 10), AdItem.AdTarget.PRESENT, SplashAdManager.this.positionId);
                }
                // Marks the splash as presented, so that a later dismiss reports DISMISS.
                exposed = true;
            }

            /**
             * 倒计时的回调
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder()
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 3)).append(millisUntilFinished);
                String msg = TextBuilder.appendDecoded(new byte[]{}, 211, builder);
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 158), msg);
                // Shows the remaining seconds, rounded: 2600 ms gives round(2.6) = 3 and 400 ms
                // gives round(0.4) = 0.
                skipView.setText(String.format(StringDecoder.decodeString(new byte[]{}, 181), Math.round(millisUntilFinished / 1000f)));

                // Closes the splash early near the end: the whole formatted text is tested for the
                // digit 0, and the part below one second must be under 500 ms; at 400 ms left the
                // value formatted is 0 and 400 % 1000 = 400 < 500, so dismiss runs.
                if (skipView.getText().toString().contains(String.valueOf(0)) && (millisUntilFinished % 1000) < 500) {
                    LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 19), StringDecoder.decodeString(new byte[]{}, 25));
                    dismiss();
                }
            }

            /**
             * 拉取广告出错的回调
             */
            @Override
            public void onNoAD(AdError adError) {
                String msg = StringDecoder.decodeString(new byte[]{}, 41) + adError.getErrorCode()
                        + StringDecoder.decodeString(new byte[]{}, 167) + adError.getErrorMsg();
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 117), msg);
                // The splash is closed before the error goes to the callback or, without one, is
                // reported as NO_AD for the position id.
                dismiss();

                if (callback != null) {
                    callback.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    AdItem.reportTarget(NativeStringDecoder.decodeString(new byte[]{}, 43), AdItem.AdTarget.NO_AD, SplashAdManager.this.positionId);
                }
            }
        };

        SplashAD splashAD = new SplashAD(activity, positionId,
                listener, 0);
        splashAD.fetchAndShowIn(adContainer);
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void show(final String positionId, String appId, String skip) {
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 55), NativeStringDecoder.decodeString(new byte[]{}, 70));
        // The SDK is set up with appId before the arguments are checked, and isShowing is set so
        // that the later dismiss and clearSplash apply.
        GdtSdkInitializer.init(appId);
        isShowing = true;

        // 检查参数
        if (null == appId || appId.length() == 0 || null == positionId || positionId.length() == 0) {
            if (callback != null) {
                callback.notifyFailure("", StringDecoder.decodeString(new byte[]{}, 231));
                callback.dispose();
            }

            dismiss();
            return;
        }

        this.positionId = positionId;
        splashLayout = (RelativeLayout) AdManager.sharedInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        // The new layout fills the hub's ad layout: -1 by -1 is MATCH_PARENT in both directions.
        AdManager.sharedInstance().getAdLayout(StringDecoder.decodeString(new byte[]{}, 243)).addView(splashLayout, new ViewGroup.LayoutParams(-1, -1));
        adContainer = (ViewGroup) splashLayout.findViewById(R.id.pvw);
        // An app view from AppConfig, if there is one, is placed in the ad container before the
        // fetch.
        View appContainer = AppConfig.getInstance().createView(AdManager.sharedInstance().getCurrentActivity(), false);
        if (appContainer != null) adContainer.addView(appContainer);

        skipView = (TextView) splashLayout.findViewById(R.id.bpg);
        skipView.setVisibility(View.INVISIBLE);//The skip button is hidden by default.

        // The fetch uses the hub's current activity, the same one the layout was inflated from.
        fetchSplash(AdManager.sharedInstance().getCurrentActivity(), adContainer, positionId);
    }

    /**
     * Bid path: shows an already loaded SplashAD for the winning item cbWin. The previous splash
     * layout is detached and the previous callback disposed before cbWin becomes the callback.
     */
    public void showSplash(final ViewEventHandler eventHandler, final SplashAD splash, final AdItem cbWin) {
        isShowing = true;
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 135), StringDecoder.decodeString(new byte[]{}, 78));

        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (parent != null) parent.removeView(splashLayout);

            if (this.callback != null) this.callback.dispose();
        }

        this.callback = cbWin;

        Activity mainActivity = eventHandler.getActivity();
        splashLayout = (RelativeLayout) mainActivity.getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        eventHandler.handleViewEvent(splashLayout, NativeStringDecoder.decodeString(new byte[]{}, 62));

        adContainer = (ViewGroup) splashLayout.findViewById(R.id.pvw);
        skipView = (TextView) splashLayout.findViewById(R.id.bpg);
        skipView.setVisibility(View.INVISIBLE);//The skip button is hidden by default.
        adContainer.setVisibility(View.VISIBLE);

        // The ad is shown only after the container has been laid out, so it has a real size. The
        // listener removes itself after the first pass, so showAd and the 6 s dismissTask are not
        // repeated on later layouts.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String msg = StringDecoder.decodeString(new byte[]{}, 108) + adContainer.getHeight();
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 191), msg);
                splash.showAd(adContainer);
                handler.postDelayed(dismissTask, MSG_DELAY);
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Handles a lost or timed-out bid: reportLoss receives the array with the ad still in it, and
     * the entry is not removed here.
     */
    public void handleLoss(AdItem result) {
        reportLoss(splashAds, result);
    }

    /**
     * Shows the bid-won ad of result. If there is no handler or activity, or no ad is stored under
     * result's ad id, result is failed and nothing is shown.
     */
    public void showAdItem(AdItem result, ViewEventHandler eventHandler) {
        if (eventHandler == null || eventHandler.getActivity() == null) {
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 1), StringDecoder.decodeString(new byte[]{}, 244));
            result.notifyFailure("", NativeStringDecoder.decodeString(new byte[]{}, 25));
            return;
        }

        int pbId = result.getAdId();
        SplashAD ad = splashAds.get(pbId);
        if (ad != null) {
            // The ad is shown before the win is reported, and reportWin still receives the array
            // holding it; removing the entry afterwards keeps the same ad from being shown a
            // second time.
            showSplash(eventHandler, ad, result);

            reportWin(splashAds, result);
            splashAds.remove(pbId);
        } else {
            result.notifyFailure("", StringDecoder.decodeString(new byte[]{}, 78));
        }
    }

    /**
     * Common end of both paths: disposes the current callback, reports DISMISS only if the splash
     * was presented (exposed) and is still showing, then clears the layout and the timer.
     */
    public void dismiss() {
        if (callback != null) callback.dispose();

        if ((exposed && isShowing)) {
            AdItem.reportTarget(StringDecoder.decodeString(new byte[]{}, 194), AdItem.AdTarget.DISMISS, positionId);
        }

        clearSplash();
    }

    /**
     * Disposes the item, then clears the splash of the shared instance, which is this one unless
     * another instance was constructed later.
     */
    public void releaseAd(AdItem result) {
        result.dispose();
        getInstance().clearSplash();
    }

    public void clearSplash() {
        //clear old splash view
        ViewUtils.removeView(splashLayout);
        splashLayout = null;

        //Remove callback for the message that remove the splash screen in case it was added before
        handler.removeCallbacks(dismissTask);

        // After this, dismissTask does nothing and dismiss reports no DISMISS.
        isShowing = false;
    }

    /**
     * Bid path load: fetches without showing, using the application context and the item's
     * position id. The listener reports to the parameter callback, except onADDismissed, which
     * uses the field callback of the splash on screen.
     */
    public void loadSplash(final AdItem callback) {
        SplashAD ad = new SplashAD(AdManager.sharedInstance().getApplication(), callback.getPositionId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 87), StringDecoder.decodeString(new byte[]{}, 240));
                callback.notifyClick();
            }

            @Override
            public void onADDismissed() {
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 146), NativeStringDecoder.decodeString(new byte[]{}, 120));

                // The present notice held back by onADPresent is sent now, at dismissal, to the
                // callback of the splash on screen.
                if (presentPending) {
                    SplashAdManager.this.callback.notifyPresent();
                    presentPending = false;
                }

                SplashAdManager.getInstance().dismiss();
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 162), StringDecoder.decodeString(new byte[]{}, 221));

                callback.notifyExposure();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String msg = StringDecoder.decodeString(new byte[]{}, 200) + expireTimestamp;
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 82), msg);

                // Finds this ad in splashAds. loadSplash stores it only after fetchAdOnly returns,
                // so the lookup depends on the load callback arriving after that.
                SplashAD splash = splashAds.get(callback.getAdId());
                // An extra value from the ad's extra info is copied to the item only when the map
                // exists and the value is non-empty.
                if (splash != null && splash.getExtraInfo() != null && !TextUtils.isEmpty((String) splash.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 224)))) {
                    callback.setExtra(StringDecoder.decodeString(new byte[]{}, 15), (String) splash.getExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 237)));
                }

                callback.notifyLoaded();

                // A bidding item is not told of success yet: it gets a win callback whose onFail
                // reports the loss and whose onWin sends notifyLoadSuccess, and then the ad's
                // price is reported, with a price of -1 reported as an error instead. A
                // non-bidding item succeeds at once.
                if (callback.isBidding()) {
                    // Without the stored ad there is no price to report, so the bid fails with an
                    // error.
                    if (splash == null) {
                        callback.notifyError("", NativeStringDecoder.decodeString(new byte[]{}, 61));
                        return;
                    }

                    callback.setWinCallback(new AdItem.AdFailWinCallback() {
                        @Override
                        public void onFail() {
                            LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 0), StringDecoder.decodeString(new byte[]{}, 194));

                            reportLoss(splashAds, callback);
                        }

                        @Override
                        public void onWin() {
                            LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 103), StringDecoder.decodeString(new byte[]{}, 37));
                            callback.notifyLoadSuccess();
                        }
                    });
                    if (splash.getECPM() != -1) {
                        callback.reportEcpm(splash.getECPM());
                    } else {
                        callback.notifyError("", NativeStringDecoder.decodeString(new byte[]{}, 231));
                    }
                } else {
                    callback.notifyLoadSuccess();
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 167), NativeStringDecoder.decodeString(new byte[]{}, 87));

                // The present notice waits for onADDismissed.
                presentPending = true;
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decodeString(new byte[]{}, 195))
                        .append(millisUntilFinished);
                String msg = TextBuilder.completeMessage(new byte[]{}, 9, builder);
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 45), msg);
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = StringDecoder.decodeString(new byte[]{}, 228) + adError.getErrorCode() + NativeStringDecoder.decodeString(new byte[]{}, 87) + adError.getErrorMsg();
                LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 3), msg);

                // The four listed codes close any splash on the shared instance and fail the item
                // with notifyFailure; any other code goes to notifyError without closing.
                if (adError.getErrorCode() == 5012
                        || adError.getErrorCode() == 4004
                        || adError.getErrorCode() == 4005
                        || adError.getErrorCode() == 4015) {
                    SplashAdManager.getInstance().dismiss();
                    callback.notifyFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                } else {
                    callback.notifyError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }
        });

        ad.fetchAdOnly();

        // Keyed by ad id; a second load with the same id replaces the earlier ad.
        splashAds.put(callback.getAdId(), ad);
    }

    public void openSplash(String appId, String appKey, String slotId) {
        // The third argument, appKey, is passed on as show's skip parameter.
        show(slotId, appId, appKey);
    }

    public void loadAd(AdItem adItem) {
        loadSplash(adItem);
    }

    public void show(AdItem adItem, ViewEventHandler eventHandler) {
        showAdItem(adItem, eventHandler);
    }

    public void release(AdItem adItem) {
        releaseAd(adItem);
    }

    public void clearTimeout(AdItem adItem) {
        // A bid timeout is handled like a lost bid: the loss is reported for the stored ad.
        handleLoss(adItem);
    }
}
