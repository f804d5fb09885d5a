/*
 * Shows a full-screen splash ad built from a native ad. loadAd initializes the SDK, attaches the
 * splash layout to the current activity and requests one ad; on success the ad's image is fetched,
 * placed in the portrait or landscape image view and bound to clickable views. Events go to
 * adCallback when it is set and are otherwise reported through AdItem.report. Countdown finish, a
 * skip tap, missing image material, image load failure and no-ad all end in handleLoadResult,
 * which notifies the callback and calls reset to detach the layout.
 */
package ad.bid.report;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.rich.mean.battery.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.widget.countdown.CountDownView;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.common.text.codec.strings.StringDecoder;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import app.bitmap.loader.BitmapLoader;
import app.ui.toast.ViewUtils;
import app.http.client.logging.LogUtil;

/**
 * 广点通开屏页
 */
public class SplashAdManager2 {

    /**
     * When non-null this receives the lifecycle events; when null, exposure, click, load and no-ad
     * are reported through AdItem.report instead, while render, error, complete and close are
     * dropped.
     */
    private AdItem adCallback = null;
    /**
     * Set by loadAd and cleared by reset, so it is true from the start of a request until the
     * splash ends.
     */
    public boolean isShowing = false;

    /**
     * Filled by getInstance but also overwritten by every constructor call, so the most recently
     * created manager becomes the shared one.
     */
    private static SplashAdManager2 instance;
    private RelativeLayout background;
    private CountDownView countDownView;
    private LinearLayout container;
    private ImageView imageViewPrimary;
    private ImageView imageViewSecondary;
    /**
     * Read from the activity during setup; decides which of the two image views receives the
     * bitmap in showAd.
     */
    private boolean isLandscape;
    /**
     * Set by the exposure callback and cleared after a successful completion; the skip tap passes
     * it on, so skipping after exposure counts as completion and skipping before it as an error.
     */
    private boolean exposed = false;
    private String adPosId;

    /**
     * Creates the manager on the first call and returns that same one afterwards unless the
     * constructor runs again.
     */
    public static SplashAdManager2 getInstance() {
        if (instance == null) {
            instance = new SplashAdManager2();
        }
        return instance;
    }

    public SplashAdManager2() {
        instance = this;
    }

    /**
     * Tapping the countdown acts as a skip and ends the splash at once.
     */
    private void bindSkipClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleLoadResult(exposed);
            }
        });
    }

    /**
     * Inflates the splash layout, adds it over the activity's content at full size and caches its
     * views; this must run before showAd, which returns early while container is null.
     */
    private void setupSplashView(Activity act) {
        // 是否横屏
        isLandscape = ViewUtils.isLandscape(act);
        container = (LinearLayout) act.getLayoutInflater().inflate(R.layout.gdt_native_rendere_splash_vertical, null);
        act.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        background = (RelativeLayout) container.findViewById(R.id.tt_native_splash_bg);
        countDownView = (CountDownView)container.findViewById(R.id.lm6);
        imageViewPrimary = (ImageView) container.findViewById((R.id.fg8));
        imageViewSecondary = (ImageView) container.findViewById(R.id.fcg);
        // When the countdown finishes, the splash ends as a success whether or not the ad was ever
        // shown.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownTimerListener() {
            @Override
            public void onStart() {
                LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 109));
            }

            @Override
            public void onFinish() {
                LogUtil.logInfoMessage(NativeStringDecoder.decodeString(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 210));
                handleLoadResult(true);
            }
        });
        bindSkipClick();
    }

    /**
     * Renders a loaded ad: places the bitmap in the view for the current orientation, hides the
     * background and binds the ad so that taps on the ad container, both images and one more view
     * count as clicks. If reset already ran, container is null and the ad is dropped.
     */
    private void showAd(NativeUnifiedADData adData, Bitmap bitmap) {
        if (container == null) {
            return;
        }
        // loadAd already started the countdown when the request went out; it is started again here
        // once the ad is ready and brought above the image.
        countDownView.start();
        countDownView.bringToFront();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 232), NativeStringDecoder.decodeString(new byte[]{}, 233) + isLandscape);
        if (isLandscape) {
            imageViewSecondary.setImageBitmap(bitmap);
        } else {
            imageViewPrimary.setImageBitmap(bitmap);
        }
        background.setVisibility(View.INVISIBLE);

        NativeAdContainer clickView = container.findViewById(R.id.tmx);
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(clickView);
        clickableViews.add(imageViewSecondary);
        clickableViews.add(imageViewPrimary);
        clickableViews.add(container.findViewById(R.id.yxi));

        // onAdRender fires before the ad is bound, so the callback sees it ahead of any exposure
        // or click.
        if (adCallback != null) {
            adCallback.onAdRender();
        }
        // Binding uses the activity that is current at this point, and the container found above
        // serves both as the ad container and as a clickable view.
        adData.bindAdToView(AdManager.sharedInstance().getCurrentActivity(), (NativeAdContainer) clickView, null, clickableViews);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                exposed = true;
                if (adCallback != null) {
                    adCallback.onAdExposed();
                } else {
                    AdItem.report(StringDecoder.decode(new byte[]{}, 5), AdItem.AdTarget.EXPOSE, adPosId);
                }
            }

            @Override
            public void onADClicked() {
                if (adCallback != null) {
                    adCallback.onAdClicked();
                } else {
                    AdItem.report(NativeStringDecoder.decodeString(new byte[]{}, 92), AdItem.AdTarget.CLICK, adPosId);
                }
            }

            @Override
            public void onADError(AdError error) {
                if (adCallback != null) {
                    adCallback.onAdError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * With a callback, success reports completion and clears exposed, while failure reports an
     * empty error code and message; close follows in both cases. reset always runs, even without a
     * callback.
     */
    private void handleLoadResult(boolean success) {
        if (adCallback != null) {
            if (success) {
                adCallback.onAdComplete();
                exposed = false;
            } else {
                adCallback.onAdError("", "");
            }
            adCallback.onAdClosed();
        }
        reset();
    }

    /**
     * The order matters: the SDK is initialized first, then the views are set up so that
     * countDownView exists before start is called at the end, and posId is stored before the
     * request so event reports carry it.
     */
    public void loadAd(String posId, String appId, String mediaId) {
        isShowing = true;
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 207));
        GdtSdkInitializer.init(appId);
        setupSplashView(AdManager.sharedInstance().getCurrentActivity());
        adPosId = posId;
        // 加载开屏广告
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AdManager.sharedInstance().getApplication(), posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // 加载成功
                LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 213));
                // A null or empty list, or a null first item, ends the splash as a failure;
                // loadData(1) asks for a single ad and only the first one is used.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // 广告加载成功
                    AdItem.report(StringDecoder.decode(new byte[]{}, 48), AdItem.AdTarget.REQUEST_SUCCESS, posId);
                    // 加载图片
                    NativeUnifiedADData adData = list.get(0);
                    String imageUrl;
                    // The single image URL is preferred and the first entry of the image list is
                    // the fallback; with neither, the material is unusable and the splash ends as
                    // a failure.
                    if (adData.getImgUrl() != null) {
                        imageUrl = adData.getImgUrl();
                    } else if (adData.getImgList().size() > 0 && adData.getImgList().get(0) != null) {
                        imageUrl = adData.getImgList().get(0);
                    } else {
                        // 广告物料异常
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, 125), NativeStringDecoder.decodeString(new byte[]{}, 182));
                         handleLoadResult(false);
                         return;
                    }
                    // The ad counts as loaded only once its bitmap arrives, and a failed image
                    // download ends the splash as a failure.
                    BitmapLoader bitmapLoader = new BitmapLoader();
                    bitmapLoader.loadImage(AdManager.sharedInstance().getApplication(), imageUrl, new BitmapLoader.LoadCallback() {
                        @Override
                        public void onLoadFail(String s, String s2) {
                            LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 138));
                            handleLoadResult(false);
                        }

                        @Override
                        public void onLoadSuccess(String s, Bitmap bitmap) {
                            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 235), NativeStringDecoder.decodeString(new byte[]{}, 71));
                            if (adCallback != null) {
                                adCallback.onAdLoaded();
                            } else {
                                AdItem.report(NativeStringDecoder.decodeString(new byte[]{}, 14), AdItem.AdTarget.RENDER_SUCCESS, posId);
                            }
                            // 渲染广告
                            showAd(adData, bitmap);
                        }
                    });
                } else {
                    handleLoadResult(false);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // 加载失败
                String d = NativeStringDecoder.decodeString(new byte[]{}, 218) + adError.getErrorCode()
                        + NativeStringDecoder.decodeString(new byte[]{}, 128) + adError.getErrorMsg();
                // The SDK's error code and message go to the callback as a load failure; the
                // handleLoadResult that follows then also reports an empty error and a close.
                LogUtil.logNotice(StringDecoder.decode(new byte[]{}, 138), d);
                if (adCallback != null) {
                    adCallback.onAdLoadFailed(adError.getErrorCode() + "", adError.getErrorMsg());
                } else {
                    AdItem.report(StringDecoder.decode(new byte[]{}, 223), AdItem.AdTarget.NO_AD, posId);
                }
                handleLoadResult(false);
            }
        });
        nativeUnifiedAD.loadData(1);
        // Starting the countdown with the request caps the splash time even if the ad never
        // arrives, because the finish handler ends it.
        countDownView.start();
        countDownView.bringToFront();
    }

    /**
     * Detaches the layout and drops the container reference, which turns a late showAd into a
     * no-op.
     */
    public void reset() {
        isShowing = false;
        ViewUtils.removeFromParent(container);
        container = null;
    }

    /**
     * slotId becomes the position id and appKey is passed on as mediaId.
     */
    public void openSplash(String appId, String appKey, String slotId) {
        loadAd(slotId, appId, appKey);
    }
}
