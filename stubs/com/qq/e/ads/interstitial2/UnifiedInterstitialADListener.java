// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onADExposure();

    void onVideoCached();

    void onRenderSuccess();

    void onRenderFail();
}
