// Stand-in for the Pangle (CSJ) ads SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// members the app calls, and the listener types its loaders implement. No network.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

import adstub.AdStub;

/** What the stand-in's Pangle ads share: the slot, the price in the extra info, and the bidding notices. */
abstract class TTAd {
    final AdSlot slot;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    TTAd(AdSlot slot) {
        this.slot = slot;
        mediaExtraInfo.put("price", AdStub.ECPM);
        mediaExtraInfo.put("request_id", slot.getCodeId());
    }

    String title() {
        return slot.getCodeId();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(Double price) {
    }

    public void loss(Double price, String reason, String winBidder) {
    }
}
