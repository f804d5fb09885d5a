// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstub.AdStub;

/**
 * A full-screen video: load answers loaded; show opens the creative over the context's activity
 * and plays at once (show, complete); click and close call back.
 */
public class FullScreenVideoAd extends BaiduAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onPlayCompletion();

        void onAdClose(float playScale);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill()) {
                    listener.onAdFailed(NO_FILL_MSG);
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        if (!(context instanceof Activity)) {
            // no activity to draw over: play through and close at once
            AdStub.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShow();
                    listener.onPlayCompletion();
                    listener.onAdClose(1f);
                }
            });
            return;
        }
        AdStub.showFullScreen((Activity) context, adPlaceId, new Runnable() {
            @Override
            public void run() {
                listener.onAdClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClose(1f);
            }
        });
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onPlayCompletion();
            }
        });
    }
}
