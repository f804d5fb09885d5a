/*
 * Callbacks through which a download reports its progress, its outcome and its closing.
 */
package app.net.status.download;

/** 下载进度及完成状态回调。 */
public interface DownloadListener2 {
  void update(long finished, long length, long speedKb);

  void onSuccess(boolean completed);

  void onFailed(Throwable throwable);

  void onClose();
}
