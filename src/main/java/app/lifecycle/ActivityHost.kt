package app.lifecycle

/**
 * An activity whose back key can be switched off while an ad or a dialog owns the screen. The
 * callers use several names for that one switch.
 */
interface ActivityHost {

    fun setBackEnabled(enabled: Boolean)

    fun isBackEnabled(): Boolean

    fun setCancelable(cancelable: Boolean) = setBackEnabled(cancelable)

    fun setEnabled(enabled: Boolean) = setBackEnabled(enabled)

    fun setInteractive(interactive: Boolean) = setBackEnabled(interactive)

    fun setLoading(loading: Boolean) = setBackEnabled(loading)
}
