package app.download.progress

/**
 * Interface: DownloadListener2
 *
 * @description 监听文件下载状态接口
 *
 */
interface DownloadListener2 {

  /**
   * * download progress update
   *
   * @param updateSize, update download size
   * @param downloadSize, download size
   * @param totalSize 文件总大小
   */
  fun update(updateSize: Long, downloadSize: Long, totalSize: Long)

  /**
   * * success download file
   *
   * @param success, result
   */
  fun onSuccess(success: Boolean)

  /**
   * * failed download file
   *
   * @param throwable
   */
  fun onFailed(throwable: Throwable)

  /**
   * * resource release
   *
   */
  fun onClose()
}
