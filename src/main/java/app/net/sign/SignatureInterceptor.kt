/*
 * Rewrites outgoing OkHttp requests before they are sent. The URL's path segments are joined and
 * looked up in the HostWhitelist list, and the HTTP method is examined only when that lookup
 * matches. For one method, the scheme-plus-host key chooses one of three outcomes: fold all query
 * parameters and a set of device and session defaults into one signed parameter, append a single
 * default parameter, or leave the request alone. Every path through intercept ends in
 * chain.proceed with either the original request or a rebuilt one.
 */
package app.net.sign

import app.common.text.codec.strings.StringDecoder
import app.binding.generated.AppEntry
import app.config.constants.AppConstants
import app.config.constants.HostWhitelist
import app.logging.Logger2
import app.network.BatteryFragment as RequestSigner
import com.y.nativecodec.NativeStringDecoder
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SignatureInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var req = chain.request()
        // Requests whose joined path is not in the list skip the method checks and the logging
        // entirely.
        if (isWhitelistedPath(req)) {
            Logger2.logEmergency(StringDecoder.decodeString(byteArrayOf(), 80) + req.url.toUrl())
            if (req.method == NativeStringDecoder.decodeString(byteArrayOf(), 143)) {
                req = rewriteRequest(req)
            } else if (req.method == StringDecoder.decodeString(byteArrayOf(), 13)) {
                req = passThrough(req)
            }
        }
        return chain.proceed(req)
    }

    private fun passThrough(req: Request): Request {
        return req
    }

    private fun rewriteRequest(request: Request): Request {
        val scheme: String = request.url.scheme
        val host: String = request.url.host
        // Only scheme and host form the key, so port and path are ignored and two ports on one
        // host take the same branch.
        val s = scheme + NativeStringDecoder.decodeString(byteArrayOf(), 246) + host
        // The first two branches share rebuildQuery, and an unmatched key returns the request
        // untouched.
        if (s == AppConstants.getToken()) {
            return rebuildQuery(request)
        } else if (s == NativeStringDecoder.decodeString(byteArrayOf(), 215)) {
            return rebuildQuery(request)
        } else if (s == NativeStringDecoder.decodeString(byteArrayOf(), 203)) {
            return addDefaultParam(request)
        }
        return request
    }

    private fun addDefaultParam(request: Request): Request {
        val newBuilder: HttpUrl.Builder = request.url.newBuilder()
        // addQueryParameter appends rather than replaces, so an existing parameter of the same
        // name stays and a duplicate is added.
        newBuilder.addQueryParameter(StringDecoder.decodeString(byteArrayOf(), 177),
            NativeStringDecoder.decodeString(byteArrayOf(), 45)
        )
        val newRequest: Request = request.newBuilder().url(newBuilder.build()).build()
        return newRequest
    }

    // Moves the existing query parameters, together with the default ones, into a single signed parameter.
    private fun rebuildQuery(request: Request): Request {
        val nvPairs: MutableList<Pair<String, String?>> = buildDefaultParams()
        val paramNames: Set<String> = request.url.queryParameterNames
        val builder: HttpUrl.Builder = request.url.newBuilder()
        val paramIterator: Iterator<String> = paramNames.iterator()

        while (paramIterator.hasNext()) {
            val name = paramIterator.next()
            // Only the first value of a repeated name is kept, so for ?a=1&a=2 the pair is (a, 1).
            val value = request.url.queryParameterValues(name)[0]

            // A name without a value, such as b in ?b, yields null. It is left out of signing but
            // is still removed below.
            if (value != null) {
                nvPairs.add(Pair(name, value))
            }

            // Removal acts on the builder, not on the paramNames set being iterated, so the loop
            // is not disturbed. Afterwards the signed parameter is the only one left in the query.
            builder.removeAllQueryParameters(name)
        }

        // Defaults come first, then the request's parameters. orEmpty turns null default values
        // into empty strings, so the list passed on holds only non-null pairs.
        val querySign: String = RequestSigner.encodeSignedQuery(nvPairs.mapTo(mutableListOf()) { it.first to it.second.orEmpty() })
        builder.addQueryParameter(NativeStringDecoder.decodeString(byteArrayOf(), 202), querySign)
        Logger2.logEmergency(StringDecoder.decodeString(byteArrayOf(), 213) + builder.build().toUrl())
        val newRequest: Request = request.newBuilder().url(builder.build()).build()
        return newRequest
    }

    /**
     * Builds a fresh list of eight pairs on each call. The last value is the current time in
     * milliseconds, so two signings of the same request differ, and values read from AppEntry may
     * be null here.
     */
    fun buildDefaultParams(): MutableList<Pair<String, String?>> {
        return mutableListOf<Pair<String, String?>>(
            Pair(StringDecoder.decodeString(byteArrayOf(), 245), AppEntry.instance.appId),
            Pair(NativeStringDecoder.decodeString(byteArrayOf(), 46), AppEntry.instance.partner),
            Pair(NativeStringDecoder.decodeString(byteArrayOf(), 106), AppEntry.instance.channel),
            Pair(StringDecoder.decodeString(byteArrayOf(), 123), StringDecoder.decodeString(byteArrayOf(), 250)),
            Pair(NativeStringDecoder.decodeString(byteArrayOf(), 10), AppEntry.instance.deviceId),
            Pair(NativeStringDecoder.decodeString(byteArrayOf(), 5), AppEntry.instance.oaid),
            Pair(NativeStringDecoder.decodeString(byteArrayOf(), 13), AppEntry.instance.sessionId),
            Pair(NativeStringDecoder.decodeString(byteArrayOf(), 112), System.currentTimeMillis().toString())
        )
    }

    // Joins the path segments and checks the result against the whitelist.
    private fun isWhitelistedPath(request: Request): Boolean {
        val pathSegments: List<String> = request.url.pathSegments
        val builder = java.lang.StringBuilder()

        for (indexedValue: IndexedValue<String> in pathSegments.withIndex()) {
            // The last segment is appended without a trailing separator, so segments v1 and user
            // become v1, then the separator, then user.
            if (indexedValue.index + 1 == pathSegments.size) {
                builder.append(indexedValue.value)
                break
            }
            builder.append(indexedValue.value)
            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 24))
        }
        val path: String = builder.toString()
        if (!matchesWhitelist(path)) {
            return false
        }
        return true
    }

    private fun matchesWhitelist(path: String): Boolean {
        // Comparison is exact string equality against each stored entry, and the first match logs
        // and returns true.
        for (host: String in HostWhitelist.getHosts()) {
            if (host == path) {
                Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 98) + path)
                return true
            }
        }
        Logger2.logEmergency(StringDecoder.decodeString(byteArrayOf(), 178) + path)
        return false
    }

    private fun isInternalHost(request: Request): Boolean {
        // Only a prefix check on the host; scheme, port and path play no part.
        if (request.url.host.startsWith(StringDecoder.decodeString(byteArrayOf(), 193))
        ) {
            return true
        }
        return false
    }
}
