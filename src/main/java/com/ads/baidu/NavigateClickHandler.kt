/*
 * Singleton click listener that logs a start action and then navigates through ARouter.
 */
package com.ads.baidu

import android.view.View
import app.common.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.battery.common.ActionTracker

object NavigateClickHandler : (View) -> Unit {
    override fun invoke(v: View) = navigateOnClick(v)

    fun navigateOnClick(v: View) {
        ActionTracker.logStartAction()

        // The route path comes from StringDecoder.decodeString on each click.
        ARouter.getInstance()
            .build(StringDecoder.decodeString(byteArrayOf(), 148))
            .navigation()
    }
}
