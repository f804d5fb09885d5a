/*
 * Supplies the app's private SharedPreferences file, mode 0, named by a decoded string;
 * SharedPrefsStore uses it as its lazy initializer.
 */
package app.preferences2

import android.content.SharedPreferences
import app.storage.util.AppHolder
import com.y.nativecodec.StringDecryptor

internal object SharedPrefsSupplier : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppHolder.instance.application
            .getSharedPreferences(StringDecryptor.decodeString(byteArrayOf(), 103), 0)
    }
}
