package app.main.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.clean.util.function.SingleConsumer

/**
 * Base of an animation page: binds [layoutId], gets the page view model from [createViewModel], then
 * plays the page through: [play] (opening), [observeEvents] (the work, until its callback fires),
 * [replay] (closing), and at the end hands the result to [notifyToggle].
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB

    /** The page view model, created on first use. */
    val animationController: VM by lazy { createViewModel() }

    abstract fun layoutId(): Int

    abstract fun createViewModel(): VM

    open fun setupToolbar() {}

    open fun initView() {}

    open fun initObservers() {}

    open fun initListeners() {}

    abstract fun play(onCallBack: SingleConsumer<Boolean>)

    abstract fun observeEvents(onCallback: SingleConsumer<Boolean>)

    abstract fun replay(onCallBack: SingleConsumer<Boolean>)

    abstract fun notifyToggle(value: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initView()
        initObservers()
        initListeners()
        play { opened ->
            if (!opened) notifyToggle(false)
            else observeEvents { done ->
                if (!done) notifyToggle(false)
                else replay { closed -> notifyToggle(closed) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
