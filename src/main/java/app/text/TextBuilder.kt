package app.text

import app.router.core.service.ServiceBuilder
import java.io.File

/** Service lookup through DRouter, and a check that a downloaded file is still there. */
object TextBuilder {
    /** The registered implementation of [clazz], or null when none is registered ([ServiceBuilder]). */
    @JvmStatic
    fun <T> getRegistry(clazz: Class<T>): T? = ServiceBuilder(clazz).create()

    /** True when [path] names an existing, non-empty file. */
    @JvmStatic
    fun isValid(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.isFile && file.length() > 0
    }
}
