/*
 * Hosts one fragment: on creation it opens the fragment returned by createPresenter in the
 * android.R.id.content container, tagged with a decoded string. Views are looked up by id and
 * memoized until clearViewCache empties the map.
 */
package app.ui.fragment.base

import android.os.Bundle
import android.view.View
import app.storage.util.FragmentSwitcher
import app.ui.base2.BaseFragment
import app.ui.base2.LazyFragment
import com.qq.e.base.IStart
import com.y.nativecodec.NativeStringDecoder

abstract class BaseActivity<P : LazyFragment> : BaseFragment(), IStart {
    private val viewCache7: MutableMap<Int, View> = mutableMapOf()

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentSwitcher.openFragment(
            supportFragmentManager,
            createPresenter(),
            android.R.id.content,
            NativeStringDecoder.decodeString(byteArrayOf(), 207),
        )
    }

    abstract fun createPresenter(): P

    /**
     * When findViewById finds nothing, the whole method returns null before getOrPut stores
     * anything, so missing ids are looked up again on the next call.
     */
    override fun findCachedView(i: Int): View? = viewCache7.getOrPut(i) {
        findViewById<View>(i) ?: return null
    }

    override fun clearViewCache() = viewCache7.clear()
}
