package app.binding.generated.recents

/** Told when the app's task is shown in or hidden from the recent-apps screen. */
fun interface RecentsListener {
    fun onRecentsVisibilityChanged(visible: Boolean)
}
