/*
 * Fills a sheet from the activity-scoped DetailViewModel's current item (title, subtitle, button
 * label and an optional track icon and uri), then anchors a Lottie overlay to the save button once
 * that button is laid out. Pressing save logs an analytics event built from the view model's event
 * parameters plus one extra entry, then reports success through the callback passed to create. If
 * the current item is not a ResultSource, the sheet reports failure at once. finishWithResult
 * clears the callback after its first use, so later calls do nothing, and onDestroyView removes
 * the overlay view.
 */
package app.player.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.generated.AnalyticsLogger
import app.feature.clean.ui.pages.flow.battery.task.ActivityViewModel as ResultSource
import app.binding.state.LottieOverlay
import app.clean.util.function.TripleConsumer
import app.consent.ui.DetailViewModel
import app.env.LookupStrings
import app.screenlock.SheetLayoutBinding
import app.ui.base2.BindingFragment
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor

class PlaybackSheetFragment : BindingFragment<SheetLayoutBinding>() {
    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decode(byteArrayOf(), 131)

        /**
         * Factory method for PlaybackSheetFragment.
         */
        fun create(callback: TripleConsumer<Fragment, Boolean, Boolean>): PlaybackSheetFragment {
            val fragment = PlaybackSheetFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }

    /**
     * Lazily initialized ViewModel, scoped to the hosting Activity (shared state).
     */
    private val viewModelLazy = lazy {
        // requireActivity throws when the fragment is detached, so viewModel must only be read
        // while it is attached.
        ViewModelProvider(requireActivity())[DetailViewModel::class.java]
    }

    /**
     * Lazily initialized controller for the Lottie overlay animation.
     */
    private val controllerLazy = lazy {
        LottieOverlay(R.raw.uke, true, this)
    }

    private var resultCallback: TripleConsumer<Fragment, Boolean, Boolean>? = null
    /**
     * Holds the view returned by showAt so onDestroyView can remove it; it stays null if the
     * overlay was never shown.
     */
    private var attachedView: View? = null

    private val viewModel get() = viewModelLazy.value
    private val controller get() = controllerLazy.value

    /**
     * Binds the Save button click listener.
     */
    private fun bindClickListener() {
        binding.saveButton.setOnClickListener { view ->
            // Logic for Save button click.
            val mutation = viewModel.eventParams.toMutableMap()
            mutation[StringDecoder.decode(byteArrayOf(), 93)] = StringDecryptor.decrypt(byteArrayOf(), 242)
            AnalyticsLogger.logEvent(LookupStrings.saveEvent(), mutation)
            finishWithResult(true)
        }
    }

    override fun onCallbackReceived() {
        super.onCallbackReceived()
        // populateViews runs before the listener is bound; when it reports failure early, the
        // listener is still attached.
        populateViews()
        bindClickListener()
    }

    private fun populateViews() {
        val currentItem = viewModel.currentItem

        // The smart cast to ResultSource is what gives access to trackInfo below.
        if (currentItem !is ResultSource) {
            finishWithResult(false)
            return
        }

        val saveBtn = binding.saveButton
        binding.titleView.text = viewModel.currentItem.page.title
        binding.subtitleView.text = viewModel.currentItem.page.subtitle
        binding.saveButton.text = viewModel.currentItem.page.buttonLabel

        val trackInfo = currentItem.trackInfo
        if (trackInfo != null) {
            binding.iconView.setImageDrawable(trackInfo.icon)
            binding.uriView.text = trackInfo.uri
        }

        // Show the animation once the save button has been laid out
        if (ViewCompat.isLaidOut(saveBtn) && !saveBtn.isLayoutRequested) {
            // When the fragment is not visible, the overlay is skipped and not retried.
            if (isVisible) {
                attachedView = controller.showAt(binding.rootLayout, binding.saveButton, size = 130.0f)
            }
        } else {
            saveBtn.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        attachedView = controller.showAt(binding.rootLayout, binding.saveButton, size = 130.0f)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // attachedView may be null here when showAt never ran.
        controller.removeFromParent(attachedView)
    }

    fun finishWithResult(success: Boolean) {
        val callback = resultCallback
        // The third argument is false on every call from this class.
        callback?.accept(this, success, false)
        resultCallback = null
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SheetLayoutBinding {
        return SheetLayoutBinding.inflate(inflater, container, false)
    }
}
