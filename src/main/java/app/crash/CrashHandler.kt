/*
 * Installs a process-wide uncaught-exception handler that, on a crash, appends a report with
 * device and package details plus the stack trace to a file, passes the throwable to a logger and
 * to the default handler that was set before, and then ends the process. Nothing happens until
 * install is called. writeCrashLog chooses external or internal files storage and builds a
 * timestamped file name, and buildDeviceInfo supplies the report header.
 */
package app.crash

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.ui.base2.AppContextHolder
import app.crash.BatteryFragment as DateUtils
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.y.b.PlatformValues

object CrashHandler {

    private val logTag = NativeStringDecoder.decode(byteArrayOf(), 63)
    /**
     * Guards install so a second call cannot capture this object's own handler as the previous
     * one, which would make the chained call re-enter handleException.
     */
    private var installed = false
    /**
     * Captured once at install time; it is null when no default handler existed, and the safe call
     * in handleException then skips chaining.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        handleException(thread, throwable)
    }

    fun install() {
        if (installed) {
            return
        }
        installed = true
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    private fun handleException(thread: Thread, throwable: Throwable) {
        // The report is written before logging and chaining so the file exists even if a later
        // step fails. Logger errors are swallowed so they cannot stop the previous handler from
        // running. Only Exception is caught here, so an Error thrown by these steps escapes before
        // the process is ended.
        try {
            writeCrashLog(thread, throwable)
            try {
                Logger2.logException(throwable, NativeStringDecoder.decode(byteArrayOf(), 140))
            } catch (ex: Exception) {
            }
            previousHandler?.uncaughtException(thread, throwable)
        } catch (err: Exception) {
            err.printStackTrace()
        }
        // The process is always terminated after a crash has been handled.
        android.os.Process.killProcess(android.os.Process.myPid())
        // Runs only if killProcess has not already ended the process, exiting the VM with status
        // 1.
        System.exit(1)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 57))
    }

    private fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        val logDir: File
        val storageState = StringDecoder.decode(byteArrayOf(), 175)
        // External app storage is used when the reported storage state equals the decoded value or
        // the storage is not removable; otherwise a subdirectory of internal files storage is
        // used.
        if (storageState == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            val externalDir = AppContextHolder.application.getExternalFilesDir("")
            logDir = File(externalDir, StringDecoder.decode(byteArrayOf(), 26))
        } else {
            val internalDir = AppContextHolder.application.getFilesDir()
            logDir = File(internalDir, StringDecoder.decode(byteArrayOf(), 171))
        }
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        // The timestamp pattern comes from PlatformValues.datePattern and is fed into the file
        // name, so crashes that format to the same timestamp share one file.
        val timeFormat = SimpleDateFormat(PlatformValues.datePattern(NativeStringDecoder.decode(byteArrayOf(), 43)), Locale.getDefault())
        val timestamp = timeFormat.format(Date())
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 38, builder, timestamp)
        val fileName = TextBuilder.buildDecoded(byteArrayOf(), 248, builder)
        val targetFile = File(logDir, fileName)
        AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 207) + targetFile)
        var writer: PrintWriter? = null
        var fileWriter: BufferedWriter? = null
        try {
            // Append mode means a file that already has this name is extended rather than
            // replaced.
            fileWriter = BufferedWriter(FileWriter(targetFile, true))
            writer = PrintWriter(fileWriter)
            try {
                writer.print(buildDeviceInfo())
                throwable.printStackTrace(writer)
                writer.write(StringDecoder.decode(byteArrayOf(), 13))
                // True only when the header, the stack trace and the trailing text were all
                // written; any exception on the way yields false.
                return true
            } catch (inner: Exception) {
                inner.printStackTrace()
                return false
            }
        } catch (outer: Exception) {
            outer.printStackTrace()
            return false
        } finally {
            fileWriter?.close()
            writer?.close()
        }
    }

    /**
     * Builds a header with the model, manufacturer, Android release and SDK level, the app's
     * versionCode and versionName, and the current date, joined by decoded literals. A failed
     * package lookup is caught by writeCrashLog's inner catch, which then returns false.
     */
    private fun buildDeviceInfo(): String {
        val packageInfo = AppContextHolder.application.packageManager
            .getPackageInfo(AppContextHolder.application.packageName, PackageManager.GET_ACTIVITIES)
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 171))
            .append(Build.MODEL).append(NativeStringDecoder.decode(byteArrayOf(), 205))
            .append(StringDecoder.decode(byteArrayOf(), 189)).append(Build.MANUFACTURER)
            .append(StringDecoder.decode(byteArrayOf(), 7))
            .append(NativeStringDecoder.decode(byteArrayOf(), 152)).append(Build.VERSION.RELEASE)
            .append(StringDecoder.decode(byteArrayOf(), 45)).append(Build.VERSION.SDK_INT)
            .append(StringDecoder.decode(byteArrayOf(), 236))
            .append(StringDecoder.decode(byteArrayOf(), 56)).append(packageInfo.versionCode)
            .append(StringDecoder.decode(byteArrayOf(), 75))
            .append(StringDecoder.decode(byteArrayOf(), 8)).append(packageInfo.versionName)
            .append(NativeStringDecoder.decode(byteArrayOf(), 131))
            .append(NativeStringDecoder.decode(byteArrayOf(), 137))
            .append(DateUtils.format2(Date(), NativeStringDecoder.decode(byteArrayOf(), 212)))
        return TextBuilder.buildDecoded(byteArrayOf(), 165, builder)
    }
}
