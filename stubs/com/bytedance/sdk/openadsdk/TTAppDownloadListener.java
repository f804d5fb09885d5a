// Stand-in for the Pangle (CSJ) ads SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// members the app calls, and the listener types its loaders implement. No network.
package com.bytedance.sdk.openadsdk;

/** App-download progress of an ad; the stand-in's ads download nothing, so it is only ever idle. */
public interface TTAppDownloadListener {
    void onIdle();
}
