/*
 * Registers one rule in the shared rule registry during debug initialization, using a key and
 * value produced by two string decoders. Every other startup callback is empty, and the reported
 * priority is zero.
 */
package com.ro.startup

import android.app.Application
import android.content.Context
import app.common.text.codec.strings.StringDecoder
import app.clean.sdk.init.AppInitializer
import app.text.rules.RuleRegistry
import com.y.nativecodec.NativeStringDecoder

class StartupInitializer : AppInitializer {
    override fun onAttachApp(application: Application) {
    }

    override fun onCreateApp(application: Application) {
    }

    override fun initWithDebug(application: Application, debug: Boolean) {
        // When the debug flag is false this returns at once, so the registry gets no rule in that
        // case.
        if (!debug) return
        RuleRegistry.getInstance().addRule(
            NativeStringDecoder.decodeString(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 184)
        )
    }

    override fun initWithPriority(application: Application, priority: Int) {
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun initWithContext(
        application: Application,
        context: Context,
        debug: Boolean,
    ) {
    }
}
