/*
 * Relays video playback events for one ad holder to three consumers in turn: the play reporter,
 * the IDPAdListener registered under the ad's listenerKey, and the enclosing feed's videoCallback.
 * Reporter and listener calls fire only when the feed's currentPosition equals playId, except on
 * pause, so items not in view stay silent to them. videoCallback still hears every start, pause,
 * continue, complete and error. Each listener call gets a fresh map holding ad_id, request_id and
 * the extras. The holder's playStarted flag, set on start, gates the continue callback to the
 * listener.
 */
package app.draw.video.holder;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.core.feed.draw.video.ad.AdInfo;
import app.core.feed.draw.video.ad.AdListenerRegistry;
import app.core.feed.draw.video.ad.AdPlayReporter;

public class AdVideoListener implements AdInfo.Consumer2 {

    public final VideoAdHolder adHost;
    /**
     * Feed slot of this item; compared with currentPosition to decide whether an event is
     * reported.
     */
    public final int playId;
    public final AdInfo adInfo;
    /**
     * Extra entries merged into every listener payload; may be null, in which case only ad_id and
     * request_id are sent.
     */
    public final Map extras;

    public AdVideoListener(VideoAdHolder adHost, int playId, AdInfo adInfo, Map extras) {
        this.adHost = adHost;
        this.playId = playId;
        this.adInfo = adInfo;
        this.extras = extras;
    }

    @Override
    public void onError(int what, int extra) {
        // adHost.listener must be a DrawAdFeed$AdListener; any other AdRenderer.Listener makes the
        // casts in this class throw ClassCastException.
        AdRenderer.Listener adTtListener = adHost.listener;
        if (adTtListener != null) {
            if (((DrawAdFeed$AdListener) adTtListener).this$0.videoCallback != null) {
                ((DrawAdFeed$AdListener) adTtListener).this$0.videoCallback.onVideoError();
            }
        }
    }

    @Override
    public void onPlayStart() {
        // Set before any callback so a later onPlayContinue can tell a resumed play from one that
        // never started.
        adHost.playStarted = true;

        AdRenderer.Listener adTtListener = adHost.listener;
        // Only the item currently in view is reported
        if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == playId) {
            AdPlayReporter.getInstance().reportPlayStart(adHost.ad);
        }

        // onAdPlayStarted is called for any position, not only the item in view.
        if (adTtListener != null) {
            ((DrawAdFeed$AdListener) adTtListener).onAdPlayStarted(adHost.adItem);
        }

        if (AdListenerRegistry.getInstance().adListeners != null && adHost.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHost.ad.adId);
            map.put("request_id", adInfo.getRequestId());
            // Extras are added last, so a key such as ad_id inside extras replaces the value put
            // above.
            if (extras != null) {
                map.putAll(extras);
            }
            // No listener under this key means nobody registered for the ad, and the event is
            // dropped.
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHost.ad.listenerKey);
            if (adListener != null) {
                // Example: with currentPosition 3 and playId 3 the listener gets onDPAdPlayStart;
                // with playId 4 it does not, though videoCallback below still does.
                if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == playId) {
                    adListener.onDPAdPlayStart(map);
                }
            }
        }

        if (adTtListener != null) {
            if (((DrawAdFeed$AdListener) adTtListener).this$0.videoCallback != null) {
                ((DrawAdFeed$AdListener) adTtListener).this$0.videoCallback.onVideoStart();
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Pause has no currentPosition check, so every holder reports its pause and tells the
        // registry listener.
        AdPlayReporter.getInstance().reportPlayPause(adHost.ad);

        if (AdListenerRegistry.getInstance().adListeners != null && adHost.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHost.ad.adId);
            map.put("request_id", adInfo.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHost.ad.listenerKey);
            if (adListener != null) {
                adListener.onDPAdPlayPause(map);
            }
        }

        AdRenderer.Listener adTtListener = adHost.listener;
        if (adTtListener != null) {
            if (((DrawAdFeed$AdListener) adTtListener).this$0.videoCallback != null) {
                ((DrawAdFeed$AdListener) adTtListener).this$0.videoCallback.onVideoPause();
            }
        }
    }

    @Override
    public void onPlayContinue() {
        AdRenderer.Listener adTtListener = adHost.listener;
        if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == playId) {
            AdPlayReporter.getInstance().reportPlayContinue(adHost.ad);
        }

        // Without an earlier onPlayStart, playStarted stays false and the listener hears no
        // continue, while the reporter above may still log one.
        if (AdListenerRegistry.getInstance().adListeners != null && adHost.playStarted && adHost.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHost.ad.adId);
            map.put("request_id", adInfo.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHost.ad.listenerKey);
            if (adListener != null) {
                if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == playId) {
                    adListener.onDPAdPlayContinue(map);
                }
            }
        }

        AdRenderer.Listener adTtListener1 = adHost.listener;
        if (adTtListener1 != null) {
            if (((DrawAdFeed$AdListener) adTtListener1).this$0.videoCallback != null) {
                ((DrawAdFeed$AdListener) adTtListener1).this$0.videoCallback.onVideoContinue();
            }
        }
    }

    @Override
    public void onPlayComplete() {
        AdRenderer.Listener adTtListener = adHost.listener;
        if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == playId) {
            AdPlayReporter.getInstance().reportPlayComplete(adHost.ad);
        }

        if (AdListenerRegistry.getInstance().adListeners != null && adHost.ad != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adHost.ad.adId);
            map.put("request_id", adInfo.getRequestId());
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener adListener = AdListenerRegistry.getInstance().adListeners.get(adHost.ad.listenerKey);
            if (adListener != null) {
                if (adTtListener != null && ((DrawAdFeed$AdListener) adTtListener).this$0.currentPosition == playId) {
                    adListener.onDPAdPlayComplete(map);
                }
            }
        }

        AdRenderer.Listener adTtListener2 = adHost.listener;
        if (adTtListener2 != null) {
            if (((DrawAdFeed$AdListener) adTtListener2).this$0.videoCallback != null) {
                ((DrawAdFeed$AdListener) adTtListener2).this$0.videoCallback.onVideoComplete();
            }
        }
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
