// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdStub;

/** A template feed ad: render() reports render success; its view reports exposure on attach, click, and dislike from the close button. */
public class ExpressResponse extends BaiduAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private FrameLayout view;

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onDislikeClick();
    }

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener l) {
        listener = l;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdStub.view(context, adPlaceId, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdExposed();
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDislikeClick();
                    }
                }
            });
        }
        return view;
    }

    public void render() {
        final View v = getExpressAdView();
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdRenderSuccess(v, 0, 0);
                }
            }
        });
    }
}
