package ad.extra.filler;

import android.text.TextUtils;

import ad.feed.view.AdItem;
import ads.mediation.nativead.NativeAdData;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

/** Copies what a GDT self-render ad says about itself into the ad data and the item's extras. */
public final class NativeDataFiller {
    public static final String EXTRA_ECPM = "ecpm";
    public static final String EXTRA_APP_AD = "app_ad";
    public static final String EXTRA_PATTERN = "pattern_type";
    public static final String EXTRA_IMAGE_COUNT = "image_count";

    private NativeDataFiller() {
    }

    /** Texts the caller left empty, and the price of the ad. */
    public static void fillAdData(NativeAdData adData, NativeUnifiedADData nativeAD) {
        if (adData == null || nativeAD == null) {
            return;
        }
        if (TextUtils.isEmpty(adData.getTitle())) {
            adData.setTitle(nativeAD.getTitle());
        }
        if (TextUtils.isEmpty(adData.getDesc())) {
            adData.setDesc(nativeAD.getDesc());
        }
        AdItem item = adData.getAdItem();
        if (item != null) {
            item.putExtra(EXTRA_ECPM, String.valueOf(nativeAD.getECPM()));
            item.putExtra(EXTRA_APP_AD, String.valueOf(nativeAD.isAppAd()));
        }
    }

    /** The kind of media the ad carries. */
    public static void fillAdExtras(NativeAdData adData, NativeUnifiedADData nativeAD) {
        if (adData == null || nativeAD == null) {
            return;
        }
        AdItem item = adData.getAdItem();
        if (item == null) {
            return;
        }
        List<String> images = nativeAD.getImgList();
        item.putExtra(EXTRA_PATTERN, String.valueOf(nativeAD.getAdPatternType()));
        item.putExtra(EXTRA_IMAGE_COUNT, String.valueOf(images == null ? 0 : images.size()));
    }
}
