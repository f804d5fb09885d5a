// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.AdStub;

/** A splash: its view shows the plain creative for five seconds after it is attached; the close button skips it. */
public class KsSplashScreenAd extends KsAd {
    private static final long SHOW_MILLIS = 5000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        final boolean[] over = new boolean[1];
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                if (!over[0]) {
                    over[0] = true;
                    listener.onAdShowEnd();
                }
            }
        };
        return AdStub.view(context, title(), new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
                AdStub.postDelayed(end, SHOW_MILLIS);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (!over[0]) {
                    over[0] = true;
                    AdStub.cancel(end);
                    listener.onSkippedAd();
                }
            }
        });
    }
}
