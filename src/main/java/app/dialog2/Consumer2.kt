package app.dialog2

/** Defaults shared by the flow pages. */
object Consumer2 {

    /** The tab a flow page opens on when none is chosen. */
    const val setupSdkFromContext: Int = 0
}
