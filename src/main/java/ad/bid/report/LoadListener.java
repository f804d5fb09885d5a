/*
 * Receives the ad SDK's load, render, click, exposure and close callbacks for one feed item and
 * turns them into calls on that AdItem and its NativeAdData. onADLoaded caches the first returned
 * view in the loader's map and starts rendering. onRenderSuccess records the rendered size,
 * attaches the view and a register callback to the ad data, and adds a close listener. It then
 * either publishes the data at once or, for bidding items, leaves it to an AdCallback. Failures at
 * load or render time end in item.reportError.
 */
package ad.bid.report;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.http.client.logging.LogUtil;
import app.ui.toast.DensityUtil;
import app.ads.sdk.wrapper.AdSdkManager;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ads.mediation.nativead.NativeAdData;

public class LoadListener implements NativeExpressAD.NativeExpressADListener {
    public final NativeExpressAdLoader loader;
    public final AdItem item;
    public final NativeAdData adData;

    public LoadListener(NativeExpressAdLoader loader, AdItem item, NativeAdData adData){
        this.loader = loader;
        this.item = item;
        this.adData = adData;
    }

    @Override
    public void onADClicked(NativeExpressADView view){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 62), StringDecoder.decodeString(new byte[]{}, 127));
        //广告被点击回调
        item.markClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView view){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 121), StringDecoder.decodeString(new byte[]{}, 172));
        // Only items whose ad type matches the decoded string get onClosed; every item still has
        // its position passed to AdManager and gets finishClose.
        if(item.getAdType().equals(StringDecoder.decodeString(new byte[]{}, 193))){
            item.onClosed();
        }
        AdManager.sharedInstance().setAdPosition(item.getAdPosition());
        item.finishClose();
    }

    @Override
    public void onADExposure(NativeExpressADView view){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 149), StringDecoder.decodeString(new byte[]{}, 25));
        item.onExposed();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 133), StringDecoder.decodeString(new byte[]{}, 152));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 165), TextBuilder.buildMessage(item, new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 8))));
        // onLoaded runs before the list is checked, so it fires even when the list is empty and an
        // error is then reported.
        item.onLoaded();
        if(adList.size() > 0){
            // Only the first view is used; NativeExpressAdLoader.loadAd requests a single ad.
            NativeExpressADView adView = adList.get(0);
            // The view is cached by ad id so AdRegisterCallback can read its eCPM on a win and
            // releaseAd can send a loss notification; a view already stored under the same id is
            // replaced.
            NativeExpressAdLoader.getAdViews(loader).put(item.getAdId(), adView);
            // The extra is copied into the item only when the view and its extra-info map exist
            // and the looked-up value is non-empty; the lookup key and the key written to the item
            // are separate decoded strings.
            if(adView != null && adView.getExtraInfo() != null && !TextUtils.isEmpty((String) adView.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 214)))){
                item.putExtra(NativeStringDecoder.decode(new byte[]{}, 28), (String) adView.getExtraInfo().get(NativeStringDecoder.decode(new byte[]{}, 73)));
            }
            assert adView != null;
            // Pattern type 2 gets video preloading and a VideoListener; other types go straight to
            // render.
            if(adView.getBoundData().getAdPatternType() == 2){
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 92), TextBuilder.buildMessage(item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 42))));
                adView.preloadVideo();
                adView.setMediaListener(new VideoListener(this));
            }
            // Rendering ends in either onRenderSuccess or onRenderFail.
            adView.render();
        }else{
            LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 54), StringDecoder.decodeString(new byte[]{}, 86));
            // An empty ad list is reported with an empty error code.
            item.reportError("", StringDecoder.decodeString(new byte[]{}, 190));
        }
    }

    @Override
    public void onNoAD(AdError error){
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 127), NativeStringDecoder.decode(new byte[]{}, 55));
        // The SDK's numeric error code is passed on as a string.
        item.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView view){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 190), StringDecoder.decodeString(new byte[]{}, 209));
        item.reportError("", StringDecoder.decodeString(new byte[]{}, 168));
    }

    @Override
    public void onRenderSuccess(final NativeExpressADView view){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 169), NativeStringDecoder.decode(new byte[]{}, 163) + view.getHeight());
        if(null != adData){
            if(view.getChildCount() <= 0){
                LogUtil.logInfo("", "wrapMsgModel error, view child count <= 0");
            }else{
                // The rendered size is taken from the first child's layout params, which are cast
                // to FrameLayout.LayoutParams; the margins are added to it, so a 600 px width with
                // 15 px margins on each side becomes 630 px before pxToDp.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                int width = layoutParams.width;
                int height = layoutParams.height;
                // MATCH_PARENT (-1) or WRAP_CONTENT (-2) fail this check, so no size is written to
                // the extras.
                if(width > 0 && height > 0){
                    width += layoutParams.leftMargin + layoutParams.rightMargin;
                    height += layoutParams.topMargin + layoutParams.bottomMargin;
                    HashMap<String, String> extra = adData.getAdParam().getExtras();
                    // If the extras map is null, the size appears only in the log line below.
                    if(null != extra){
                        extra.put("width", String.valueOf(DensityUtil.pxToDp(AdSdkManager.getSharedInstance().getApplication(), width)));
                        extra.put("height", String.valueOf(DensityUtil.pxToDp(AdSdkManager.getSharedInstance().getApplication(), height)));
                    }
                    LogUtil.logInfo("", "wrapMsgModel, width:" + width + ",height:" + height);
                }else{
                    LogUtil.logInfo("", "wrapMsgModel error, width or height <= 0, w:" + width + "" + height);
                }
            }
        }else LogUtil.logInfo("", "wrapMsgModel error, data or view is null");
        adData.setMediaView(view);
        // Registering a container later triggers the win notification and the size measurement in
        // AdRegisterCallback.
        adData.setRegisterListener(new AdRegisterCallback(this, view));
        item.setCloseListener(new AdItem.CloseListener() {
            @Override
            public void nativeClose(){
                // The rendered view is destroyed when the item closes natively.
                view.destroy();
                LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 181));
            }
        });
        // Bidding items keep their data unpublished until AdCallback.onWin. An eCPM of -1 is
        // reported as an error and returns before setEcpm, although the fail/win callback is
        // already set.
        if(item.isBidding()){
            item.setFailWinCallback(new AdCallback(this, view));
            if(view.getECPM() == -1){
                item.reportError("", NativeStringDecoder.decode(new byte[]{}, 16));
                return;
            }
            item.setEcpm(view.getECPM());
        }else item.setNativeAdData(adData);
    }
}
