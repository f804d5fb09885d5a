package app.config

import app.analytics.core.assets.AesCipher as Cipher

/** Decrypts the Base64 AES texts of the app's stored data with the shared key (the cipher is [Cipher]). */
object AesCipher {

    @JvmStatic
    fun decryptBase64(text: String): String =
        Cipher.decryptText(text, Cipher.SHARED_VALUE, Cipher.SHARED_VALUE)
}
