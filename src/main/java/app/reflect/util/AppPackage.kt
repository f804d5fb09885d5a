/*
 * Reports two facts about the running app's environment. One runs a shell command and matches its
 * lowercased output against two decoded strings. The other reflectively calls a package manager
 * method, named by a decoded string, with the app's own package name.
 */
package app.reflect.util

import app.common.text.codec.strings.StringDecoder
import app.core.net.auth.signature.ReflectionHelper
import app.core.net.auth.signature.ShellRunner
import app.ui.base2.AppContextHolder
import com.y.nativecodec.NativeStringDecoder

object AppPackage {
    fun isKnownVendor(): Boolean {
        val result = ShellRunner.runCommand(
            StringDecoder.decodeString(byteArrayOf(), 41)
        ).lowercase()
        // Only the command output is lowercased, so a decoded string containing uppercase letters
        // can never match.
        return result == StringDecoder.decodeString(byteArrayOf(), 72) || result == StringDecoder.decodeString(byteArrayOf(), 55)
    }

    fun getInstallerPackage(): String {
        var packageName = ""
        // Any exception is swallowed and leaves the empty string, and a non-String result also
        // yields empty.
        try {
            packageName = ReflectionHelper.on(AppContextHolder.getApplication().packageManager)
                .call(
                    name = NativeStringDecoder.decodeString(byteArrayOf(), 250),
                    args = *arrayOf(
                        AppContextHolder.getApplication().packageName
                    )
                )
                .getValue() as? String ?: ""
        } catch (e: Exception) { }
        return packageName
    }

}
