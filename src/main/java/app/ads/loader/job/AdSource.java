package app.ads.loader.job;

import app.events.reporting.Action;
import app.events.reporting.NativeAdHolder;
import app.request.config.TabSpec;
import app.common.text.codec.strings.StringDecoder;
import app.core.ads.engine.event.AdEventType;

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

    /** Tells the job of [action] with no message (loadAd with an empty tag). */
    default void reportEvent(Action action) {
        loadAd(action, "");
    }

    /** Tells the job what the queue did with it, as the action the event stands for. */
    default void reportEvent(AdEventType type) {
        loadAd(type.getAction(), type.name());
    }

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
