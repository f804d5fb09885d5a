/*
 * Runs a battery cleanup flow for a file path. checkExpired resolves the path on the IO dispatcher
 * into a TrackInfo and stores it in the shared atomic reference. The step list then kills
 * background apps, shows a result that takes that stored track and clears it, and finishes, each
 * with a 700 ms pause. The result step needs checkExpired to have returned true first, because it
 * reads the stored track with a non-null assertion.
 */
package app.feature.clean.ui.pages.flow.battery.task

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.crash.ProcessManager
import app.clean.util.function.TripleConsumer
import app.ui.base2.AppHolder
import app.file.io.FileUtils2
import app.file.io.SpanStyler
import app.analytics.facade.FileScanner
import app.cache.pages.CacheItem
import app.data.battery.MenuEntry
import app.data.battery.StepGroup as ReminderGroup
import app.data.battery.TaskState
import app.data.battery.TrackInfo
import app.player.sheet.PlaybackSheetFragment
import app.store.TagLogger
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.y.b.PlatformValues

class ActivityViewModel : CacheItem() {

    // Holds the file loaded in checkExpired until the result step consumes it
    private val current = AtomicReference<TrackInfo?>()

    /**
     * Reads the stored track without clearing it. It is null until loadFile succeeds, and null
     * again once showResult has run.
     */
    fun currentTrack(): TrackInfo? = current.get()

    /**
     * The flow's fragment is a PlaybackSheetFragment wired to the caller's listener.
     */
    override fun createFragment(listener: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        return PlaybackSheetFragment.create(listener)
    }

    override fun createPage(): MenuEntry {
        // Passing an empty highlight array to SpanStyler.colorAll means no substring is marked,
        // and the colour still travels with the text.
        val menu = MenuEntry(
            6,
            NativeStringDecoder.decodeString(byteArrayOf(), 105),
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 85),
            "",
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 54),
            NativeStringDecoder.decodeString(byteArrayOf(), 197),
            SpanStyler.colorAll(
                NativeStringDecoder.decodeString(byteArrayOf(), 144),
                arrayOf(),
                PlatformValues.color(NativeStringDecoder.decodeString(byteArrayOf(), 250))
            ),
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 113),
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 235)
        )
        menu.priority = 20
        menu.tag = StringDecoder.decodeStringRelaxed(byteArrayOf(), 2)
        return menu
    }

    override fun getPageLoader(): ReminderGroup {
        // Steps go into the list in the order kill, result, finish. The result step must come
        // after a successful checkExpired.
        val steps = ArrayList<TaskState>()
        steps.add(TaskState(
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 165)
        ) { killBackgroundApps() })
        steps.add(TaskState(
            NativeStringDecoder.decodeString(byteArrayOf(), 82)
        ) {
            // Takes the stored track, then waits 700 ms and reports success.
            showResult()
            delay(700)
            true
        })
        steps.add(TaskState(
            NativeStringDecoder.decodeString(byteArrayOf(), 37)
        ) { finishStep() })
        return ReminderGroup(
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 141),
            "",
            steps
        )
    }

    /**
     * Logs the raw parameter first. A parameter that is not a String, such as 42, becomes null
     * through the safe cast and returns false without loading anything.
     */
    override suspend fun checkExpired(param: Any?): Boolean {
        TagLogger.logger.log(
            StringDecoder.decodeStringRelaxed(byteArrayOf(), 6),
            NativeStringDecoder.decodeString(byteArrayOf(), 119) + param
        )
        val path = param as? String
        if (path == null || path.isEmpty()) return false
        // Returns exactly what loadFile returns.
        return if (loadFile(path)) true else false
    }

    /**
     * Both scanners must succeed: a null icon result or an empty resolved path returns false and
     * leaves the current track unchanged. File.length gives 0 for a missing file, so the size can
     * be 0 bytes.
     */
    private suspend fun loadFile(path: String): Boolean = withContext(Dispatchers.IO) {
        val iconResult = FileScanner.scanAppIcon(AppHolder.getApplication(), path)
        val absPath = FileScanner.scanFilePath(AppHolder.getApplication(), path)
        if (iconResult == null || absPath.isEmpty()) return@withContext false

        val file = File(absPath)
        val size = file.length()
        val track = TrackInfo(
            iconResult.first,
            path,
            "",
            0,
            iconResult.second,
            size,
            FileUtils2.formatFileSize(size).toString()
        )

        // Stores the track before updating the page message, so it is in place for showResult.
        current.set(track)
        page.setMessage(track.title + NativeStringDecoder.decodeString(byteArrayOf(), 102))
        return@withContext true
    }

    private suspend fun killBackgroundApps(): Boolean {
        ProcessManager.killBackgroundApps()
        // The pause runs after the kill call.
        delay(700)
        return true
    }

    private suspend fun showResult(): Unit = withContext(Dispatchers.IO) {
        // Throws NullPointerException if no track was loaded or an earlier run already consumed
        // it. Clearing it right away means this step can use each loaded track only once.
        val track = current.get()!!
        current.set(null)

        val sizeStr = FileUtils2.formatFileSize(track.sizeBytes).toString()
        val builder = StringBuilder()
        // Puts the formatted size into the decoded message, and colorAll then colours each
        // occurrence of that size string.
        TextDecoder.appendDecoded(byteArrayOf(), 35, builder, sizeStr)
        val msg = TextDecoder.decode(byteArrayOf(), 135, builder)

        page.setTitle(StringDecoder.decodeStringRelaxed(byteArrayOf(), 124))
        page.setSpannedText(
            SpanStyler.colorAll(
                msg,
                arrayOf(sizeStr),
                PlatformValues.color(NativeStringDecoder.decodeString(byteArrayOf(), 84))
            )
        )
    }

    private suspend fun finishStep(): Boolean {
        // Fixed pause only; this step always reports success.
        delay(700)
        return true
    }

    companion object {
        @JvmField
        val KEY: String = StringDecoder.decodeStringRelaxed(byteArrayOf(), 127)
    }
}
