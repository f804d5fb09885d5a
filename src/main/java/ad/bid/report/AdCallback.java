/*
 * Reports the result of a bidding round for one rendered express ad view. On a loss it sends the
 * view a loss notification built from its own eCPM. On a win it hands the listener's native ad
 * data to the feed item. LoadListener.onRenderSuccess installs it only for items in bidding mode.
 */
package ad.bid.report;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import ad.feed.view.AdItem;
import app.image.util.ValueUtils;

public class AdCallback implements AdItem.AdFailWinCallback {
    public final LoadListener loadListener;
    public final NativeExpressADView adView;

    @Override
    public void onFail(){
        LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 234), NativeStringDecoder.decode(new byte[]{}, 132));
        // The view's eCPM goes through ValueUtils.scaleUp, with reason code 1, as in
        // NativeExpressAdLoader.releaseAd.
        adView.sendLossNotification(ValueUtils.scaleUp(adView.getECPM()), 1, StringDecoder.decodeString(new byte[]{}, 67));
    }

    @Override
    public void onWin(){
        LogUtil.logInfoMessage(NativeStringDecoder.decode(new byte[]{}, 98), NativeStringDecoder.decode(new byte[]{}, 3));
        // Until this call a bidding item has no native ad data, because onRenderSuccess holds it
        // back.
        loadListener.item.setNativeAdData(loadListener.adData);
    }

    public AdCallback(LoadListener loadListener, NativeExpressADView adView){
        this.loadListener = loadListener;
        this.adView = adView;
    }
}
