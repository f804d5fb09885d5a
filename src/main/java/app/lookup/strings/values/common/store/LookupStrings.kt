package app.lookup.strings.values.common.store

import com.y.b.HiddenToken

/** Event names of the analytics event handler, as tokens made from each name (com.y.b.HiddenToken). */
object LookupStrings {
    @JvmStatic
    fun initMessage(): String = HiddenToken.of("ls", "app.lookup.strings.values.common.store.LookupStrings.initMessage", 0)

    @JvmStatic
    fun requestMessage(): String = HiddenToken.of("ls", "app.lookup.strings.values.common.store.LookupStrings.requestMessage", 0)
}
