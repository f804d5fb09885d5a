/*
 * Measures the container an ad was registered into after a layout pass. It stores the container's
 * width in dp on the loader and through SharedPrefs, then logs the ad view's height and the
 * container's size. AdRegisterCallback attaches it for each non-null container.
 */
package ad.bid.report;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.SharedPrefs;
import app.ui.toast.DensityUtil;
import ad.feed.view.AdManager;

public class ViewSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdRegisterCallback registerCallback;
    public final ViewGroup group;

    @Override
    public void onGlobalLayout(){
        // The listener removes itself first, so it runs only once; without this, every later
        // layout would rewrite the loader's width and the stored preference.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The container width in px is converted to dp with the current activity, so a different
        // activity or density gives a different stored value.
        NativeExpressAdLoader.setMaxWidth(registerCallback.loadListener.loader, DensityUtil.pxToDp(AdManager.sharedInstance().getCurrentActivity(), group.getWidth()));
        // The width is read back through getMaxWidth, so the saved preference equals the value
        // just set on the loader.
        int width = NativeExpressAdLoader.getMaxWidth(registerCallback.loadListener.loader);
        SharedPrefs.putInt2(StringDecoder.decodeString(new byte[]{}, 90), NativeStringDecoder.decode(new byte[]{}, 147), width);
        StringBuilder sb = new StringBuilder();
        // The log text joins the ad view's height and the container's width and height, all in
        // pixels, between decoded separators.
        sb.append(registerCallback.adView.getHeight()).append(StringDecoder.decodeString(new byte[]{}, 140)).append(group.getWidth());
        sb.append(StringDecoder.decodeString(new byte[]{}, 227)).append(group.getHeight());
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 142), sb.toString());
        // The same container size is logged again in dp.
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 168), NativeStringDecoder.decode(new byte[]{}, 109) + DensityUtil.pxToDp(AdManager.sharedInstance().getCurrentActivity(), group.getWidth()) + NativeStringDecoder.decode(new byte[]{}, 239) + DensityUtil.pxToDp(AdManager.sharedInstance().getCurrentActivity(), group.getHeight()));
    }

    public ViewSizeListener(AdRegisterCallback registerCallback, ViewGroup group){
        this.registerCallback = registerCallback;
        this.group = group;
    }
}
