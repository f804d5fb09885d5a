/*
 * Places fragments into a container or takes them out through FragmentManager transactions, and
 * logs through TaggedLogger before each one. openFragment hands off to showFragment with
 * animations turned off, while removeFragment runs its own transaction. Every transaction commits
 * with commitAllowingStateLoss, so calls made after the host has saved its state do not throw, but
 * the change may be lost when that state is restored.
 */
package app.storage.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.log.TaggedLogger
import app.storage.util.ValueHolder
import com.y.nativecodec.NativeStringDecoder

object AdParam {
    @JvmField
    val PUBLIC_TEXT: String = NativeStringDecoder.decodeString(byteArrayOf(), 150)

    fun showFragment(
        fm: FragmentManager,
        f: Fragment,
        container: Int,
        tag: String = "",
        inAnim: Int = 0,
        outAnim: Int = 0
    ) {
        TaggedLogger.log(
            ValueHolder,
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                165
            ),
            TextBuilder.appendAndBuild(
                byteArrayOf(),
                168,
                StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 88)).append(f),
                container
            )
        )
        val ft = fm.beginTransaction()
        // Animations only apply to operations added after this call.
        if (inAnim != 0 && outAnim != 0) {
            ft.setCustomAnimations(inAnim, outAnim)
        }
        // A fragment that is already added is only shown, so it keeps its state and the container
        // is left alone; otherwise replace removes whatever is in the container before adding f.
        if (f.isAdded) {
            ft.show(f)
        } else {
            // With an empty tag no tag is registered, so findFragmentByTag cannot find f later.
            if (tag.isEmpty()) {
                ft.replace(container, f)
            } else {
                ft.replace(container, f, tag)
            }
        }
        ft.commitAllowingStateLoss()
    }

    fun openFragment(
        fm: FragmentManager,
        f: Fragment,
        container: Int,
        tag: String = ""
    ) {
        TaggedLogger.log(
            ValueHolder,
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                194
            ),
            TextBuilder.appendAndBuild(
                byteArrayOf(),
                61,
                StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 29)).append(f),
                container
            )
        )
        // Passing zero for both animation ids makes showFragment skip setCustomAnimations.
        showFragment(fm, f, container, tag, 0, 0)
    }

    fun removeFragment(fm: FragmentManager, f: Fragment) {
        TaggedLogger.log(
            ValueHolder,
            StringDecoder.decodeString(
                byteArrayOf(),
                141
            ),
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                255
            ) + f
        )
        val ft: FragmentTransaction = fm.beginTransaction()
        // When f is not added, the begun transaction is never committed, so the call does nothing
        // beyond logging.
        if (f.isAdded) {
            ft.remove(f)
            ft.commitAllowingStateLoss()
        }
    }
}
