/*
 * Wraps one loaded TTNativeAd and its already fetched image as NativeAdData for an AdItem. The
 * constructor copies the title, description, button text, icon address and bitmap into the base
 * class, and installs a RegisterListener. When the app later registers the view it rendered, the
 * ad is bound to that view, and the SDK's clicks and show are reported on the item.
 */
package mediation.sdk.core.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import ad.feed.view.AdItem;
import ads.mediation.nativead.NativeAdData;

/**
 * A Pangle self-rendered ad as the app's native ad data: its title, text, button and image, bound to
 * the view the app renders for it; the SDK's show and clicks are reported on the item.
 */
public class LayoutItem extends NativeAdData {
    private final TTNativeAd ad;

    public LayoutItem(Context context, final AdItem adItem, final TTNativeAd ad, Bitmap image) {
        super(context, adItem);
        this.ad = ad;
        // The raw ad is also handed to the base class as its data.
        setData(ad);
        setTitle(ad.getTitle());
        setDesc(ad.getDescription());
        setButtonText(ad.getButtonText());
        // The icon address is set only for a valid icon; otherwise it is left as the base class
        // has it.
        if (ad.getIcon() != null && ad.getIcon().isValid()) {
            setIconUrl(ad.getIcon().getImageUrl());
        }
        // The bitmap comes from the caller, already fetched; no download happens here.
        setBigBitmap(image);
        setRegisterListener(new RegisterListener() {
            @Override
            public void registerAd(ViewGroup contentView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                // The layout params are not used; the ad is bound to the content view and the
                // given click views.
                ad.registerViewForInteraction(contentView, clickViews, null, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd clicked) {
                        adItem.reportClick();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd clicked) {
                        // Creative clicks count as ordinary clicks on the item.
                        adItem.reportClick();
                    }

                    @Override
                    public void onAdShow(TTNativeAd shown) {
                        adItem.reportExposure();
                    }
                });
            }
        });
    }

    public TTNativeAd getNativeAd() {
        return ad;
    }
}
