package app.widget.base

import app.router.global.GlobalState

/** Debug settings of the home-screen widgets. */
class DebugConfig private constructor() {
    val logEnabled: Boolean get() = GlobalState.DEBUG

    companion object {
        @JvmStatic
        val instance: DebugConfig by lazy { DebugConfig() }
    }
}
