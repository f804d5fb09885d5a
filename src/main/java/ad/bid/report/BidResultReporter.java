/*
 * Reports the outcome of an ad bid back to the ad network. Each method looks up the loaded ad
 * object for an item in a SparseArray keyed by the item's key and logs its class. If the item
 * allows notification, it sends a win or loss notice carrying the ad's eCPM. The concrete ad type
 * is picked by comparing the object's simple class name with decoded strings, then the object is
 * cast to one of five SDK ad classes. Only reportLoss removes the entry from the array; reportWin
 * leaves it in place.
 */
package ad.bid.report;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.y.nativecodec.NativeStringDecoder;

import ad.feed.view.AdItem;
import app.image.util.ValueUtils;
import app.http.client.logging.LogUtil;
import app.common.text.codec.strings.StringDecoder;

/**
 * Holds no state of its own, so all ad objects live in the SparseArray the caller passes to each
 * call.
 */
public class BidResultReporter {

    public BidResultReporter() {

    }

    /**
     * 将信息返回渠道方
     */
    public void reportWin(SparseArray array, AdItem item) {
        // A null item makes the call do nothing, and the array is left unchanged.
        if (item != null) {
            // The array stores untyped values, so the entry is fetched as Object and identified by
            // its runtime class below.
            Object adObject = array.get(item.getKey());
            // Both the simple and the fully qualified class name are logged before the notify
            // check, so they are written even when no notice is sent.
            LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 222), item.getName()
                    + StringDecoder.decodeString(new byte[]{}, 255) + adObject.getClass().getSimpleName());
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 146), item.getName()
                    + StringDecoder.decodeString(new byte[]{}, 197) + adObject.getClass().getName());
            // The item's flag gates only the SDK call; logging has already happened.
            if (item.isNotifyEnabled()) {
                // Matching goes by simple class name rather than instanceof, so a subclass whose
                // simple name differs falls through to the final else branch.
                String adName = adObject.getClass().getSimpleName();
                if (adName.equals(NativeStringDecoder.decodeString(new byte[]{}, 153))) {
                    SplashAD ad = ((SplashAD) adObject);
                    // The win notice passes the ad's own eCPM back as the price.
                    ad.sendWinNotification(ad.getECPM());
                } else if (adName.equals(NativeStringDecoder.decodeString(new byte[]{}, 110))) {
                    UnifiedInterstitialAD ad = ((UnifiedInterstitialAD) adObject);
                    ad.sendWinNotification(ad.getECPM());
                } else if (adName.equals(StringDecoder.decodeString(new byte[]{}, 56))) {
                    UnifiedBannerView ad = ((UnifiedBannerView) adObject);
                    ad.sendWinNotification(ad.getECPM());
                } else if (adName.equals(StringDecoder.decodeString(new byte[]{}, 122))) {
                    NativeExpressADView ad = ((NativeExpressADView) adObject);
                    ad.sendWinNotification(ad.getECPM());
                } else if (adName.equals(NativeStringDecoder.decodeString(new byte[]{}, 81))) {
                    RewardVideoAD ad = ((RewardVideoAD) adObject);
                    ad.sendWinNotification(ad.getECPM());
                } else {
                    // An unmatched type is only logged, and no notice reaches the SDK.
                    LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 97),
                            NativeStringDecoder.decodeString(new byte[]{}, 103) + adObject.getClass().getSimpleName());
                }
            }
        }
    }


    /**
     * 将信息返回渠道方
     */
    public void reportLoss(SparseArray array, AdItem item) {
        if (item != null) {
            // The lookup is the same as in reportWin, so the same key reaches the same ad object.
            Object adObject = array.get(item.getKey());
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 45), item.getName()
                    + StringDecoder.decodeString(new byte[]{}, 92) + adObject.getClass().getSimpleName());
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 83), item.getName()
                    + NativeStringDecoder.decodeString(new byte[]{}, 118) + adObject.getClass().getName());

            if (item.isNotifyEnabled()) {
                String adName = adObject.getClass().getSimpleName();
                if (adName.equals(StringDecoder.decodeString(new byte[]{}, 224))) {
                    LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 97),
                            StringDecoder.decodeString(new byte[]{}, 35));
                    SplashAD ad = ((SplashAD) adObject);
                    // Unlike the win path, the price sent is ValueUtils.scaleUp of the eCPM, with
                    // a literal 1 and a decoded string as the other arguments; every loss branch
                    // sends this same shape of arguments.
                    ad.sendLossNotification(ValueUtils.scaleUp(ad.getECPM()), 1, NativeStringDecoder
                            .decodeString(new byte[]{}, 38));
                } else if (adName.equals(StringDecoder.decodeString(new byte[]{}, 52))) {
                    LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 116),
                            StringDecoder.decodeString(new byte[]{}, 114));
                    UnifiedInterstitialAD ad = ((UnifiedInterstitialAD) adObject);

                    ad.sendLossNotification(ValueUtils.scaleUp(ad.getECPM()), 1, NativeStringDecoder
                            .decodeString(new byte[]{}, 78));
                } else if (adName.equals(NativeStringDecoder.decodeString(new byte[]{}, 221))) {
                    UnifiedBannerView ad = ((UnifiedBannerView) adObject);
                    ad.sendLossNotification(ValueUtils.scaleUp(ad.getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 194));
                    LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 19), StringDecoder.decodeString(new byte[]{}, 196));
                } else if (adName.equals(StringDecoder.decodeString(new byte[]{}, 98))) {
                    NativeExpressADView ad = ((NativeExpressADView) adObject);
                    ad.sendLossNotification(ValueUtils.scaleUp(ad.getECPM()), 1, StringDecoder.decodeString(new byte[]{}, 175));
                    LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 227), StringDecoder.decodeString(new byte[]{}, 130));
                } else if (adName.equals(StringDecoder.decodeString(new byte[]{}, 41))) {
                    LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 133));
                    RewardVideoAD ad = ((RewardVideoAD) adObject);
                    ad.sendLossNotification(ValueUtils.scaleUp(ad.getECPM()), 1, NativeStringDecoder.decodeString(new byte[]{}, 226));
                } else {
                    // An unmatched type is only logged, but the entry is still removed below.
                    LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 131),
                            NativeStringDecoder.decodeString(new byte[]{}, 138) + adObject.getClass().getSimpleName());
                }
            }
            // Removal runs for every non-null item, whether or not notification was enabled or the
            // type matched, so after a loss the array no longer holds this ad.
            array.remove(item.getKey());
        }
    }

}
