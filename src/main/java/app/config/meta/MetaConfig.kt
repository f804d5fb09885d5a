package app.config.meta

import android.content.Context
import app.file.io.MetaDataReader

/** Values of the manifest's meta-data. */
object MetaConfig {
    /** The meta-data value under [key], or [defaultValue] when the manifest has none. */
    @JvmStatic
    fun logIfEnabled(context: Context, key: String, defaultValue: String): String =
        MetaDataReader.readMetaData(context, key, defaultValue) ?: defaultValue
}
