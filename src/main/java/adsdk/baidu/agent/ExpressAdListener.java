/*
 * Handles a Baidu template-ad load for one item. The first returned ad is stored under the item's
 * ad id, given interaction callbacks, and rendered. Only after a successful render is the view
 * wrapped in NativeAdData and delivered, either at once or after the item wins its bid. A render
 * failure or a lost bid removes the stored ad, and exposure, clicks and dislikes go straight to
 * the item.
 */
package adsdk.baidu.agent;

import android.text.TextUtils;
import android.view.View;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ads.mediation.nativead.NativeAdData;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;

import java.util.List;

/** Renders a Baidu template ad and gives its view to the item as native ad data. */
public class ExpressAdListener implements BaiduNativeManager.ExpressAdListener {
    private final ActivityViewModel agent;
    private final AdItem item;

    public ExpressAdListener(ActivityViewModel agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> ads) {
        // A null or empty list is a load failure with an empty code.
        if (ads == null || ads.isEmpty()) {
            item.notifyLoadFailed("", "no ad");
            return;
        }
        // Only the first ad is used; any others in the list are ignored.
        final ExpressResponse ad = ads.get(0);
        // Stored before rendering, so the render-failure and lost-bid paths can remove it by the
        // same key.
        agent.expressAds.put(item.getAdId(), ad);
        ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                final NativeAdData data = new NativeAdData(AdManager.sharedInstance().getApplication(), item);
                data.setData(ad);
                data.setMediaView(view);
                // Enters the bid only when the item is bidding and the SDK gave a price; otherwise
                // the ad is delivered at once.
                if (item.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    item.setBidCallback(new AdItem.AdFailWinCallback() {
                        @Override
                        public void onWin() {
                            item.deliverNativeAd(data);
                        }

                        @Override
                        public void onFail() {
                            agent.expressAds.remove(item.getAdId());
                        }
                    });
                    int price;
                    try {
                        // A price that is not an integer, such as "12.5" or "abc", becomes -1.
                        // Surrounding spaces are trimmed, so " 12 " gives 12.
                        price = Integer.parseInt(ad.getECPMLevel().trim());
                    } catch (NumberFormatException e) {
                        price = -1;
                    }
                    item.setEcpm(price);
                } else {
                    item.deliverNativeAd(data);
                }
            }

            @Override
            public void onAdRenderFail(View view, String reason, int code) {
                agent.expressAds.remove(item.getAdId());
                item.notifyLoadFailed(String.valueOf(code), reason);
            }

            @Override
            public void onAdExposed() {
                item.reportShow();
            }

            @Override
            public void onAdClick() {
                item.reportClick();
            }

            // A union click is reported as an ordinary click.
            @Override
            public void onAdUnionClick() {
                item.reportClick();
            }

            @Override
            public void onDislikeClick() {
                item.handleDislike();
            }
        });
        ad.render();
    }

    @Override
    public void onNativeFail(int code, String message) {
        // The load failed before any ad arrived, so nothing was stored and nothing needs removing.
        item.notifyLoadFailed(String.valueOf(code), message);
    }
}
