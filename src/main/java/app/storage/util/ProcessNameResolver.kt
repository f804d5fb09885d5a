/*
 * Finds the current process name by trying reflection, then a file read, then the running process
 * list; each fallback runs only when the previous one returns an empty string. isMainProcess
 * compares the result with the package name. stripProcessSuffix extracts the part after a colon.
 */
package app.storage.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor
import java.io.FileInputStream
import com.y.b.PlatformValues

object ProcessNameResolver {
    
    private val label = StringDecoder.decodeString(byteArrayOf(), 174)
    
    fun isMainProcess(context: Context): Boolean {
        val currentProcess = getCurrentProcessName()
        val packageName = context.packageName
        // Secondary processes carry a ":suffix", so only the default process matches exactly.
        return currentProcess == packageName
    }
    
    fun stripProcessSuffix(processName: String): String {
        return when {
            processName.isEmpty() -> ""
            // "pkg:remote" gives "remote", while "pkg" and ":x" (colon at index 0) both give "".
            processName.indexOf(':') > 0 -> processName.substringAfter(':')
            else -> ""
        }
    }
    
    // Tries reflection first, then the file, then the running process list
    fun getCurrentProcessName(): String {
        return readProcessNameViaReflection().ifEmpty {
            readProcessNameFromFile().ifEmpty { readProcessNameFromActivityManager() }
        }
    }
    
    private fun readProcessNameFromFile(): String {
        var inputStream: FileInputStream? = null
        return try {
            val filePath = StringDecryptor.decodeString(byteArrayOf(), 165)
            inputStream = FileInputStream(filePath)
            // Reading stops at the first zero byte or at end of stream (-1). A name over 256 bytes
            // overflows the buffer, and the catch turns that into "".
            val buffer = ByteArray(256)
            var index = 0
            var byte: Int
            while (inputStream.read().also { byte = it } > 0) {
                buffer[index] = byte.toByte()
                index++
            }
            // Decodes with the platform default charset.
            String(buffer, 0, index)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    private fun readProcessNameFromActivityManager(): String {
        val currentPid = Process.myPid()
        // A null service throws here; nothing in this object catches it, so it leaves
        // getCurrentProcessName.
        val activityManager = PlatformValues.service(AppHolder.context, StringDecryptor.decodeString(byteArrayOf(), 193), ActivityManager::class.java) as ActivityManager?
            ?: throw NullPointerException(StringDecoder.decodeString(byteArrayOf(), 221))
        
        activityManager.runningAppProcesses?.let { processes ->
            var processName: String? = null
            // Scans every entry without breaking, so the last pid match is kept.
            for (processInfo in processes) {
                if (processInfo.pid == currentPid) {
                    processName = processInfo.processName
                }
            }
            return processName ?: ""
        }
        
        // A null process list yields "".
        return ""
    }
    
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readProcessNameViaReflection(): String {
        return try {
            val className = StringDecoder.decodeString(byteArrayOf(), 14)
            // Loads the class without initialising it, then invokes a static no-argument method
            // with a null receiver; a non-String result gives "".
            val targetClass = Class.forName(className, false, Application::class.java.classLoader)
            val method = targetClass.getDeclaredMethod(StringDecoder.decodeString(byteArrayOf(), 27))
            method.isAccessible = true
            val result = method.invoke(null)
            if (result is String) result else ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }
}
