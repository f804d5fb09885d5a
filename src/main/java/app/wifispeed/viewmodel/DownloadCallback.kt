/*
 * Turns the downloader's progress reports into speed samples in bytes per second. Between calls it
 * keeps the last sample time and byte count in the two shared refs. It records the peak in the
 * view model's maxSpeed and posts each sample as an ApiResponse with code 0. Success and failure
 * both release the downloader, and a failure first sets code -1 with the error message. onClose
 * clears isDownloading and resumes the suspended download with true.
 */
package app.wifispeed.viewmodel

import app.download.progress.ApiResponse
import app.download.progress.DownloadListener2
import app.logging.Logger2
import app.router.global.AppInject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.max

class DownloadCallback(
    private val lastTimeRef: Ref.LongRef,
    private val lastBytesRef: Ref.LongRef,
    private val viewModel: DownloadSpeedViewModel,
    private val  continuation:Continuation<Boolean>
) : DownloadListener2 {
    override fun onClose() {
        viewModel.isDownloading= false
        // This resume completes the view model's suspended download call.
        continuation.resume(true)
    }

    override fun onFailed(throwable: Throwable) {
        var temp = "onFailed:${throwable.message} "
        if (AppInject.DEBUG) Logger2.logDebug("NetworkTestViewModel", temp)
        viewModel.speedLiveData.value = ApiResponse(-1, throwable.message)
        viewModel.fileDownloader?.release()
    }

    override fun onSuccess(success: Boolean) {
        if (AppInject.DEBUG) Logger2.logDebug("NetworkTestViewModel", "onSuccess: ")
        viewModel.fileDownloader?.release()
    }

    override fun update(updateSize: Long, downloadSize: Long, totalSize: Long) {
        // 计算当前速度
        val now = System.currentTimeMillis()
        val timeDelta = now - lastTimeRef.element
        // Reports less than 250 ms after the last sample are skipped, so the refs keep the older
        // baseline.
        if (timeDelta < 250) return // 略过的时间片

        // 速度 = (当前字节 - 上次字节) / 时间差
        val speed = ((downloadSize - lastBytesRef.element) * 1000f / timeDelta).toLong()


        // 更新统计值
        lastTimeRef.element = now
        lastBytesRef.element = downloadSize

        if (AppInject.DEBUG) Logger2.logDebug("NetworkTestViewModel", "update: speed:${speed}")

        // 记录最大速度并发布当前速度
        viewModel.maxSpeed = max(speed, viewModel.maxSpeed)

        viewModel.speedLiveData.postValue(ApiResponse(0, "成功", speed))
    }

}
