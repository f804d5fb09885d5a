/*
 * Loads Pangle full-screen videos for AdItems and keeps the cached ones in a public map keyed by
 * item key; VideoInteractionListener removes them on close. Each load builds a one-ad slot from
 * the item's code id. Success is reported only once the video is cached. An error or a null ad is
 * reported through HeadlineBids as a failure.
 */
package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

import ad.feed.view.AdItem;

/** Pangle full-screen (interstitial) videos: the loaded (cached) videos by item key. */
public class Item {
    /**
     * Keyed by item.getKey(); caching a new video under the same key replaces the old one.
     */
    public final Map<Integer, TTFullScreenVideoAd> ads = new HashMap<>();

    public void load(final AdItem item) {
        // Requests exactly one ad, with deep links supported.
        AdSlot slot = new AdSlot.Builder().setCodeId(item.getCodeId()).setSupportDeepLink(true).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(HeadlineBids.context())
                .loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        HeadlineBids.failed(item, code, message);
                    }

                    // A loaded but uncached video is ignored; the ad is stored and bid with only
                    // in onFullScreenVideoCached.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        if (ad == null) {
                            HeadlineBids.failed(item, -1, "no ad");
                            return;
                        }
                        // Stored before loaded is called, so the map handed to HeadlineBids
                        // already holds it.
                        ads.put(item.getKey(), ad);
                        HeadlineBids.loaded(item, ad.getMediaExtraInfo(), ads);
                    }
                });
    }
}
