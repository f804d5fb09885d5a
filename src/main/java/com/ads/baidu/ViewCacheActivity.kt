/*
 * An activity whose view setup only switches its window to fullscreen immersive mode through
 * WindowStyler.
 */
package com.ads.baidu

import android.os.Bundle
import android.view.Window
import com.base.BaseActivity
import app.crash.WindowStyler

class ViewCacheActivity : BaseActivity() {
    override fun initView(bundle: Bundle?) {
        val window: Window = window
        WindowStyler.instance.setFullscreenImmersive(window)
    }
}
