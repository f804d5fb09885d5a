// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import adstub.AdStub;

/** One template ad: render() lays out the plain creative; exposure on attach, click and close call back. */
public class NativeExpressADView extends FrameLayout {
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeExpressMediaListener mediaListener;
    private boolean rendered;
    private boolean exposed;
    private boolean destroyed;

    /** What the app reads of the bound ad data. */
    public static class BoundData {
        /** 1: image (the stand-in gives no video). */
        public int getAdPatternType() {
            return 1;
        }
    }

    NativeExpressADView(Context context, ADSize adSize, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
        extraInfo.put("request_id", posId);
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public int getECPM() {
        return AdStub.ECPM;
    }

    public void sendWinNotification(int price) {
        AdStub.notice("win", posId, price);
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        AdStub.notice("loss", posId, price);
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener l) {
        mediaListener = l;
    }

    public void render() {
        if (rendered || destroyed) {
            return;
        }
        rendered = true;
        float density = getResources().getDisplayMetrics().density;
        int widthDp = adSize != null && adSize.getWidth() > 0 ? adSize.getWidth() : 320;
        int heightDp = adSize != null && adSize.getHeight() > 0 ? adSize.getHeight() : widthDp * 9 / 16;
        FrameLayout content = new FrameLayout(getContext());
        AdStub.fill(content, posId, new Runnable() {
            @Override
            public void run() {
                listener.onADClicked(NativeExpressADView.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADClosed(NativeExpressADView.this);
            }
        });
        addView(content, new FrameLayout.LayoutParams(Math.round(widthDp * density), Math.round(heightDp * density)));
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered && !exposed && !destroyed) {
            exposed = true;
            AdStub.post(new Runnable() {
                @Override
                public void run() {
                    listener.onADExposure(NativeExpressADView.this);
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
