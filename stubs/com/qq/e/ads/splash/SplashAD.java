// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import adstub.AdStub;

/**
 * A splash ad: the plain creative shown for five seconds with a tick each second, then dismissed.
 * A click reports click; the close button dismisses it at once.
 */
public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MILLIS = 5000;
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private boolean showing;
    private boolean dismissed;
    private long remaining;
    private ViewGroup container;
    private FrameLayout view;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (dismissed) {
                return;
            }
            listener.onADTick(remaining);
            if (remaining <= 0) {
                dismiss();
                return;
            }
            remaining -= 1000;
            AdStub.postDelayed(this, 1000);
        }
    };

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        fetch(null);
    }

    public void fetchAndShowIn(ViewGroup container) {
        fetch(container);
    }

    private void fetch(final ViewGroup showIn) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (AdStub.isEmpty(posId)) {
                    listener.onNoAD(AdError.noFill());
                    return;
                }
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + VALID_MILLIS);
                if (showIn != null) {
                    showAd(showIn);
                }
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || showing || container == null || listener == null) {
            return;
        }
        showing = true;
        this.container = container;
        view = new FrameLayout(container.getContext());
        AdStub.fill(view, posId, new Runnable() {
            @Override
            public void run() {
                listener.onADClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        remaining = SHOW_MILLIS;
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        AdStub.cancel(tick);
        if (container != null && view != null) {
            container.removeView(view);
        }
        listener.onADDismissed();
    }
}
