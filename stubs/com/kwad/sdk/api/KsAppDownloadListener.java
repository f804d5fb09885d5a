// Stand-in for the Kuaishou ads SDK (com.kwad.sdk), which no registry serves: only the members the app calls. No network.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int percent);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
