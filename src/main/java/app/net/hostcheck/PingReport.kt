package app.net.hostcheck

/** What a ping printed for [host]: the round-trip times of its replies, in milliseconds. */
class PingReport(val host: String, val times: List<Float>) {
    /** The slowest reply in whole milliseconds, -1 when none came back. */
    val maxIndex: Int
        get() = times.maxOrNull()?.toInt() ?: -1
}

private val TIME = Regex("time[=<]([0-9.]+)")

/** Reads the reply times out of a ping's [output] (the speed page's server check). */
fun HostChecker.parseReport(host: String, output: String): PingReport =
    PingReport(host, output.lines().mapNotNull { line -> TIME.find(line)?.groupValues?.get(1)?.toFloatOrNull() })
