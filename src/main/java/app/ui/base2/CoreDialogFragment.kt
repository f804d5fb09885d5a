/*
 * Base for dialog fragments that keeps one content view even when the fragment's view is created
 * again. The first onCreateView builds the view through createContentView and stores it. Later
 * calls detach the stored view from its old parent and reuse it. The class also gives
 * lifecycle-bound Rx transformers, the fragment's and host activity's coroutine scopes, and show
 * calls that do nothing while the fragment is already added.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.lifecycle.rx.LifecycleDisposable
import app.ui.view.detachFromParent
import kotlinx.coroutines.CoroutineScope

abstract class CoreDialogFragment : AppCompatDialogFragment() {

    /**
     * Built on the first getProvider call, so a fragment that never asks for a transformer never
     * creates the LifecycleDisposable.
     */
    private val lazyProvider: LifecycleDisposable by lazy {
        LifecycleDisposable(this)
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    /** Get provider for [LifecycleDisposable]. */
    open fun <T : Any> getProvider(): LifecycleDisposable.UntilTransformer<T> {
        return lazyProvider.createTransformer()
    }

    private var view: View? = null

    private var cancellable: Boolean = false

    fun setCancellable(value: Boolean) {
        cancellable = value
    }

    fun isCancellable(): Boolean {
        return cancellable
    }

    fun setView(view: View?) {
        this.view = view
    }

    fun getRootView(): View? {
        return view
    }

    /** Run [runnable] with the activity if it is a [T]. */
    inline fun <reified T : Any> withActivity(crossinline runnable: T.() -> Unit) {
        activity?.let { it as? T }?.runnable()
    }

    /** Get [CoroutineScope] from attached [Activity]. */
    fun getActivityScope(): CoroutineScope? {
        return (activity as? BaseActivity)?.getScope()
    }

    /** Get [CoroutineScope] from this fragment. */
    fun getFragmentScope(): CoroutineScope {
        return lifecycleScope
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view kept from an earlier call, or set through setView, must leave its old parent
        // first, because a view can have only one parent.
        return view?.also {
            it.detachFromParent()
        } ?: createContentView(inflater, container, savedInstanceState).also {
            view = it
        }
    }

    open val label: String
        get() {
            return ""
        }

    override fun show(manager: FragmentManager, tag: String?) {
        // Only show when not already added
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    /**
     * When the fragment is already added, nothing is committed and 0 is returned in place of a
     * back-stack id.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (!isAdded) {
            return super.show(transaction, tag)
        }
        return 0
    }
}
