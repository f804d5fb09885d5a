package app.ads.loader.job;

import app.events.reporting.Action;
import app.events.reporting.NativeAdHolder;
import app.request.config.TabSpec;
import app.common.text.codec.strings.StringDecoder;

public interface AdSource {

    TabSpec getAdData();

    int getPriority();

    NativeAdHolder getAdInfo();

    void setAdInfo(NativeAdHolder nativeADInfo);

    int getTitle();

    int getStatus();

    void refresh();

    void loadAd(Action slot, String tag);

    void close();

    public final class Defaults {
        // Bit 1 of the mask selects an empty tag.
        public static void loadAd(AdSource source, Action mvpSlot, String tag, int $mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 106));
            }

            source.loadAd(mvpSlot, ($mask & 2) != 0 ? "" : tag);
        }
    }

}
