/*
 * Builds signed, Base64url-encoded query strings for network requests from the app config.
 * getCommonParams or getBaseParams supply a fresh list of key/value pairs. buildSignedQuery and
 * encodeSignedQuery then sort that list in place, join it, append a separator and config.appKey,
 * and take the lowercase MD5 hex of the result. They append the hash as a new pair, join again and
 * Base64url-encode. computeSign returns only the hash. Every signing method mutates the caller's
 * list, so a list reused across calls keeps its sort order and any added pairs.
 */
package app.network

import app.binding.generated.AppEntry
import app.session.holder.*
import app.common.text.codec.strings.StringDecoder
import app.common.text.toBuilder
import com.y.nativecodec.NativeStringDecoder
import okio.ByteString.Companion.encodeUtf8

object BatteryFragment {
    // Orders by key; null entries go last
    private val keyComparator = Comparator<Pair<String, String>?> { first, second ->
        when {
            first == null && second == null -> 0
            first == null -> 1
            second == null -> -1
            else -> first.first.compareTo(second.first)
        }
    }

    /**
     * Pairs with an empty key or value are dropped from both the signed text and the sent query.
     * For example, [("a","1"),("b",""),("c","3")] joins to a=1, then the separator, then c=3.
     * Values are not URL-encoded.
     */
    private fun buildQuery(params: List<Pair<String, String>>): String {
        return params
            .asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(NativeStringDecoder.decodeString(byteArrayOf(), 249)) { "${it.first}=${it.second}" }
    }

    /**
     * One entry carries the current time in milliseconds, so two lists built at different moments
     * produce different signatures.
     */
    fun getCommonParams(): MutableList<Pair<String, String>> {
        val config = AppEntry.instance.config
        return arrayListOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 122) to config.storageKey,
            NativeStringDecoder.decodeString(byteArrayOf(), 88) to config.deviceType,
            StringDecoder.decode(byteArrayOf(), 161) to config.appId,
            StringDecoder.decode(byteArrayOf(), 249) to config.packageName,
            StringDecoder.decode(byteArrayOf(), 185) to StringDecoder.decode(byteArrayOf(), 191),
            StringDecoder.decode(byteArrayOf(), 181) to System.currentTimeMillis().toString(),
            StringDecoder.decode(byteArrayOf(), 215) to config.channel,
            NativeStringDecoder.decodeString(byteArrayOf(), 239) to config.deviceId,
            StringDecoder.decode(byteArrayOf(), 10) to config.oaid,
            StringDecoder.decode(byteArrayOf(), 250) to config.sessionToken,
            NativeStringDecoder.decodeString(byteArrayOf(), 246) to config.userId
        )
    }

    fun buildSignedQuery(enabled: Boolean, params: MutableList<Pair<String, String>>): String {
        // The list is sorted before hashing, so any later pairs are added after the sort.
        params.sortWith(keyComparator)
        val config = AppEntry.instance.config
        val signPayload = buildQuery(params).toBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 174))
            .append(config.appKey)
            .toString()
        val sign = signPayload.encodeUtf8().md5().hex()
        // The sign pair is added after hashing, so it is not part of its own input.
        params.add(StringDecoder.decode(byteArrayOf(), 46) to sign)
        // Added after the hash, so this flag is sent but not covered by the signature.
        params.add(
            NativeStringDecoder.decodeString(byteArrayOf(), 187) to
                if (enabled) NativeStringDecoder.decodeString(byteArrayOf(), 9) else NativeStringDecoder.decodeString(byteArrayOf(), 62)
        )
        // The second join filters again, so an empty config.appKey still yields a non-empty hash,
        // but an empty flag value would be dropped.
        return buildQuery(params).encodeUtf8().base64Url()
    }

    /**
     * Uses the same recipe as the signing methods but leaves the sign out of the list. It still
     * reorders the caller's list.
     */
    fun computeSign(params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val config = AppEntry.instance.config
        val signPayload = buildQuery(params).toBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 177))
            .append(config.appKey)
            .toString()
        return signPayload.encodeUtf8().md5().hex()
    }
    fun getBaseParams(): MutableList<Pair<String, String>> {
        val config = AppEntry.instance.config
        return arrayListOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 160) to config.appId,
            StringDecoder.decode(byteArrayOf(), 48) to config.packageName,
            NativeStringDecoder.decodeString(byteArrayOf(), 82) to StringDecoder.decode(byteArrayOf(), 7),
            StringDecoder.decode(byteArrayOf(), 46) to config.channel
        )
    }
    /**
     * Works like buildSignedQuery without the enabled flag pair.
     */
    fun encodeSignedQuery(params: MutableList<Pair<String, String>>): String {
        params.sortWith(keyComparator)
        val config = AppEntry.instance.config
        val payload = buildQuery(params).toBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 73))
            .append(config.appKey)
            .toString()
        val sign = payload.encodeUtf8().md5().hex()
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 225) to sign)
        return buildQuery(params).encodeUtf8().base64Url()
    }
}
