// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

import adstub.AdStub;

/** What the full-screen ad objects share: price, extra info and the bidding notices. */
public abstract class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();

    protected LiteAbstractAD(String posId) {
        extraInfo.put("request_id", posId);
    }

    public int getECPM() {
        return AdStub.ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /** Bidding notices go to the ad server; the stand-in records them (AdStub.notices). */
    public void sendWinNotification(int price) {
        AdStub.notice("win", String.valueOf(extraInfo.get("request_id")), price);
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
        AdStub.notice("loss", String.valueOf(extraInfo.get("request_id")), price);
    }
}
