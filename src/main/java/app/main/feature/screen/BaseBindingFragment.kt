package app.main.feature.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.clean.util.function.SingleConsumer

/**
 * Base of an animation page: binds [layoutId], gets the page view model from [createViewModel], then
 * plays the page through: [playDefaultAnimation] (opening), [playAnimation] (the work, until its
 * callback fires), [replayAnimation] (closing), and hands the result to [updateMeter].
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB

    /**
     * The page view model, created on first use. The pages read it under several names: these, and
     * [viewModel] (an extension, so that a page may keep a view model of its own under that name).
     */
    val animationController: VM by lazy { createViewModel() }

    val hostViewModel: VM
        get() = animationController

    val controller: VM
        get() = animationController

    val pageViewModel: VM
        get() = animationController

    /** The scope of the page's view, for work that touches it. */
    fun uiScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    fun sharedModel(): VM = animationController

    fun binding(): VB = binding

    private var bound = false

    abstract fun layoutId(): Int

    abstract fun createViewModel(): VM

    open fun configureToolbar() {}

    open fun onViewReady() {}

    open fun onReset() {}

    abstract fun playDefaultAnimation(consumer: SingleConsumer<Boolean>)

    abstract fun playAnimation(consumer: SingleConsumer<Boolean>)

    abstract fun replayAnimation(consumer: SingleConsumer<Boolean>)

    abstract fun updateMeter(flag: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        bound = true
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        onViewReady()
        playDefaultAnimation { opened ->
            if (!opened) updateMeter(false)
            else playAnimation { done ->
                if (!done) updateMeter(false)
                else replayAnimation { closed -> updateMeter(closed) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onReset()
        if (bound) {
            bound = false
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}

/** The page view model of a [BaseBindingFragment] that keeps no view model of its own under this name. */
val <VB : ViewDataBinding, VM : ViewModel> BaseBindingFragment<VB, VM>.viewModel: VM
    get() = animationController
