/*
 * Extends BaseActivity with a lazily created LifecycleDisposable that supplies RxJava
 * transformers, and with a view cache keyed by id.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.lifecycle.rx.LifecycleDisposable

abstract class BaseFragment : BaseActivity() {
    @JvmField
    var viewCache2: MutableMap<Int, View> = LinkedHashMap()
    /**
     * 页面生命周期感知工具（RxJava）
     */
    private val presenter: LifecycleDisposable by lazy {
        LifecycleDisposable(this)
    }

    /**
     * 获取 RxJava 生命周期转换器
     */
    open fun <T : Any> lifecycleTransformer(): LifecycleDisposable.UntilTransformer<T> {
        return presenter.createTransformer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super, so it receives the bundle already filled by the superclass.
        ExposeXApp.removeSaveInstance(outState)
    }

    override fun findCachedView(id: Int): View? {
        // Only non-null lookups are cached, so a missing id is searched again on every call.
        // clearViewCache must run when views are replaced, or old views keep being returned.
        return viewCache2[id]
                ?: findViewById<View>(id)
                        ?.also { viewCache2[id] = it }
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }
}
