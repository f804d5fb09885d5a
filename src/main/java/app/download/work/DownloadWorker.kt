/*
 * Streams one HTTP response body to a file on the IO dispatcher. It reads its parameters from the
 * work input and fails at once when the address or path is missing. Retrofit is built per run with
 * the file's host as base, and the body is copied in 8 KiB chunks. Each change of whole percent
 * updates the notification and posts an EventRecord with the task id. Any exception deletes the
 * partial file and cancels the notification keyed by the address; success shows the completion
 * notice, posts 100 and returns the path.
 */
package app.download.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.common.text.codec.strings.StringDecoder
import app.download.api.DownloadApi
import app.notification.NotificationHelper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import java.io.File

/**
 * Downloads one file of [TaskScheduler] (its input: the url, the target path, the task id, the
 * title and the description) through [DownloadApi] into the target path. The download notification
 * ([NotificationHelper]) runs from start to complete; each percent is posted as an [EventRecord].
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val url = inputData.getString(StringDecoder.decodeString(byteArrayOf(), 36))
        val path = inputData.getString(NativeStringDecoder.decodeString(byteArrayOf(), 118))
        // Only these two are required; the id falls back to 0, and the title and description to
        // empty strings.
        if (url.isNullOrEmpty() || path.isNullOrEmpty()) return@withContext Result.failure()
        val id = inputData.getLong(NativeStringDecoder.decodeString(byteArrayOf(), 217), 0L)
        val title = inputData.getString(NativeStringDecoder.decodeString(byteArrayOf(), 181)).orEmpty()
        val description = inputData.getString(StringDecoder.decodeString(byteArrayOf(), 161)).orEmpty()
        val notifications = NotificationHelper.getInstance(applicationContext)
        // 1: a tap on the notification opens the file (FileActionReceiver).
        notifications.show(title, description, url, 1, NotificationHelper.STYLE_PROGRESS)
        val file = File(path)
        try {
            val api = Retrofit.Builder()
                .baseUrl(url.toHttpUrl().resolve("/")!!)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(DownloadApi::class.java)
            api.downloadFileStreaming(url).await().use { body ->
                val total = body.contentLength()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        // -1 never equals a computed percent, so the first chunk always reports.
                        var shown = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // For example, total 200,000 and done 8,192 give 819,200 / 200,000 =
                            // 4. Long math keeps done * 100 from overflowing Int once done passes
                            // about 21 MB.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // Reporting only on a change limits updates to one per distinct
                            // percent, however many chunks arrive.
                            if (percent != shown) {
                                shown = percent
                                notifications.updateProgress(percent, url)
                                EventBus.getDefault().post(EventRecord(id, percent))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // CancellationException is an Exception, so a cancelled worker also comes here and
            // leaves no partial file.
            file.delete()
            notifications.cancelByKey(url)
            return@withContext Result.failure()
        }
        notifications.showComplete(file, url)
        EventBus.getDefault().post(EventRecord(id, 100))
        // The path goes out under the same decoded key it was read from.
        Result.success(workDataOf(NativeStringDecoder.decodeString(byteArrayOf(), 118) to path))
    }
}
