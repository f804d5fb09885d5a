package app.ui.launcher

/** Opens pages of the web container; registered by name in [app.ui.navigation.NavigationRegistry]. */
interface NavigationLauncher {
    fun goWebDetail(url: String)
}
