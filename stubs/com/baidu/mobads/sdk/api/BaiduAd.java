// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the members the
// app calls, and the listener types its loaders implement. No network.
package com.baidu.mobads.sdk.api;

import adstub.AdStub;

/** What the stand-in's Baidu ads share: the slot, the price level and the bidding notices. */
abstract class BaiduAd {
    /** The stand-in's no-fill code. */
    static final int NO_FILL = 200000;
    static final String NO_FILL_MSG = "no fill";

    final String adPlaceId;

    BaiduAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    boolean noFill() {
        return AdStub.isEmpty(adPlaceId);
    }

    public String getECPMLevel() {
        return String.valueOf(AdStub.ECPM);
    }

    public void biddingSuccess(String price) {
    }

    /** The loss notice (a reason code); the stand-in has no auction to tell. */
    public void biddingFail(String reason) {
    }
}
