// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.AdStub;

/** A draw (full-page video) ad: its view shows the plain creative and reports show and play on attach. */
public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public View getDrawView(Context context) {
        return AdStub.view(context, title(), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }, null);
    }
}
