package app.main.feature.ui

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
 * Base of an animation page: binds [getLayoutResId], gets the host view model from [createViewModel],
 * then plays the page through: [prepareAnimation] (opening), [startAnimation] (the work, until its
 * callback fires), [replayAnimation] (closing), and hands the result to [notifyConsumer].
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB

    /** The host's view model, created on first use. */
    val hostViewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutResId(): Int

    abstract fun createViewModel(): VM

    open fun initViews() {}

    open fun initData() {}

    open fun observeViewModel() {}

    open fun releaseResources() {}

    protected abstract fun prepareAnimation(consumer: SingleConsumer<Boolean>)

    abstract fun startAnimation(completionCallback: SingleConsumer<Boolean>)

    abstract fun replayAnimation(completionCallback: SingleConsumer<Boolean>)

    abstract fun notifyConsumer(isSuccess: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        observeViewModel()
        prepareAnimation { opened ->
            if (!opened) notifyConsumer(false)
            else startAnimation { done ->
                if (!done) notifyConsumer(false)
                else replayAnimation { closed -> notifyConsumer(closed) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
