/*
 * Loads one feed ad through KsAdSDK for the given AdItem and wraps it in a NativeAdData. The width
 * is read from the item's extras, or from the layout width when it is 0. It is passed with the
 * position id into a KsScene. A load error is forwarded to the item. A successful load reports
 * success, attaches the first ad's view to the NativeAdData and hands that data to the item. Later
 * click, show and dislike events from the ad are routed back to the same item.
 */
package ad.feed.loader;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zalvelia.registry.MediationAdapter;
import com.y.nativecodec.NativeStringDecoder;

import java.util.List;

import app.http.client.logging.LogUtil;
import ads.mediation.nativead.NativeAdData;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import app.image.util.ViewWidthHelper;
import app.common.text.codec.strings.StringDecoder;

// 通过KsAdSDK加载信息流广告
public class FeedAdLoader {
    public void loadFeedAd(AdItem adItem) {
        // The extra must hold a numeric string; Integer.valueOf throws on null or non-digits, so
        // only a parsed 0 reaches the fallback.
        int feedWidth = Integer.valueOf((String) adItem.getExtras().get(StringDecoder.decodeString(new byte[]{}, 189)));
        // 拿不到宽度时使用默认宽度
        if (feedWidth == 0) {
            feedWidth = ViewWidthHelper.loadLayoutWidth();
        }
        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 92) + feedWidth);
        // The position id must parse as a long. adNum(1) asks for a single ad, which is why only
        // the first entry is used later.
        KsScene sceneConfig = new KsScene.Builder(Long.parseLong(adItem.getPositionId()))
                .width(feedWidth)
                .adNum(1)
                .build();
        // Created before the request so the anonymous callbacks can capture and fill the same
        // instance.
        final NativeAdData nativeAdData = new NativeAdData(AdManager.sharedInstance().getApplication(), adItem);
        nativeAdData.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 61));
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneConfig, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // 广告请求失败回调
                LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 19) + s);
                // The numeric SDK code is turned into a string, e.g. 40003 becomes "40003".
                adItem.notifyError("" + i, s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> lists) {
                LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 156));
                AdTemplate.tjEvent(adItem.getPositionId());
                // Success is reported before the list is checked, so a null or empty result still
                // counts as loaded but never reaches onNativeAdReady.
                adItem.notifyLoadSuccess();
                // 广告请求成功回调
                if (lists == null || lists.isEmpty()) {
                    return;
                }
                // 将第一条广告的view交给广告数据
                KsFeedAd feedAd = lists.get(0);
                // The view is built from the application context, not from an Activity.
                View feedView = feedAd.getFeedView(AdManager.sharedInstance().getApplication());
                nativeAdData.setMediaView(feedView);
                // The media view is set first so the item receives data that already holds the ad
                // view.
                adItem.onNativeAdReady(nativeAdData);
                feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // 广告被点击回调
                        adItem.reportClick();
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 141));
                    }

                    @Override
                    public void onAdShow() {
                        // 广告展现回调
                        adItem.reportShow();
                    }

                    @Override
                    public void onDislikeClicked() {
                        // 广告不喜欢的点击回调
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 42));
                        // Dislike handling runs only for one render type, but the ad position
                        // below is recorded for every dislike.
                        if (adItem.getRenderType().equals(StringDecoder.decodeString(new byte[]{}, 212))) {
                            adItem.handleDislike();
                        }
                        AdManager.sharedInstance().setAdPosition(adItem.getAdPosition());
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 92));
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        LogUtil.logInfo(MediationAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 105));
                    }
                });
            }
        });
    }
}
