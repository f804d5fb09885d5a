package app.battery.boost.ui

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
 * runs the page through: [onLoadStart] (opening), [onStartLoad] (the work, until its callback fires),
 * [onReportEvents] (closing), and hands the result to [onVisibilityChanged].
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB

    /** The page view model, created on first use. */
    val viewModel: VM by lazy { createViewModel() }

    abstract fun layoutId(): Int

    abstract fun createViewModel(): VM

    open fun setupViews() {}

    open fun onObserveData() {}

    open fun onReleaseResources() {}

    abstract fun onLoadStart(accept: SingleConsumer<Boolean>)

    abstract fun onStartLoad(accept: SingleConsumer<Boolean>)

    abstract fun onReportEvents(accept: SingleConsumer<Boolean>)

    abstract fun onVisibilityChanged(z: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onObserveData()
        onLoadStart { opened ->
            if (!opened) onVisibilityChanged(false)
            else onStartLoad { done ->
                if (!done) onVisibilityChanged(false)
                else onReportEvents { closed -> onVisibilityChanged(closed) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onReleaseResources()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
