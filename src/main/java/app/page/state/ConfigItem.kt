/*
 * Holds one editable configuration entry. toRequest() turns it into a TabConfigKey, using an empty
 * list when paths is null and the string "null" when value is null.
 */
package app.page.state

import app.ads.config.AdConfig
import app.ads.config.TabConfigKey

data class ConfigItem(
    var type: AdConfig.AdItem,
    var name: String,
    var label: String,
    var value: Any? = null,
    var enabled: Boolean = false,
    var visible: Boolean = false
) {
    fun toRequest(): TabConfigKey {
        return TabConfigKey(
            name, type.adType, type.paths ?: emptyList(), value.toString()
        )
    }
}
