package ads.mediation.nativead;

/** What the ad view shows of an app download started from the ad. */
public interface DownloadListener2 {
    void onDownloadStart();

    void onDownloadProgress(int percent);

    void onDownloadComplete();

    void onDownloadFailed(int code, String message);
}
