// Stand-in for the Pangle (CSJ) ads SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// members the app calls, and the listener types its loaders implement. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.AdStub;

/** A splash: its view shows the plain creative for five seconds after it is attached; the close button skips it. */
public class CSJSplashAd extends TTAd {
    private static final long SHOW_MILLIS = 5000;
    /** Close types passed to onSplashAdClose. */
    public static final int CLOSE_SKIP = 1;
    public static final int CLOSE_COUNT_DOWN_OVER = 2;

    private final Context context;
    private SplashAdListener listener;
    private View view;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Runnable countDownOver = new Runnable() {
        @Override
        public void run() {
            close(CLOSE_COUNT_DOWN_OVER);
        }
    };

    CSJSplashAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    public View getSplashView() {
        if (view == null) {
            view = AdStub.view(context, title(), new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                    AdStub.postDelayed(countDownOver, SHOW_MILLIS);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSplashAdClick(CSJSplashAd.this);
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    close(CLOSE_SKIP);
                }
            });
        }
        return view;
    }

    private void close(int type) {
        if (closed) {
            return;
        }
        closed = true;
        AdStub.cancel(countDownOver);
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }
}
