/*
 * Finds the name of the running process and checks it against the package name to tell the main
 * process from others. readProcessName reads a file whose path is built from the pid and returns
 * an empty string if the read fails. currentProcessName uses that result first and falls back to
 * the platform call on API 28 and later. processSuffix takes the part of a process name after its
 * first colon.
 */
package app.file.io

import android.content.Context
import android.os.Process
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import okio.buffer
import okio.source
import java.io.File

object ProcessUtils {

    fun readProcessName(pid: Int): String {
        val builder = StringBuilder()
        // The path is assembled in the shared builder: the pid is appended first, then
        // buildDecoded produces the final path from the builder.
        TextDecoder.appendDecoded(byteArrayOf(), 231, builder, pid)
        val path = TextDecoder.buildDecoded(byteArrayOf(), 84, builder)
        val file = File(path)
        var result: String? = null
        try {
            file.source().use { fileSource ->
                fileSource.buffer().use { source -> result = source.readUtf8() }
            }
        } catch (e: Exception) {
            // A failed read leaves result null, so the method returns an empty string instead of
            // throwing.
            e.printStackTrace()
        }
        // Strip ignorable control characters around the name
        return result?.trim { it.isIdentifierIgnorable() } ?: ""
    }

    /**
     * Any name that differs from the package name counts as another process, including an empty
     * name.
     */
    fun isOtherProcess(context: Context, processName: String): Boolean = context.packageName != processName

    /** Whether this is the app's main process. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean = !isOtherProcess(context, currentProcessName())

    fun currentProcessName(): String {
        val name = readProcessName(Process.myPid())
        // An empty name on API below 28 is returned as is, because Application.getProcessName only
        // exists from API 28.
        if (name.isNotEmpty() || android.os.Build.VERSION.SDK_INT < 28) return name
        return android.app.Application.getProcessName() ?: ""
    }

    fun getCurrentProcessName(): String = currentProcessName()

    fun processSuffix(processName: String): String {
        if (processName.isEmpty()) {
            return ""
        }

        val colonIndex = processName.indexOf(':')
        var subLastIndex = ""
        // A colon at index 0 or no colon gives an empty suffix; for example "pkg:remote" gives
        // "remote" and ":remote" gives "".
        if (colonIndex > 0) {
            subLastIndex = processName.substring(colonIndex + 1)
        }
        return subLastIndex
    }

}
