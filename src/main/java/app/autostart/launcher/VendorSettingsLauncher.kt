/*
 * Opens autostart-related system screens by launching explicit vendor components, with a chain of
 * fallbacks when a launch throws. Each override builds an Intent from a decoded package and class
 * name, calls startActivity, and returns true unless an exception is caught. On failure it hands
 * off to a second vendor component or to the matching BaseSettingsLauncher method, whose last
 * resort is the guide dialog and false. openComponent and unsupported try two vendor components
 * before the base class, while the others try one. openGalleryStorage picks its component using
 * the sdkInt property, which logs on every read.
 */
package app.autostart.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.logging.Logger2
import app.settings.launcher.BaseSettingsLauncher
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

// Tries vendor-specific screens first and falls back to the generic launcher.
class VendorSettingsLauncher : BaseSettingsLauncher() {

    /**
     * Second attempt for openComponent, reached only after the first vendor component threw; if
     * this one throws too, the base component is tried, and after that the dialog.
     */
    private fun openComponentFallback(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    222
                ),
                StringDecoder.decodeString(byteArrayOf(), 230)
            )
            // 0x20000000 is FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused
            // rather than stacked.
            intent.addFlags(536870912)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            // Calls the base openComponent directly; calling the override would loop back into
            // this fallback.
            z = super.openComponent(context)
        }
        return z
    }

    /**
     * Second attempt for unsupported; its catch ends in the base unsupported, which always shows
     * the dialog and returns false.
     */
    private fun openLegacyFallback(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    221
                ),
                NativeStringDecoder.decodeString(byteArrayOf(), 95)
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            // super is required here: calling unsupported would restart the chain at the first
            // vendor component and recurse on each failure.
            z = super.unsupported(context)
        }
        return z
    }

    /**
     * Replaces the dialog-only base behaviour with two vendor screens to try first; true means
     * only that startActivity did not throw.
     */
    override fun unsupported(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    251
                ),
                StringDecoder.decodeString(byteArrayOf(), 80)
            )
            intent.addFlags(536870912)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            z = openLegacyFallback(context)
        }
        return z
    }

    override fun openSettings(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    186
                ),
                StringDecoder.decodeString(byteArrayOf(), 225)
            )
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            // The base openSettings chooses its own action by SDK level.
            z = super.openSettings(context)
        }
        return z
    }

    override fun openSettingsAction(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    137
                ),
                NativeStringDecoder.decodeString(byteArrayOf(), 100)
            )
            intent.addFlags(536870912)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            z = super.openSettingsAction(context)
        }
        return z
    }

    override fun openGalleryStorage(context: Context): Boolean {
        var z = true
        try {
            // Example: on SDK 29 or later the first component is used with single-top plus
            // 0x80000; on SDK 28 the second is used with new-task. A reported 0 also takes the
            // second branch.
            if (sdkInt >= 29) {
                val intent = Intent()
                intent.component = ComponentName(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        169
                    ),
                    StringDecoder.decodeString(byteArrayOf(), 47)
                )
                intent.addFlags(536870912)
                // 0x80000 is FLAG_ACTIVITY_NEW_DOCUMENT, the same bit as
                // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET.
                intent.addFlags(524288)
                context.startActivity(intent)
            } else {
                val intent = Intent()
                intent.component = ComponentName(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        90
                    ),
                    StringDecoder.decodeString(byteArrayOf(), 172)
                )
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // A failure in either branch falls through to the base MediaStore images view.
            z = super.openGalleryStorage(context)
        }
        return z
    }

    override fun openComponent(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    97
                ),
                NativeStringDecoder.decodeString(byteArrayOf(), 19)
            )
            intent.addFlags(536870912)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            // The class's own fallback runs first, so the base component is the third attempt.
            z = openComponentFallback(context)
        }
        return z
    }

    /**
     * SDK level used only by openGalleryStorage; it is recomputed and logged on every read.
     */
    val sdkInt: Int
        get() {
            // Stays 0 when the read throws NumberFormatException; 0 is below 29, so
            // openGalleryStorage then takes its older-SDK branch.
            var i = 0
            try {
                i = Build.VERSION.SDK_INT
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Logs a warning whose message is a decoded prefix followed by the level, each time
            // the getter runs.
            Logger2.logWarning(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    102
                ),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    221
                ) + i
            )
            return i
        }

    override fun openSettingsScreen(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    79
                ),
                StringDecoder.decodeString(byteArrayOf(), 190)
            )
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            // The base version falls back to an action-based intent rather than an explicit
            // component.
            z = super.openSettingsScreen(context)
        }
        return z
    }
}
