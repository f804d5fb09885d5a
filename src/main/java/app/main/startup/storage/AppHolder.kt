/*
 * Gives Java callers static access to the application handle; both calls forward unchanged to the
 * same-named holder in app.ui.base2.
 */
package app.main.startup.storage

/** The application handle, kept in [app.ui.base2.AppContextHolder]. */
object AppHolder {
    object AppContextHolder {
        @JvmStatic
        fun init(application: android.app.Application) = app.ui.base2.AppContextHolder.init(application)

        @JvmStatic
        fun getApplication(): android.app.Application = app.ui.base2.AppContextHolder.getApplication()
    }
}
