package app.net.hostcheck

import java.util.concurrent.TimeUnit

/** Runs a shell command and collects what it printed. */
object ShellExecutor {

    class Result(val exitCode: Int, val stdout: String, val stderr: String)

    private const val TIMEOUT_SECONDS = 30L

    /** Runs [command] through `sh -c`; null when it could not be started or did not end in time. */
    @JvmStatic
    fun execute(command: String): Result? = try {
        val process = ProcessBuilder("sh", "-c", command).start()
        val stdout = process.inputStream.bufferedReader().use { it.readText() }
        val stderr = process.errorStream.bufferedReader().use { it.readText() }
        if (process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            Result(process.exitValue(), stdout, stderr)
        } else {
            process.destroy()
            null
        }
    } catch (e: Exception) {
        null
    }
}
