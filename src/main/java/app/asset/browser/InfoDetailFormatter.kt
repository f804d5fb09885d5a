/*
 * Turns an ad config item into display text: type, a colon and id, then decoded strings around the
 * detail; non-empty tags are joined unchanged and handed with ')' to TextDecoder.appendAndBuild.
 */
package app.asset.browser

import app.ads.config.AdConfig
import com.y.nativecodec.NativeStringDecoder
import app.storage.common.util.ByteStringDecoder
import app.core.text.codec.TextDecoder

object InfoDetailFormatter : Function1<AdConfig.Item, CharSequence> {
    override fun invoke(adItem: AdConfig.Item): CharSequence {
        // Without tags the text ends in a literal ']'.
        return if (adItem.tags.isNullOrEmpty()) {
            "${adItem.type}:${adItem.id}${NativeStringDecoder.decodeString(byteArrayOf(), 0)}${adItem.detail}]"
        } else {
            val builder = StringBuilder().append(adItem.type)
                .append(':')
                .append(adItem.id)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 250))
                .append(adItem.detail)
                .append(ByteStringDecoder.decode(byteArrayOf(), 209))
            // The !! holds since tags are non-empty here.
            TextDecoder.appendAndBuild(builder, adItem.tags!!.joinToString(NativeStringDecoder.decodeString(byteArrayOf(), 92), transform = StringIdentityC), ')')
        }
    }
}
