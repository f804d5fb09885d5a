/*
 * A keyed table whose configured keys come from a JSON string list in ConfigStore. The keys are
 * lowercased with the device locale. toString reports, for each inherited key, its ad code and one
 * of two decoded marks.
 */
package app.ads.config

import app.config.ConfigStore
import app.data.prefs.LookupStrings
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import lib.gson.provider.GsonProvider
import java.util.Locale

class DialogViewModel : BaseKeyedTable() {

    init {
        // The inherited loadConfig runs during construction, so the table is filled as soon as an
        // instance exists.
        initialize()
    }

    private fun initialize() {
        loadConfig()
    }

    override fun getConfiguredKeys(): List<String> {
        val jsonString: String? = ConfigStore.getString(LookupStrings.getLookupKey())
        // A null or empty stored value returns an empty list without any parsing.
        if (jsonString.isNullOrEmpty()) {
            return emptyList()
        }

        // If parsing returns null, orEmpty turns it into an empty list. Lowercasing uses the
        // default locale, so the result can differ between device languages.
        return GsonProvider.fromJsonList(jsonString, String::class.java)?.map { string ->
            string.lowercase(Locale.getDefault())
        }.orEmpty()
    }

    override fun toString(): String {
        // A key with no adCodes entry is printed as itself. The entries are joined with the
        // default comma-and-space separator.
        return keys.joinToString(transform = {  keyi ->
            val adCode = adCodes[keyi] ?: keyi
            adCode + ":" + if (getValue(keyi) == StringDecoder.decodeString(byteArrayOf(), 86)) NativeStringDecoder.decodeString(byteArrayOf(71), 223) else StringDecoder.decodeString(byteArrayOf(), 138)
        })
    }


}
