/*
 * Computes hex digests of an installed package's signing certificates through PackageManager and
 * MessageDigest, using one of three decoded strings as the digest algorithm name.
 * getSignatureHashes is the entry point. It fetches the signatures, digests each one with
 * toUpperHexDigest and stores the list in resultCache, which it checks by package name before
 * doing any work. The getFirstHash methods wrap it for each algorithm and return only the first
 * hash, or an empty string when none is available.
 */
package app.core.net.auth.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import java.security.MessageDigest
import java.util.Locale

/**
 * Computes and caches digests of package signing certificates.
 */
object SignatureHelper {

    private val hashKeyA: String = NativeStringDecoder.decodeString(byteArrayOf(), 9)

    private val hashKeyB: String = NativeStringDecoder.decodeString(
            byteArrayOf(), 89
    )

    private val hashKeyC: String = StringDecoder.decodeString(
        byteArrayOf(), 177
    )

    private val resultCache: MutableMap<String, ArrayList<String>> = HashMap()

    private fun toHexDigest(signature: Signature, algorithm: String): String {
        val data = signature.toByteArray()
        var result = NativeStringDecoder.decodeString(byteArrayOf(), 198)
        try {
            val md = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digested: ByteArray = md.digest(data)
                val stringBuilder = StringBuilder()
                for (i in digested.indices) {
                    // OR-ing 0x100 forces three hex digits, so substring(1, 3) yields a
                    // zero-padded pair: byte 0x0A becomes 0x10A, then "10a", then "0a"; byte -1
                    // masks to 0xff, giving "1ff" and then "ff".
                    val hex: String = Integer.toHexString(digested[i].toInt() and 0xff or 0x100)
                    stringBuilder.append(hex.substring(1, 3))
                }
                result = stringBuilder.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * get package signatures
     */
    private fun getPackageSignatures(context: Context, packageName: String): Array<Signature>? {
        try {
            // Uses GET_SIGNATURES; any failure, such as an unknown package, is printed and null is
            // returned to the caller.
            return context.packageManager.getPackageInfo(packageName,
                PackageManager.GET_SIGNATURES).signatures

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the same per-byte pairs as toHexDigest, but upper-cases each one and follows it with
     * a separator. If the digest fails, the decoded default string is returned.
     */
    private fun toUpperHexDigest(signature: Signature, algorithm: String): String {
        val data = signature.toByteArray()
        var result = NativeStringDecoder.decodeString(byteArrayOf(), 71)
        try {
            val md = MessageDigest.getInstance(algorithm)
            if (md != null) {
                val digested: ByteArray = md.digest(data)
                val stringBuilder = StringBuilder()
                for (i in digested.indices) {
                    val hex: String = Integer.toHexString(digested[i].toInt() and 0xff or 0x100)
                    stringBuilder.append(hex.substring(1, 3).uppercase(Locale.getDefault()))
                    stringBuilder.append(NativeStringDecoder.decodeString(byteArrayOf(), 175))
                }
                // drop the trailing separator
                stringBuilder.delete(stringBuilder.length - 1, stringBuilder.length)
                result = stringBuilder.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getHashKeyA(): String = hashKeyA

    fun getFirstHashA(context: Context, packageName: String) =
        getSignatureHashes(context, packageName, hashKeyA).let {
            // Only the first signature's hash is returned, so a package with several signatures
            // yields just one.
            if (it == null || it.size == 0) "" else it[0]
        }

    fun getHashKeyB(): String = hashKeyB

    fun getFirstHashB(context: Context, packageName: String) =
        getSignatureHashes(context, packageName, hashKeyB).let {
            if (it == null || it.size == 0) "" else it[0]
        }

    fun getHashKeyC(): String = hashKeyC

    fun getFirstHashC(context: Context, packageName: String) =
        getSignatureHashes(context, packageName, hashKeyC).let {
            if (it == null || it.size == 0) "" else it[0]
        }

    /**
     * get Signature Hashes
     */
    fun getSignatureHashes(
        context: Context?,
        packageName: String,
        hashKey: String?
    ): ArrayList<String>? {
        if (context == null || hashKey == null) {
            return null
        }
        // A cache hit on the package name skips both PackageManager and digesting.
        if (resultCache[packageName] != null) {
            return resultCache[packageName]
        }
        val result = ArrayList<String>()
        try {
            getPackageSignatures(context, packageName)?.let { signatures ->
                for (signature in signatures) {
                    var hash = NativeStringDecoder.decodeString(byteArrayOf(), 36)
                    // Each of the three keys is digested with itself as the algorithm. Any other
                    // hashKey leaves the decoded default in place, so the list still gets one
                    // entry per signature.
                    hash = when (hashKey) {
                        hashKeyA -> toUpperHexDigest(signature, hashKeyA)
                        hashKeyB -> toUpperHexDigest(signature, hashKeyB)
                        hashKeyC -> toUpperHexDigest(signature, hashKeyC)
                        else -> hash
                    }
                    result.add(hash)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        resultCache[hashKey] = result
        // An exception inside the loop ends it early, so the returned list may be partial or
        // empty, but it is never null at this point.
        return result
    }
}
