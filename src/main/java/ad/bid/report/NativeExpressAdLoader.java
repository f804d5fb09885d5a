/*
 * Builds and starts one express-ad request per feed item and keeps a SparseArray of loaded views
 * keyed by ad id. loadAd picks the request width and wires a LoadListener that fills the map.
 * releaseAd and clearTimeout send a loss notification for a still-cached bidding view and then
 * drop it. The static accessors let the listener classes read and write maxWidth and the map.
 */
package ad.bid.report;

import android.text.TextUtils;
import android.util.SparseArray;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.SharedPrefs;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ads.mediation.nativead.NativeAdData;
import app.image.util.ValueUtils;

public class NativeExpressAdLoader {
    /**
     * Holds the container width in dp. loadAd reloads it from SharedPrefs at the start of every
     * call, before using it, so setMaxWidth changes only the in-memory copy until the next load.
     */
    private int maxWidth;
    /**
     * LoadListener.onADLoaded adds entries; they are removed on a win in AdRegisterCallback or
     * here in releaseAd.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    // Accessors used by the listener classes
    public static int setMaxWidth(NativeExpressAdLoader loader, int maxWidth){
        loader.maxWidth = maxWidth;
        return maxWidth;
    }

    public static SparseArray getAdViews(NativeExpressAdLoader loader){
        return loader.adViews;
    }

    /**
     * Autoplay and the detail page are both muted, the detail page is disabled, and the cover
     * image and progress bar are shown; the autoplay policy is passed as the raw constant 1.
     */
    private VideoOption buildVideoOption(){
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }

    public static int getMaxWidth(NativeExpressAdLoader loader){
        return loader.maxWidth;
    }

    /**
     * A null item is ignored; non-bidding items are only removed from the map, and bidding items
     * first get a loss notification with their scaled-up eCPM and reason code 1.
     */
    public void releaseAd(AdItem ad){
        if(ad != null){
            if(ad.isBidding()){
                if(adViews.get(ad.getAdId()) != null){
                    adViews.get(ad.getAdId()).sendLossNotification(ValueUtils.scaleUp(adViews.get(ad.getAdId()).getECPM()),
                            1, NativeStringDecoder.decode(new byte[]{}, 56));
                }
            }
            adViews.remove(ad.getAdId());
        }
    }

    public void loadAd(AdItem item){
        LogUtil.logInfo(NativeStringDecoder.decode(new byte[]{}, 196), NativeStringDecoder.decode(new byte[]{}, 214));
        String sWidth = (String) item.getExtras().get(NativeStringDecoder.decode(new byte[]{}, 62));
        // A non-empty width that is not a number makes parseInt throw NumberFormatException.
        int width = !TextUtils.isEmpty(sWidth) ? Integer.parseInt(sWidth) : 0;
        maxWidth = SharedPrefs.getInt(NativeStringDecoder.decode(new byte[]{}, 63), NativeStringDecoder.decode(new byte[]{}, 158), 0);
        ADSize adSize;
        // The width is chosen in this order: the item's own width, then the stored max width minus
        // 30, then 320. For example, a stored value of 360 gives 330, and with neither set the
        // width is 320.
        if(width != 0){
            adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
        }else if(maxWidth != 0){
            adSize = new ADSize(maxWidth - 30, ADSize.AUTO_HEIGHT);
        }else{
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }
        LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 178), NativeStringDecoder.decode(new byte[]{}, 253) + adSize.getWidth());
        NativeAdData adData = new NativeAdData(AdManager.sharedInstance().getApplication(), item);
        adData.setRenderType(NativeStringDecoder.decode(new byte[]{}, 226));
        // The listener gets this loader, so onADLoaded can fill adViews and ViewSizeListener can
        // update maxWidth.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(AdManager.sharedInstance().getApplication(), adSize, item.getPosId(), new LoadListener(this, item, adData)); // 广告宽度，高度，广告位ID
        nativeExpressAD.setVideoOption(buildVideoOption());
        nativeExpressAD.setMinVideoDuration(5);// 最小视频时长，单位：秒
        nativeExpressAD.setMaxVideoDuration(60);// 最大视频时长，单位：秒
        nativeExpressAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
        // Requests exactly one ad, to match onADLoaded reading only the first view.
        nativeExpressAD.loadAD(1);
    }

    /**
     * A timeout is handled exactly like releaseAd.
     */
    public void clearTimeout(AdItem adItem) {
        releaseAd(adItem);
    }
}
