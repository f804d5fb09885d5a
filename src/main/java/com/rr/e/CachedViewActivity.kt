/*
 * Runs a full-screen activity whose presenter is a DialogViewModel fetched through ARouter, and it
 * caches looked-up views by id. createPresenter throws a NullPointerException when navigation
 * returns null. findCachedView fills the map lazily and clearViewCache empties it.
 */
package com.rr.e

import android.os.Bundle
import android.view.View
import app.crash.WindowStyler
import app.ui.base2.DialogViewModel
import app.ui.fragment.base.BaseActivity
import com.y.nativecodec.StringDecryptor
import com.alibaba.android.arouter.launcher.ARouter
import app.common.text.codec.strings.StringDecoder

class CachedViewActivity : BaseActivity<DialogViewModel>() {

    override fun createPresenter(): DialogViewModel {
        return (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 39)).navigation()
            ?: throw NullPointerException(StringDecryptor.decodeString(byteArrayOf(), 138))) as DialogViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyler.makeFullscreen(window)
    }

    @JvmField
    var viewCache8: MutableMap<Int, View> = LinkedHashMap()

    override fun findCachedView(viewId: Int): View? {
        // Only views that were actually found are cached
        return viewCache8[viewId] ?: findViewById<View>(viewId)?.also { viewCache8[viewId] = it }
    }

    override fun clearViewCache() {
        viewCache8.clear()
    }


}
