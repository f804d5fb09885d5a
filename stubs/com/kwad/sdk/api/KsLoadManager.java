// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.AdStub;

/**
 * Loads ads: each load answers on the main looper with one plain ad made from the scene, or
 * with the no-fill error when the slot id is not set (0 or less).
 */
public class KsLoadManager {
    /** The stand-in's no-fill code. */
    public static final int NO_FILL = 40003;
    private static final String NO_FILL_MSG = "no fill";

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    KsLoadManager() {
    }

    /**
     * Fill here depends only on the scene and its slot id, decided at once on the main looper; the
     * real SDK asks its ad server, which can answer no fill or other errors for any slot.
     */
    private static boolean noFill(KsScene scene) {
        return scene == null || scene.getPosId() <= 0;
    }

    /**
     * Each answer holds exactly one ad, and onRequestResult always reports 1, whatever the scene's
     * adNum; the real SDK takes adNum as the number of ads to ask for.
     */
    private static <T> List<T> one(T ad) {
        List<T> list = new ArrayList<>();
        list.add(ad);
        return list;
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    listener.onDrawAdLoad(one(new KsDrawAd(scene)));
                }
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    listener.onFeedAdLoad(one(new KsFeedAd(scene)));
                }
            }
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    // Both callbacks fire back to back with the same list; in the real SDK the
                    // load callback comes later, once the video has been cached.
                    List<KsFullScreenVideoAd> ads = one(new KsFullScreenVideoAd(scene));
                    listener.onFullScreenVideoResult(ads);
                    listener.onFullScreenVideoAdLoad(ads);
                }
            }
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    listener.onRequestResult(1);
                    listener.onInterstitialAdLoad(one(new KsInterstitialAd(scene)));
                }
            }
        });
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    Context context = KsAdSDK.getContext();
                    listener.onNativeAdLoad(one(new KsNativeAd(scene, AdStub.imageUrl(context))));
                }
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    List<KsRewardVideoAd> ads = one(new KsRewardVideoAd(scene));
                    listener.onRewardVideoResult(ads);
                    listener.onRewardVideoAdLoad(ads);
                }
            }
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill(scene)) {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                } else {
                    listener.onRequestResult(1);
                    listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
                }
            }
        });
    }
}
