/*
 * Base fragment that keeps its root view across view recreation and passes lifecycle events on to
 * subclass hooks. onCreateView either reuses rootView or builds it from a layout id or from
 * createView. isViewInflated records which path was taken, so onViewReady and
 * onPostActivityCreated run only after a fresh build. resultRef and callback are notified on pause
 * and resume.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache.queue.FragmentCallback
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Базовый класс фрагментов со стандартными инструментами ui.
 */
abstract class BaseFragment2 : Fragment() {
    var rootView: View? = null
    var isViewInflated = false
    var resultRef = AtomicReference<Any?>()
    val callback = CallbackHolder()

    open fun getScreenName(): String = ""

    abstract fun getLayoutId(): Int

    abstract fun onViewReady()

    open fun onViewStateChanged(viewCreated: Boolean) {}

    open fun createView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    open fun onPreActivityCreated(savedInstanceState: Bundle?) {}

    open fun onPostActivityCreated(savedInstanceState: Bundle?) {}

    open fun onCallbackReceived() {}

    fun getSafeScope(): CoroutineScope {
        // The view lifecycle scope exists only while a view does; without a view, the fragment's
        // own scope is used.
        return if (view != null) {
            viewLifecycleOwner.lifecycleScope
        } else {
            getFragmentScope()
        }
    }

    fun getFragmentScope(): CoroutineScope = lifecycleScope

    /** A view of this fragment by id; subclasses cache the views they find. */
    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPreActivityCreated(savedInstanceState)
        if (isViewInflated) {
            onPostActivityCreated(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one entry from the restored state before super.onCreate reads the bundle; the key
        // comes from the decoder.
        savedInstanceState?.remove(NativeStringDecoder.decode(byteArrayOf(), 108))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view kept from an earlier creation is detached and reused
        if (rootView != null) {
            // Cleared so that onViewCreated passes false to onViewStateChanged and skips
            // onViewReady for a reused view.
            isViewInflated = false
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
            return rootView
        }

        val id = getLayoutId()

        // A positive id inflates that layout; zero or less falls back to createView, which returns
        // null unless a subclass overrides it.
        if (id > 0) {
            rootView = inflater.inflate(id, container, false)
        } else {
            rootView = createView(inflater, container)
        }

        isViewInflated = true

        return rootView
    }

    override fun onPause() {
        super.onPause()
        val result = resultRef.get()
        // The stored value is used only when it is a ValueListener; any other value is left
        // untouched.
        if (result != null && result is ValueListener) {
            result.onValue(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val result = resultRef.get()
        if (result != null && result is ValueListener) {
            result.onFailure(this)
        }
        // Runs on every resume; the holder forwards its onCallback to onCallbackReceived.
        callback.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewStateChanged(isViewInflated)
        if (isViewInflated) {
            onViewReady()
        }
    }

    inner class CallbackHolder : FragmentCallback() {
        override fun onCallback() {
            onCallbackReceived()
        }
    }
}
