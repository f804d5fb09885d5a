/*
 * Provides the generic, vendor-independent way to open each settings screen declared by
 * SettingsLauncher, and serves as the last stop for subclasses' fallback chains. Every method
 * except unsupported builds one Intent, from a decoded action or an explicit component, and
 * launches it. On any Exception it prints the trace, shows the guide dialog via DialogHelper and
 * returns false; otherwise it returns true. No state is kept, so the methods can be called in any
 * order.
 */
package app.settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.ui.dialog.DialogHelper
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

/**
 * Declared open so vendor-specific subclasses can override each screen and call back here via
 * super when their own launch throws.
 */
open class BaseSettingsLauncher : app.settings.launcher.SettingsLauncher {

    // No screen to open here: the user only gets the guide dialog.
    override fun unsupported(context: Context): Boolean {
        DialogHelper.show(context)
        // Returns false unconditionally, matching the result the other methods give after they
        // show the same dialog.
        return false

    }

    override fun openSettings(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()

            // Above 28 means SDK 29 or later; for example, SDK 28 uses the second decoded action.
            // The test reads Build directly, not a subclass's sdkInt.
            if (Build.VERSION.SDK_INT > 28) {
                intent.action =
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        220
                    )
            } else {
                intent.action =
                    StringDecoder.decodeString(byteArrayOf(), 53)
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity Context.
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The guide dialog stands in for the screen that could not open; the caller sees only
            // false.
            DialogHelper.show(context)

            z = false
        }
        return z
    }

    override fun openSettingsAction(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    61
                )
            )
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.show(context)

            z = false
        }
        return z
    }

    override fun openGalleryStorage(context: Context): Boolean {
        var z = true
        try {
            // The decoded action is paired with the MediaStore external images URI as its data.
            val intent = Intent(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    176
                ), MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // Single-top plus 0x80000, the same flags the vendor override uses on SDK 29 and
            // later.
            intent.addFlags(536870912)
            intent.addFlags(524288)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.show(context)

            z = false
        }
        return z
    }

    /**
     * VendorSettingsLauncher does not override this, so for that subclass this is the only
     * attempt.
     */
    override fun openIntentAction(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    186
                )
            )
            intent.addFlags(536870912)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.show(context)

            z = false
        }
        return z
    }

    /**
     * From VendorSettingsLauncher this is reached only after both of its components have failed.
     */
    override fun openComponent(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent()
            intent.component = ComponentName(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    33
                ), StringDecoder.decodeString(byteArrayOf(), 132)
            )
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.show(context)

            z = false
        }
        return z
    }

    /**
     * Action-based, so it opens whatever activity handles the decoded action.
     */
    override fun openSettingsScreen(context: Context): Boolean {
        var z = true
        try {
            val intent = Intent(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    180
                )
            )
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.show(context)

            z = false
        }
        return z
    }

}
