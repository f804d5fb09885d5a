package app.common.text.util

import java.io.File

/** Checks on file paths. */
object TextBuilder {
    /** True when [path] names an existing file. */
    @JvmStatic
    fun isValid(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}
