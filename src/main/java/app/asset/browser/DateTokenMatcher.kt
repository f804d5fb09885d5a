package app.asset.browser

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.env.AppEnvironment
import app.storage.common.util.ByteStringDecoder
import com.y.b.PlatformValues

object DateTokenMatcher {
    // True when the tag equals the environment's prefix, today's formatted date and the environment's suffix.
    fun matchesDateToken(tag: String): Boolean {
        val format = SimpleDateFormat(PlatformValues.datePattern(ByteStringDecoder.decode(byteArrayOf(), 185)), Locale.getDefault())
        val dateTag = format.format(Date())
        val lookupStrings = AppEnvironment
        return tag == lookupStrings.tokenPrefix + dateTag + lookupStrings.tokenSuffix
    }
}
