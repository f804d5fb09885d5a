/*
 * Fragment base that builds its view from a data binding and ties the binding to the fragment's
 * lifecycle. Returning 0 from getLayoutId sends view creation to createView, which inflates the
 * binding. The lifecycle owner is set one frame after onActivityCreated, and the binding is
 * unbound in onDestroyView.
 */
package app.ui.base2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : LazyFragment() {

    lateinit var binding: T

    override fun getLayoutId(): Int = 0

    /**
     * Inflate binding from layout.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    /**
     * Called on the next frame after onActivityCreated, once the binding has its lifecycle owner.
     */
    open fun onBindingReady() {}

    override fun onViewReady() {
        // Do nothing; binding preparation handled in createView.
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            unbind()
            lifecycleOwner = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Flushes pending binding updates on each resume instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun scheduleBind() {
        // Deferred to the next frame, so onBindingReady runs only after onActivityCreated has
        // returned.
        Choreographer.getInstance().postFrameCallback {
            binding.lifecycleOwner = this@BindingFragment
            onBindingReady()
        }
    }

    /**
     * Predicate for binding availability.
     */
    fun hasBinding(): Boolean = ::binding.isInitialized
}
