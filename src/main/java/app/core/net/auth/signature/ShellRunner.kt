package app.core.net.auth.signature

import app.net.hostcheck.ShellExecutor

/** Runs a shell command ([ShellExecutor]) and gives its output, trimmed ("" when it failed). */
object ShellRunner {
    @JvmStatic
    fun runCommand(command: String): String = ShellExecutor.execute(command)?.stdout?.trim() ?: ""
}
