package mediation.headline.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.http.client.logging.LogUtil;

/** Logs the download state of a rewarded video's app. */
public class DownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        LogUtil.logDebug(HeadlineBids.TAG, "HeadlineVideo download idle");
    }
}
