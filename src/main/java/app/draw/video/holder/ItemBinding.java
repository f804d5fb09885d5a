/*
 * Relays playback events of an express ad holder to the play reporter and to the IDPAdListener
 * registered under the ad's listenerKey. The holder's position is the feed slot compared with
 * currentPosition. It keeps its own started flag and forwards nothing to videoCallback or
 * onAdPlayStarted. Error, progress, release and prepare events do nothing.
 */
package app.draw.video.holder;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.core.feed.draw.video.ad.AdInfo;
import app.core.feed.draw.video.ad.AdListenerRegistry;
import app.core.feed.draw.video.ad.AdPlayReporter;

public class ItemBinding implements AdInfo.Consumer2 {

    public final ExpressAdHolder adHolder;
    public final Map extras;
    /**
     * False until onPlayStart runs; gates the continue callback to the registry listener.
     */
    public boolean started;

    public ItemBinding(ExpressAdHolder adHolder, Map extras) {
        this.adHolder = adHolder;
        this.extras = extras;
        started = false;
    }

    @Override
    public void onPlayStart() {
        started = true;
        // The listener must be a DrawAdFeed$AdListener; the casts below throw ClassCastException
        // for any other type.
        AdRenderer.Listener adTtListener = adHolder.listener;
        // Only the item currently in view is reported
        if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == adHolder.position) {
            AdPlayReporter.getInstance().reportPlayStart(adHolder.ad);
        }
        if (AdListenerRegistry.getInstance().adListeners != null && adHolder.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHolder.ad.adId);
            // request_id comes from the holder's own adInfo, which must be non-null whenever the
            // registry and ad are present.
            map.put("request_id", adHolder.adInfo.getRequestId());
            // Extras are added last, so a matching key in them overwrites ad_id or request_id.
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHolder.ad.listenerKey);
            if (adListener != null) {
                // The position is checked again here, so an item out of view sends neither report
                // nor listener call. For example, position 2 with currentPosition 5 sends neither.
                if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == adHolder.position) {
                    adListener.onDPAdPlayStart(map);
                }
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Pause skips the position check, so every bound item reports its pause and notifies the
        // listener.
        AdPlayReporter.getInstance().reportPlayPause(adHolder.ad);
        if (AdListenerRegistry.getInstance().adListeners != null && adHolder.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHolder.ad.adId);
            map.put("request_id", adHolder.adInfo.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHolder.ad.listenerKey);
            if (adListener != null) {
                adListener.onDPAdPlayPause(map);
            }
        }
    }

    @Override
    public void onPlayContinue() {
        AdRenderer.Listener adTtListener = adHolder.listener;
        if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == adHolder.position) {
            AdPlayReporter.getInstance().reportPlayContinue(adHolder.ad);
        }
        // A continue with no earlier start reaches the reporter only, never the registry listener.
        if (AdListenerRegistry.getInstance().adListeners != null && started && adHolder.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHolder.ad.adId);
            map.put("request_id", adHolder.adInfo.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHolder.ad.listenerKey);
            if (adListener != null) {
                if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == adHolder.position) {
                    adListener.onDPAdPlayContinue(map);
                }
            }
        }
    }

    @Override
    public void onPlayComplete() {
        AdRenderer.Listener adTtListener = adHolder.listener;
        if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == adHolder.position) {
            AdPlayReporter.getInstance().reportPlayComplete(adHolder.ad);
        }
        if (AdListenerRegistry.getInstance().adListeners != null && adHolder.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHolder.ad.adId);
            map.put("request_id", adHolder.adInfo.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHolder.ad.listenerKey);
            if (adListener != null) {
                if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == adHolder.position) {
                    adListener.onDPAdPlayComplete(map);
                }
            }
        }
    }

    @Override
    public void onError(int what, int extra) {

    }

    @Override
    public void onProgress(long curPos, long duration) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPrepared() {

    }
}
