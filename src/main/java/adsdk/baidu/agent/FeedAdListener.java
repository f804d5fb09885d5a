/*
 * Receives the result of a Baidu feed-ad request for one AdItem, keeps the first response in the
 * agent's nativeAds map under the item's ad id, and wraps it in a NativeAdData with title,
 * description, icon and image. The data's register listener hooks the response to the shown views,
 * so exposure and click go back to the item. A bidding item whose response has a price level gets
 * the data only when its bid wins, and a lost bid drops the response from the map; any other item
 * gets the data at once.
 */
package adsdk.baidu.agent;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import ads.mediation.nativead.AdDataBase;
import ads.mediation.nativead.NativeAdData;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/** Turns a Baidu feed ad into the item's native ad data. */
public class FeedAdListener implements BaiduNativeManager.FeedAdListener {
    private final BatteryViewModel agent;
    private final AdItem item;

    public FeedAdListener(BatteryViewModel agent, AdItem item) {
        this.agent = agent;
        this.item = item;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> ads) {
        // A null or empty list counts as a failure with an empty code, so the item still hears a
        // result.
        if (ads == null || ads.isEmpty()) {
            item.notifyLoadFailed("", "no ad");
            return;
        }
        // Only the first response is used; any others in the list are ignored.
        final NativeResponse ad = ads.get(0);
        // Stored before delivery so the response stays reachable by ad id; the bid-loss path
        // removes it again.
        agent.nativeAds.put(item.getAdId(), ad);
        final NativeAdData data = new NativeAdData(AdManager.sharedInstance().getApplication(), item);
        data.setData(ad);
        data.setTitle(ad.getTitle());
        data.setDesc(ad.getDesc());
        data.setIconUrl(ad.getIconUrl());
        ArrayList<String> images = new ArrayList<>();
        // An empty image URL adds nothing, so the image list handed over may be empty.
        if (!TextUtils.isEmpty(ad.getImageUrl())) {
            images.add(ad.getImageUrl());
        }
        data.addImages(images);
        data.setRegisterListener(new AdDataBase.RegisterListener() {
            @Override
            public void registerAd(ViewGroup contentView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                ad.registerViewForInteraction(contentView, clickViews, null, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        item.reportShow();
                    }

                    @Override
                    public void onAdClick() {
                        item.reportClick();
                    }
                });
            }
        });
        // The bidding path needs both a bidding item and a non-empty price level; otherwise the
        // data is delivered directly.
        if (item.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
            item.setBidCallback(new AdItem.AdFailWinCallback() {
                @Override
                public void onWin() {
                    item.deliverNativeAd(data);
                }

                @Override
                public void onFail() {
                    agent.nativeAds.remove(item.getAdId());
                }
            });
            int price;
            try {
                // The level is trimmed and parsed as an int, so " 350 " gives 350; text that is
                // not a whole number, such as "35.5", gives -1.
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
    public void onNativeFail(int code, String message) {
        // The numeric error code goes over as text, so 403 becomes "403".
        item.notifyLoadFailed(String.valueOf(code), message);
    }
}
