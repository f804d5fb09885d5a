// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstub.AdStub;

/** A template interstitial: load answers loaded; show opens the creative (exposed), click and close call back. */
public class ExpressInterstitialAd extends BaiduAd {
    private final Context context;
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public interface ExpressInterstitialListener {
        void onADLoaded();

        void onNoAd(int code, String message);

        void onADExposed();

        void onAdClick();

        void onAdClose();
    }

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener l) {
        listener = l;
    }

    public void load() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (noFill()) {
                    listener.onNoAd(NO_FILL, NO_FILL_MSG);
                    return;
                }
                loaded = true;
                listener.onADLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded || activity == null || listener == null) {
            return;
        }
        AdStub.showFullScreen(activity, adPlaceId, new Runnable() {
            @Override
            public void run() {
                listener.onAdClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        });
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onADExposed();
            }
        });
    }
}
