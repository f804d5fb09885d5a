// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import adstub.AdStub;

/** What the stand-in's Kuaishou ads share: the slot, the price and the bidding reports. */
abstract class KsAd {
    final KsScene scene;
    private int bidEcpm = -1;
    private AdExposureFailedReason failedReason;

    KsAd(KsScene scene) {
        this.scene = scene;
    }

    String title() {
        return String.valueOf(scene.getPosId());
    }

    public int getECPM() {
        return AdStub.ECPM;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        failedReason = reason;
        AdStub.notice("loss", title(), reason.winEcpm);
    }

    public boolean isAdEnable() {
        return true;
    }
}
