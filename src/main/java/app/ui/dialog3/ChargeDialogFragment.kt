/*
 * A dialog fragment that cannot be cancelled shows content bound to an activity-scoped
 * BatteryTipViewModel and reports which of its two buttons ended it. The start button plays the
 * Lottie animation and, half a second later, logs an event, stores the current time in PrefsStore
 * and TimeTracker, sets result -1 and dismisses. The close button logs an event, sets result -2
 * and dismisses. Views looked up by id are cached until the view hierarchy is destroyed.
 */
package app.ui.dialog3

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.ui.base2.DisplayConfig
import app.binding.generated.AnalyticsLogger
import app.binding.generated.TimeTracker
import app.core.common.task.consumer.Consumer2
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.prefs3.PrefsStore
import app.ui.main.databinding.ItemBinding
import com.y.nativecodec.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ChargeDialogFragment : BaseBindingFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ChargeDialogFragment {
            return ChargeDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var binding: ItemBinding

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The view model is scoped to the activity, so fragments of the same activity share one
     * instance. It is lazy, so its first access in onActivityCreated needs the fragment to be
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BatteryTipViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ItemBinding.inflate(inflater, container, false)
        binding.startButton.setOnClickListener {
            // Play the animation, then finish once it has had time to run.
            uiScope().launch(Dispatchers.Main) {
                binding.lottieView.playAnimation()
                // This is a fixed 500 ms wait and is not tied to the animation's real length.
                delay(500)
                onLottieAnimationEnd()
            }
        }
        binding.closeButton.setOnClickListener {
            AnalyticsLogger.logEvent(
                StringDecryptor.decodeString(byteArrayOf(), 31),
                mapOf(StringDecoder.decodeString(byteArrayOf(), 144) to StringDecryptor.decodeString(byteArrayOf(), 161))
            )
            // Result -2 marks an exit through close, and -1 marks completion through start.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    private fun onLottieAnimationEnd() {
        AnalyticsLogger.logEvent(
            StringDecryptor.decodeString(byteArrayOf(), 67),
            mapOf(StringDecryptor.decodeString(byteArrayOf(), 66) to StringDecoder.decodeString(byteArrayOf(), 29))
        )
        setResultCode(-1)
        // One timestamp is written to both stores, so they hold the same value.
        val now = System.currentTimeMillis()
        PrefsStore.get().setLongFour(now)
        TimeTracker.setLastTime(now)
        Consumer2.onDestroy()

        // Dismissal comes last, so the result and timestamps are set before the dialog closes.
        // Allowing state loss lets it close even after the state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * The height is derived from the screen width: a width of 1080 gives 1080 × 0.86 = 928.8,
     * which rounds to 929.
     */
    override fun getDialogHeight(): Int = (DisplayConfig.screenWidth * 0.86f).roundToInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This relies on createView having already assigned binding.
        binding.viewModel = viewModel
        viewModel.loadAll()

        // LinkMovementMethod makes links inside these text views respond to taps.
        binding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        binding.linkView.movementMethod = LinkMovementMethod.getInstance()
        val second = StringDecryptor.decodeString(byteArrayOf(), 16)
        val first = StringDecoder.decodeString(byteArrayOf(), 233)
        TextBuilder.track(byteArrayOf(), 36, first, second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so only the two buttons
        // close it.
        isCancelable = false
    }

    override fun getCachedView(viewId: Int): View? {
        // A cache hit is returned directly. Otherwise the view is looked up in the current root,
        // and only a non-null hit is stored. The method returns null when there is no view.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
