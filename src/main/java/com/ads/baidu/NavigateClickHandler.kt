package com.ads.baidu

import android.view.View
import core.common.util.text.decode.StringDecoder
import core.nav.route.api.launcher.Router2
import app.battery.common.ActionTracker

object NavigateClickHandler : (View) -> Unit {
    override fun invoke(v: View) = navigateOnClick(v)

    fun navigateOnClick(v: View) {
        ActionTracker.instance.logStartAction()

        Router2.routeService()
            .build(StringDecoder.decodeString(byteArrayOf(), 148))
            .navigation()
    }
}
