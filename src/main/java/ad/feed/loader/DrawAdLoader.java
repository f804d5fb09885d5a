/*
 * Requests one draw-style ad for an AdItem from the Ks SDK and hands the result back to that
 * AdItem as a NativeAdData. The load callback builds the NativeAdData and reports the response. It
 * then connects the SDK's click, show and playback-error events to the AdItem's notify methods.
 * Finally it delivers the data with the SDK's draw view as its media view. Load errors are passed
 * on with the numeric code turned into a string.
 */
package ad.feed.loader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zalvelia.registry.MediationAdapter;

import java.util.List;

import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ads.mediation.nativead.AdDataBase;
import ads.mediation.nativead.NativeAdData;

public class DrawAdLoader {

    /**
     * positionId must be a decimal string, because Long.parseLong throws NumberFormatException
     * otherwise, before any request is made.
     */
    public void loadDrawAd2(final AdItem adItem){
        long positionIdLong = Long.parseLong(adItem.getPositionId());
        //初始化 KsScene，每次请求 1 组广告
        KsScene scene = new KsScene.Builder(positionIdLong).adNum(1).build();

        //调用 loadDrawAd 方法加载广告，返回广告数据的回调
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(final List<KsDrawAd> list) {
                LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 3));
                NativeAdData nativeAdData = new NativeAdData(AdManager.sharedInstance().getApplication(), adItem);
                // Only the first ad is used, which matches the scene's adNum(1).
                final KsDrawAd ksDrawAd = list.get(0);

                // notifyResponse is sent before the listener and the media view are set up, so the
                // AdItem hears of the response before deliverNativeAd.
                adItem.notifyResponse();

                //设置广告视频回调播放
                ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(){
                        adItem.notifyClicked();
                    }

                    @Override public void onAdShow() {
                        adItem.notifyExposure();
                    }

                    // Play start, pause, resume and end are not forwarded; of the playback events,
                    // only an error reaches the AdItem, as a show failure with an empty code.
                    @Override public void onVideoPlayStart() {
                    }
                    @Override public void onVideoPlayPause() {
                    }
                    @Override public void onVideoPlayResume() {
                    }
                    @Override public void onVideoPlayEnd() {
                    }
                    @Override public void onVideoPlayError() {
                        adItem.notifyShowFailed("", StringDecoder.decode(new byte[]{}, 191));
                    }
                });

                // The SDK's own draw view becomes the media view, built against the application
                // context rather than an activity.
                nativeAdData.setMediaView( ksDrawAd.getDrawView(AdManager.sharedInstance().getApplication()));
                // The register callback does nothing, so no host content or click views are
                // attached; clicks and exposures reach the AdItem only through the SDK listener
                // above.
                nativeAdData.setRegisterListener(new AdDataBase.RegisterListener() {
                    @Override public void registerAd(ViewGroup contentView, List<View> clickViews, FrameLayout.LayoutParams iconLayoutParams) {
                    }
                });
                adItem.deliverNativeAd(nativeAdData);

            }

            @Override
            public void onError(int i, String msg) {
                // The SDK's int code is passed on as a string, so code 5 becomes "5".
                adItem.notifyLoadFailed("" + i, msg);
            }

        });


    }

    /**
     * Public entry point that delegates straight to loadDrawAd2.
     */
    public void loadDrawAd(AdItem adItem) {
        loadDrawAd2(adItem);
    }
}
