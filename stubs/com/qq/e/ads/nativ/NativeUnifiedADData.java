// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.AdStub;

/** One self-rendered ad: the slot id as title, one placeholder image; bound views report exposure and clicks. */
public class NativeUnifiedADData {
    private final String posId;
    private final String imageUrl;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener eventListener;
    private boolean exposed;
    private boolean destroyed;

    NativeUnifiedADData(String posId, String imageUrl) {
        this.posId = posId;
        this.imageUrl = imageUrl;
        extraInfo.put("request_id", posId);
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getIconUrl() {
        return imageUrl;
    }

    public String getImgUrl() {
        return imageUrl;
    }

    public List<String> getImgList() {
        List<String> list = new ArrayList<>();
        list.add(imageUrl);
        return list;
    }

    /** 1: single image (2 would be video, 3 several images). */
    public int getAdPatternType() {
        return 1;
    }

    /** 0: not an app download. */
    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public int getECPM() {
        return AdStub.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        AdStub.notice("win", posId, price);
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        AdStub.notice("loss", posId, price);
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews) {
        if (clickableViews != null) {
            for (View v : clickableViews) {
                if (v == null) {
                    continue;
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        NativeADEventListener l = eventListener;
                        if (l instanceof NativeADEventListenerWithClickInfo) {
                            ((NativeADEventListenerWithClickInfo) l).onADClicked(clicked);
                        } else if (l != null) {
                            l.onADClicked();
                        }
                    }
                });
            }
        }
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (!exposed && !destroyed && eventListener != null) {
                    exposed = true;
                    eventListener.onADExposed();
                }
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void preloadVideo(VideoPreloadListener listener) {
    }

    public void startVideo() {
    }

    public void pauseVideo() {
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
