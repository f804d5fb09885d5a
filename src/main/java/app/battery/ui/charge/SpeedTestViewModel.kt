/*
 * Runs a three-step network check and reports its results through LiveData. buildTestSteps returns
 * a ProbeGroup whose suspend steps run in order. The first runs a shell command for a host and
 * posts a parsed index to resultCodeLive. The second downloads from a configured URL and posts
 * bytes-per-second readings to speedLive. The steps share speedMonitor and job, and scheduleReset
 * releases the downloader five seconds after the download step begins.
 */
package app.battery.ui.charge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.tracking.model.ResultWrapper
import app.net.status.ResourceHelper
import app.net.status.download.DownloadListener2
import app.main.base.coroutine.launchInViewModel as runInViewModel
import app.ui.base.viewmodel.BaseViewModel2
import app.net.hostcheck.HostChecker
import app.net.hostcheck.parseReport
import app.logging.Logger2
import app.net.hostcheck.ShellExecutor
import app.detail.nav.NetworkUrls
import app.detail.nav.Probe
import app.detail.nav.ProbeGroup
import app.config.ConfigStore
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SpeedTestViewModel : BaseViewModel2() {

    /**
     * Holds at most one downloader: each new measurement releases the previous one before creating
     * another.
     */
    private var speedMonitor: LifecycleDownloader? = null
    private var job: Job? = null

    private val progressLive = MutableLiveData<Float>()

    val speedLive = MutableLiveData<ResultWrapper<Long>>()

    val resultCodeLive = MutableLiveData<Int>()

    var running = false

    companion object {
        @JvmField
        val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 34)
    }

    /**
     * Suspends until the listener's onClose fires, then resumes with true. onSuccess and onFailed
     * do not resume it themselves.
     */
    private suspend fun measureDownloadSpeed(owner: LifecycleOwner) = suspendCoroutine<Boolean> {
        val url = fetchServerName()
        Logger2.logInfo(
            NativeStringDecoder.decodeString(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 213) + url
        )
        speedMonitor?.release()
        val start = System.currentTimeMillis()
        var last = 0L
        speedMonitor = LifecycleDownloader(owner).apply {
            start(url, object : DownloadListener2 {
                override fun update(total: Long, current: Long, earning: Long) {
                    val now = System.currentTimeMillis()
                    // Report at most once every 50 ms
                    if (now - last < 50) {
                        return
                    }
                    last = now
                    // The rate is bytes so far divided by elapsed seconds as a float. For example,
                    // 2,000,000 bytes after 1,000 ms gives 2,000,000.
                    val bts_s = (current / ((now - start) / 1000f)).toLong()
                    Logger2.logInfo(
                        StringDecoder.decode(byteArrayOf(), 245),
                        StringDecoder.decode(byteArrayOf(), 207) + bts_s
                    )
                    speedLive.postValue(ResultWrapper.createWithPayload(bts_s))

                }

                override fun onSuccess(cancal: Boolean) {
                    Logger2.logInfo(
                        StringDecoder.decode(byteArrayOf(), 125),
                        NativeStringDecoder.decodeString(byteArrayOf(), 112)
                    )
                    speedMonitor?.release()
                }

                override fun onFailed(error: Throwable) {
                    Logger2.logInfo(
                        StringDecoder.decode(byteArrayOf(), 197),
                        NativeStringDecoder.decodeString(byteArrayOf(), 217)
                    )
                    // Uses setValue rather than postValue, which LiveData allows only on the main
                    // thread, so this callback must arrive there.
                    speedLive.value = ResultWrapper.create(-1, error.message)
                    speedMonitor?.release()
                }

                override fun onClose() {
                    it.resume(true)
                }
            })
        }
    }

    /**
     * Runs the command on the IO dispatcher and then sets resultCodeLive on the calling context.
     * Either a null result or empty stdout gives -1; otherwise the value is the report's maxIndex.
     */
    private suspend fun loadServerInfo() {
        val host = NativeStringDecoder.decodeString(byteArrayOf(), 104)
        val cmd = NativeStringDecoder.decodeString(byteArrayOf(), 31) + host
        val info = withContext(Dispatchers.IO) {
            ShellExecutor.execute(cmd)
        }?.stdout
        if (info.isNullOrEmpty()) {
            resultCodeLive.value = -1
        } else {
            // This local shadows the outer host string, which is still the one passed to
            // parseReport.
            val host = HostChecker.parseReport(host, info).maxIndex
            resultCodeLive.value = host
        }
    }

    /**
     * Each check is a suspend lambda that always returns true. Progress moves 0, 30, 60, 100 as
     * the steps finish, so it only reflects completed steps.
     */
    fun buildTestSteps(owner: LifecycleOwner): ProbeGroup {
        progressLive.value = 0.0f
        val steps = ArrayList<Probe>()
        steps.add(
            Probe(
                name = ResourceHelper.getString3(R.string.zch),
                check = {
                    loadServerInfo()
                    progressLive.value = 30f
                    true
                }
            )
        )
        steps.add(
            Probe(
                name = ResourceHelper.getString3(R.string.j5j),
                check = {
                    scheduleReset()
                    measureDownloadSpeed(owner)
                    progressLive.value = 60f
                    true
                }
            )
        )
        steps.add(
            Probe(
                name = ResourceHelper.getString3(R.string.mmu),
                check = {
                    delay(200)
                    progressLive.value = 100f
                    true
                }
            )
        )
        return ProbeGroup(ResourceHelper.getString3(R.string.jhg), "", steps)
    }

    /**
     * Maps a byte count to one of five labels using exclusive upper bounds. For example, 204,800
     * (200 × 1024) falls in the second bucket, and exactly 51,200 (50 × 1024) also lands there,
     * not the first.
     */
    fun formatSize(size: Long) = when {
        size < 50 * 1024 -> ResourceHelper.getString3(R.string.iv)
        size < 300 * 1024 -> ResourceHelper.getString3(R.string.nl8)
        size < 1 * 1024 * 1024 -> ResourceHelper.getString3(R.string.g6_)
        size < 10 * 1024 * 1024 -> ResourceHelper.getString3(R.string.ai)
        else -> ResourceHelper.getString3(R.string.zx7)
    }

    private suspend fun scheduleReset() {
        Logger2.logInfo(
            StringDecoder.decode(byteArrayOf(), 68),
            NativeStringDecoder.decodeString(byteArrayOf(), 172)
        )
        // Cancelling the previous job keeps only one pending release, so a repeated run is not cut
        // short by an older timer.
        job?.cancel()
        // Release the downloader after 5 seconds
        job = runInViewModel {
            delay(5 * 1000)
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 80),
                StringDecoder.decode(byteArrayOf(), 201)
            )
            speedMonitor?.release()
        }
    }

    /**
     * Reads a config string, parses it, and takes its threeGUrl. A built-in default is used when
     * the config is missing, parsing yields null, or the URL is empty.
     */
    private fun fetchServerName(): String {
        val serverString = ConfigStore.getString(StringDecoder.decode(byteArrayOf(), 187))
        Logger2.logInfo(
            NativeStringDecoder.decodeString(byteArrayOf(), 99),
            NativeStringDecoder.decodeString(byteArrayOf(), 225) + serverString
        )
        val urls = NetworkUrls.parse(serverString.orEmpty())
        val str = urls?.threeGUrl.also {
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 104),
                NativeStringDecoder.decodeString(byteArrayOf(), 123) + it
            )
        }
        return if (str.isNullOrEmpty()) {
            StringDecoder.decode(byteArrayOf(), 60)
        } else {
            str
        }
    }
}
