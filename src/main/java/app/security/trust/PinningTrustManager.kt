package app.security.trust

import app.cache.config.TlsStateHolder
import app.net.hostcheck.FeatureFlags.INSTANCE as AdError2
import app.crash.AppLog2
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class PinningTrustManager(
    private val delegate: X509TrustManager
) : X509TrustManager {

    // Issuer organization fragments matched against each certificate of a chain.
    private val ignoredIssuers: Array<String> = emptyArray()

    override fun checkClientTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?
    ) {
        delegate.checkClientTrusted(chain, authType)
        reportIssuers(chain, NativeStringDecoder.decodeString(byteArrayOf(), 0x0048))
    }

    override fun checkServerTrusted(
        chain: Array<out X509Certificate>?,
        authType: String?
    ) {
        delegate.checkServerTrusted(chain, authType)
        reportIssuers(chain, StringDecoder.decode(byteArrayOf(), 0x00E0))
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return delegate.acceptedIssuers
    }

    fun reportIssuers(
        chain: Array<out X509Certificate>?,
        phase: String
    ) {
        if (chain == null) return

        val issuerDebugNames: List<String> = chain.map { cert ->
            extractOrganization(cert.issuerX500Principal.name)
        }

        if (AdError2.isEnabled()) {
            AppLog2.log(
                TextBuilder.decodeInto(byteArrayOf(), 0x00C9, StringBuilder(), phase),
                issuerDebugNames.joinToString(
                    prefix = StringDecoder.decode(byteArrayOf(), 0x0084),
                    postfix = StringDecoder.decode(byteArrayOf(), 0x00F7)
                ) { it }
            )
        }

        val ignoredCount = issuerDebugNames.count { name ->
            ignoredIssuers.any { ignored ->
                name.contains(ignored)
            }
        }

        val isSuspicious = ignoredCount > issuerDebugNames.size / 2

        if (!isSuspicious) {
            val formatted = chain.joinToString(
                prefix = StringDecoder.decode(byteArrayOf(), 0x0034),
                postfix = NativeStringDecoder.decodeString(byteArrayOf(), 0x0055)
            ) { cert ->
                "\"${cert.issuerX500Principal.name}\""
            }

            if (phase == StringDecoder.decode(byteArrayOf(), 0x001E)) {
                TlsStateHolder.setCachedText(formatted)
                TlsStateHolder.updateUsageCount(true)
            }

        } else {
            if (phase == StringDecoder.decode(byteArrayOf(), 0x0055)) {
                TlsStateHolder.updateUsageCount(false)
            }
        }
    }

    private fun extractOrganization(issuer: String): String {
        val value = buildString {
            var shouldAppend = false
            var isEscaped = false
            var index = 0

            while (index < issuer.length) {
                val char = issuer[index]

                when {
                    isEscaped -> {
                        append(char)
                        isEscaped = false
                    }

                    char == 'O' && !shouldAppend -> {
                        if (index + 1 < issuer.length && issuer[index + 1] == '=') {
                            shouldAppend = true
                            index++
                        }
                    }

                    char == ',' && shouldAppend -> {
                        break
                    }

                    char == '\\' -> {
                        isEscaped = true
                    }

                    shouldAppend -> {
                        append(char)
                    }
                }

                index++
            }
        }
        return value
    }

}
