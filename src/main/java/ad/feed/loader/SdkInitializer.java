/*
 * Initializes KsAdSDK with the app id, download notifications and debug mode, after setting a
 * browser-compatible hostname verifier on Apache HttpClient's default SSL socket factory. The
 * static sdkInitialized flag makes later calls do nothing.
 */
package ad.feed.loader;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SDK 初始化管理类
 */
public class SdkInitializer {
    /**
     * Set only after KsAdSDK.init returns, so an exception from init leaves it false and a later
     * call tries again.
     */
    public static boolean sdkInitialized = false;

    public static void initSdk(Application application, String appId) {
        if (!sdkInitialized) {
            // 设置 Apache httpClient 的主机名校验
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(new BrowserCompatHostnameVerifier());
            KsAdSDK.init(application, new SdkConfig.Builder()
                    .appId(appId)
                    .showNotification(true) // 是否展示下载通知栏，true为展示，false为不展示
                    .debug(true) // 是否开启debug，true为开启，false为关闭
                    .build());
            sdkInitialized = true;
            KsAdSDK.getSDKVersion();
        }
    }
}
