package app.wifispeed.viewmodel

import androidx.lifecycle.MutableLiveData
import app.download.progress.ApiResponse
import app.download.progress.FileDownloader
import app.web.viewmodel.BaseViewModel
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

    var testViewModel: FileDownloader? = null

}
