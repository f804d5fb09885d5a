package app.net.hostcheck

import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** Runs a shell command and collects what it printed. */
object ShellExecutor {

    class Result(val exitCode: Int, val stdout: String, val stderr: String)

    private const val TIMEOUT_SECONDS = 30L

    /** Runs [command] through `sh -c`; null when it could not be started or did not end in time. */
    @JvmStatic
    fun execute(command: String): Result? = try {
        val process = ProcessBuilder("sh", "-c", command).start()
        var stdout = ""
        var stderr = ""
        val outReader = thread(isDaemon = true) { stdout = process.inputStream.bufferedReader().use { it.readText() } }
        val errReader = thread(isDaemon = true) { stderr = process.errorStream.bufferedReader().use { it.readText() } }
        if (process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            outReader.join()
            errReader.join()
            Result(process.exitValue(), stdout, stderr)
        } else {
            process.destroy()
            null
        }
    } catch (e: Exception) {
        null
    }
}
