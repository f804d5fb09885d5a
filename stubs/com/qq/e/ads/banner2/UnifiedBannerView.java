// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstub.AdStub;

/** A banner: the plain creative; exposure when it is attached, click and close fire their callbacks. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean loaded;
    private boolean exposed;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        extraInfo.put("request_id", posId);
    }

    public void loadAD() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (AdStub.isEmpty(posId)) {
                    listener.onNoAD(AdError.noFill());
                    return;
                }
                if (!loaded) {
                    loaded = true;
                    AdStub.fill(UnifiedBannerView.this, posId, new Runnable() {
                        @Override
                        public void run() {
                            listener.onADClicked();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onADClosed();
                        }
                    });
                }
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    /** A loaded banner on screen reports its exposure once (whether it was attached before or after the load). */
    private void expose() {
        if (loaded && !exposed && !destroyed && listener != null) {
            exposed = true;
            AdStub.post(new Runnable() {
                @Override
                public void run() {
                    listener.onADExposure();
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /**
     * A fixed price from AdStub for every banner; the real SDK reports the price its server bid
     * for this ad.
     */
    public int getECPM() {
        return AdStub.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        AdStub.notice("win", posId, price);
    }

    /**
     * The reason and winner id are ignored here; only the kind, slot id and price are recorded.
     */
    public void sendLossNotification(int price, int reason, String winnerId) {
        AdStub.notice("loss", posId, price);
    }
}
