/*
 * Posts 10, 9, … 1 to the view model's countdown LiveData, one second apart, so 0 is never posted.
 * After about ten seconds it releases the current downloader.
 */
package app.wifispeed.viewmodel

import app.logging.Logger2
import app.router.global.AppInject
import kotlinx.coroutines.delay

/**
 * 协程函数：每秒递减计数，结束后释放下载器
 * @param viewModel 接收倒计时的ViewModel
 */
suspend fun countdown(viewModel: DownloadSpeedViewModel) {
    var currentElement = 10
    while (currentElement > 0) {

        viewModel.countdownLiveData.postValue(currentElement)

        delay(1000)
        currentElement--
    }

    if (AppInject.DEBUG)
        Logger2.logDebug("NetworkTestViewModel", "downloadTimeout: 时间到")

    viewModel.fileDownloader?.release()
}
