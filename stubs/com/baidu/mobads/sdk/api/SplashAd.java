// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstub.AdStub;

/** A splash: the plain creative for five seconds after it is shown; the close button dismisses it at once. */
public class SplashAd extends BaiduAd {
    private static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private boolean dismissed;
    private ViewGroup container;
    private View view;

    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            if (dismissed) {
                return;
            }
            dismissed = true;
            AdStub.cancel(this);
            if (container != null && view != null) {
                container.removeView(view);
            }
            listener.onAdDismissed();
        }
    };

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        load(null);
    }

    public void loadAndShow(ViewGroup container) {
        load(container);
    }

    private void load(final ViewGroup showIn) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (noFill()) {
                    listener.onAdFailed(NO_FILL_MSG);
                    return;
                }
                loaded = true;
                listener.onADLoaded();
                if (showIn != null) {
                    show(showIn);
                }
            }
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null || view != null) {
            return;
        }
        this.container = container;
        view = AdStub.view(container.getContext(), adPlaceId, new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                AdStub.postDelayed(dismiss, SHOW_MILLIS);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClick();
            }
        }, dismiss);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
