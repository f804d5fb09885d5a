package app.download.progress

import kotlin.jvm.internal.Ref

/**
 * Class: ProgressListener
 *
 * @description 监听器，用于接受回调参数
 *
 */
class ProgressListener constructor(
  /**
   * 已下载字节
   */
  val downloadedBytes: Ref.LongRef,
  /**
   * 总字节
   */
  val totalSize: Ref.LongRef,
  /**
   * 下载器
   */
  val downloader: FileDownloader
): DownloadListener2 {

  /**
   * * resource release
   *
   */
  override fun onClose() {}

  /**
   * * failed download file
   *
   * @param throwable
   */
  override fun onFailed(throwable: Throwable) {
    downloader.listener?.onFailed(throwable)
  }

  /**
   * * success download file
   *
   * @param success, result
   */
  override fun onSuccess(success: Boolean) {
    downloader.listener?.onSuccess(success)
  }

  /**
   * * download progress update
   *
   * @param updateSize, update download size
   * @param downloadSize, download size
   * @param totalSize 文件总大小
   */
  override fun update(updateSize: Long, downloadSize: Long, totalSize: Long) {
    // These refs can be shared across several downloads, so the count is the running sum over all
    // of them.
    downloadedBytes.element += updateSize
    // 如果updateSize和downloadSize相等代表是第一次回调，总大小加上本次文件大小
    if (updateSize == downloadSize) {
      // Counts each file's size once, on its first read. Example: a 100-byte file, then the first
      // chunk of a 200-byte file: total goes from 100 to 300.
      this.totalSize.element += totalSize
    }
    // Forwards the combined counts, not the figures for this one file.
    downloader.listener?.update(updateSize, downloadedBytes.element, this.totalSize.element)
  }
}
