// Stand-in for the Tencent GDT ads SDK (com.qq.e), which no registry serves: only the members the app calls. No network.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADClicked();

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADLeftApplication();

    void onNoAD(AdError adError);
}
