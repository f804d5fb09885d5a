// Stand-in for the Pangle (CSJ) ads SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// members the app calls, and the listener types its loaders implement. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.AdStub;

/**
 * Loads ads: each load answers on the main looper with one plain ad made from the slot, or with
 * the no-fill error when the slot's code id is empty.
 */
public class TTAdNative {
    /** The stand-in's no-fill code. */
    public static final int NO_FILL = 20001;
    private static final String NO_FILL_MSG = "no fill";

    private final Context context;

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(int code, String message);

        void onSplashRenderSuccess(CSJSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    private static boolean noFill(AdSlot slot) {
        return slot == null || AdStub.isEmpty(slot.getCodeId());
    }

    private static <T> List<T> one(T ad) {
        List<T> list = new ArrayList<>();
        list.add(ad);
        return list;
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(slot)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    // Each load in this stub gives exactly one ad built from the slot, without any
                    // request, whereas the Pangle SDK fetches ads from its server.
                    listener.onFeedAdLoad(one(new TTNativeAd(slot, AdStub.imageUrl(context))));
                }
            }
        });
    }

    public void loadNativeAd(final AdSlot slot, final NativeAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(slot)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    listener.onNativeAdLoad(one(new TTNativeAd(slot, AdStub.imageUrl(context))));
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    /** Template feed ads. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    /** Template draw (full-page video) ads. */
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(final AdSlot slot, final NativeExpressAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(slot)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    listener.onNativeExpressAdLoad(one(new TTNativeExpressAd(context, slot)));
                }
            }
        });
    }

    /**
     * timeoutMillis is ignored in this stub, which answers on the next post whatever its value,
     * unlike the Pangle SDK, which fails the splash load when it runs past the timeout.
     */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeoutMillis) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(slot)) {
                    listener.onSplashLoadFail(NO_FILL, NO_FILL_MSG);
                } else {
                    CSJSplashAd ad = new CSJSplashAd(context, slot);
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                }
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(slot)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached(ad);
                }
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(slot)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    TTRewardVideoAd ad = new TTRewardVideoAd(slot);
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached(ad);
                }
            }
        });
    }
}
