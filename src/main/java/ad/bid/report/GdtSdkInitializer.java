/*
 * Performs one-time setup of the GDT ad SDK: the first init call with a non-null app id
 * initializes it with the application, enables multi-process mode and sets the shared SSL socket
 * factory's hostname verifier.
 */
package ad.bid.report;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import ad.feed.view.AdManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 广点通 SDK 初始化封装
 */
public class GdtSdkInitializer {
    private static boolean initialized = false;

    public static void init(String appId) {
        // A null id returns without setting the flag, so a later call with an id still
        // initializes.
        if (initialized || appId == null) {
            return;
        }
        GDTAdSdk.init(AdManager.sharedInstance().getApplication(), appId);
        MultiProcessFlag.setMultiProcess(true);
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        initialized = true;
    }

}
