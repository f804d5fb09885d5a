package app.wifispeed.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.common.text.codec.strings.StringDecoder
import app.config.ConfigStore
import app.detail.nav.NetworkUrls
import app.download.progress.ApiResponse
import app.download.progress.FileDownloader
import app.download.progress.ProgressListener
import app.main.base.coroutine.launchInViewModel
import app.web.viewmodel.BaseViewModel
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DownloadSpeedViewModel : BaseViewModel() {
    val speedLiveData = MutableLiveData<ApiResponse<Long>>()
    val countdownLiveData = MutableLiveData<Int>()

    val timeoutMillis = 1000
    /**
     * Evaluates to 100,000,000f (1000 × 100 × 1000).
     */
    val speedLimit = 1000 * 100f * 1000
    var isDownloading = false //是否下载中
    var timeoutJob: Job? = null
    /**
     * This is only ever raised by DownloadCallback.update, never lowered.
     */
    var maxSpeed: Long = 0//最大速度 bytes/S

    var fileDownloader: FileDownloader? = null

    /**
     * Starts the test, or stops the one running. The test downloads the remote config's Wi-Fi test
     * file (the speed page's config key) again and again while [countdown] counts ten seconds,
     * then releases the downloader; a failure releases it at once. [onEnd] gets true once the
     * downloader is released.
     */
    fun toggle(owner: LifecycleOwner, onEnd: (Boolean) -> Unit) {
        if (isDownloading) {
            timeoutJob?.cancel()
            fileDownloader?.release()
            return
        }
        isDownloading = true
        maxSpeed = 0
        launchInViewModel { onEnd(download(owner)) }
    }

    private suspend fun download(owner: LifecycleOwner) = suspendCoroutine<Boolean> { continuation ->
        val urls = NetworkUrls.parse(ConfigStore.getString(StringDecoder.decode(byteArrayOf(), 187)).orEmpty())
        val downloader = FileDownloader(owner)
        fileDownloader = downloader
        val start = Ref.LongRef().apply { element = System.currentTimeMillis() }
        downloader.listener = DownloadCallback(start, Ref.LongRef(), this, continuation)
        downloader.shouldRetry.set(true)
        timeoutJob?.cancel()
        timeoutJob = launchInViewModel { countdown(this@DownloadSpeedViewModel) }
        downloader.download(urls.wifiUrl.orEmpty(), ProgressListener(Ref.LongRef(), Ref.LongRef(), downloader))
    }
}
