/*
 * Looks up a metadata string under key on every call, using the application context unless a
 * different context is passed in.
 */
package app.config.session

import android.content.Context
import app.file.io.MetaDataReader
import app.ui.base2.AppHolder
import java.util.concurrent.Callable

open class ContextStringCallable(
    private val context: Context = AppHolder.AppContextHolder.getApplication(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {
    override fun call(): String {
        val result = MetaDataReader.readMetaData(context, key, defaultValue)
        // defaultValue is used both as the reader's fallback and when the reader returns null.
        return result ?: defaultValue
    }
}
