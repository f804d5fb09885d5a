package app.config.io

import android.content.Context

/** Reads the app's own integer and bool resources by name; a missing resource reads as 0 / false. */
object ResourceReader {

    @JvmStatic
    fun getIntResource(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "integer", context.packageName)
        return if (id != 0) context.resources.getInteger(id) else 0
    }

    @JvmStatic
    fun getBooleanResource(context: Context, name: String): Boolean {
        val id = context.resources.getIdentifier(name, "bool", context.packageName)
        return id != 0 && context.resources.getBoolean(id)
    }
}
