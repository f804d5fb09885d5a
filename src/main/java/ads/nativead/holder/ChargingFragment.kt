/*
 * Runs a charging screen that shows a percent label and an animation frame derived from a count, a
 * rotating hint text, a native ad slot, and a menu button that opens a popup whose close item
 * leads to an exit confirmation dialog. onActivityCreated drives most of the setup in order: it
 * logs an event, attaches the popup once the button is posted, binds the activity-scoped
 * ClockViewModel, fills in progress, starts a timer on the hint text tied to the view lifecycle,
 * and loads the ad. onViewReady separately streams an animation composition from a raw resource
 * into the same animation view.
 */
package ads.nativead.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ads.container.wrapGroup
import app.binding.generated.AnalyticsLogger
import app.banner.load.LoaderManager
import app.bridge.proxy.PluginManager
import app.clock.ClockViewModel
import app.device.check2.UsageLimiter
import app.env.AppEnvironment
import app.fetch.request.FetchRequest
import app.fetch.request.ResultObservable
import app.lifecycle.ActivityHost
import app.lifecycle.binder.LifecycleBinder
import app.logging.Logger2
import app.navigation.ToastHelper
import app.screenlock.binding.ChargingBinding
import app.common.text.codec.strings.StringDecoder
import app.timer.TimerTask2
import app.ui.base2.BaseActivity
import app.ui.base2.BindingFragment
import app.ui.builder.ItemBuilder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

class ChargingFragment : BindingFragment<ChargingBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity get the same ClockViewModel;
     * lazy, so requireActivity runs on first use in initializeBindings and throws if the fragment
     * is detached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(ClockViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChargingFragment {
            val fragment = ChargingFragment()
            return fragment
        }

        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 186)
    }

    private fun showPopupMenu(anchor: ImageView) {
        // Builds nothing when the fragment is not attached to a context.
        context ?: return
        val popupMenu = ItemBuilder.create()
            .setCancelable(false)
            .setLayout(this.requireContext(), R.layout.uyb)
            .setFocusable(true)
            .setOnItemClick { view, dialog ->
                view.findViewById<View>(R.id.l6x).setOnClickListener {
                    dialog.onCloseClicked()
                }
            }
            .setOnShowListener {
                // The anchor is disabled in onToggleClicked when the popup shows; this schedules
                // it to become clickable again.
                scheduleEnableAfterDelay(anchor)
            }
            .build()

        anchor.setOnClickListener {
            popupMenu.onToggleClicked(anchor)
        }
    }

    private fun scheduleEnableAfterDelay(anchor: ImageView) {
        Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 193),
            AppEnvironment.LookupStrings.getEnableDelayMessage())
        // The 200 ms delay runs through the view's own message queue.
        anchor.postDelayed({
            anchor.enableView()
        }, 200)
    }

    private fun ImageView.enableView() {
        this.isEnabled = true
    }

    private fun ItemBuilder.onCloseClicked() {
        Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 70),
            AppEnvironment.LookupStrings.getCloseMessage())
        // The popup is dismissed before the exit dialog is shown, so both are never on screen
        // together.
        this.dismiss()
        showExitDialog()
    }


    /**
     * Toggles on isShowing: a hidden popup is shown against the anchor and the anchor is disabled
     * until scheduleEnableAfterDelay re-enables it, while a showing popup is dismissed.
     */
    private fun ItemBuilder.onToggleClicked(anchor: ImageView) {
        if (!isShowing) {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 145),
                AppEnvironment.LookupStrings.getShowMessage())
            show(anchor, 2, 0)
            anchor.isEnabled = false
        } else {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 107),
                AppEnvironment.LookupStrings.getDismissMessage())
            dismiss()
        }
    }

    private fun showExitDialog() {
        AlertDialog.Builder(requireContext(), R.style.bmo)
            .setTitle(NativeStringDecoder.decodeString(byteArrayOf(), 44))
            .setMessage(NativeStringDecoder.decodeString(byteArrayOf(), 180))
            .setPositiveButton(
                NativeStringDecoder.decodeString(byteArrayOf(), 19)
            ) { _, _ -> onExitConfirmed() }
            .setNegativeButton(
                NativeStringDecoder.decodeString(byteArrayOf(), 195)
            ) { _, _ -> onCancelClicked() }
            .show()
    }

    private fun onExitConfirmed() {
        UsageLimiter.setCountTime(false)
        ToastHelper.showToast(this@ChargingFragment,
            StringDecoder.decode(byteArrayOf(), 235))

        (activity as? BaseActivity)?.let {
            it.finish()
            // Passing 0, 0 right after finish suppresses the activity's closing transition.
            it.overridePendingTransition(0, 0)
        }
    }

    private fun onCancelClicked() {

    }

    private fun updateProgress() {
        // The return inside let leaves updateProgress entirely when the count is 0 or negative, so
        // the label and animation keep their current state and visibility.
        val chargingStatus = PluginManager.getRetryCount().let {
            if (it > 0) {
                return@let it
            }
            return
        }
        binding.percentText.run {
            this.text = "$chargingStatus%"
            this.visibility = View.VISIBLE
        }
        binding.animationView.run {
            // Maps the count onto 58 frames with integer division and a floor of 1, e.g. 50 gives
            // 29, 100 gives 58, and 1 gives 0 which max raises to 1; values above 100 are not
            // clamped (200 gives 116).
            this.setFrame(Math.max(chargingStatus * 58 / 100, 1))
            this.visibility = View.VISIBLE
        }
    }

    private fun loadAnimation() {
        LoaderManager.getInstance().loadWithSize(
            AppEnvironment.LookupStrings.getLoaderTag(),
            binding.adContainer.wrapGroup(),
            this,
            NativeAdView()
        ) {
            // Branches on the ordinal of the result's status
            when (it.status.ordinal) {
                // Ordinal 4 logs an event and, when the host is an ActivityHost, turns its
                // interactivity off; ordinal 3 only logs the exit event; all other statuses are
                // ignored.
                4 -> {
                    AnalyticsLogger.logEvent(NativeStringDecoder.decodeString(byteArrayOf(), 16))
                    (activity as? ActivityHost)?.setInteractive(false)
                }

                3 -> {
                    AnalyticsLogger.logEvent(AppEnvironment.LookupStrings.getExitEvent())
                }
                else -> {}
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // The composition is passed through getLiveData before it reaches the subscriber, which
        // sets it on the animation view.
        ResultObservable(FetchRequest(R.raw.h00))
            .compose(getLiveData())
            .subscribeBy {
                binding.animationView.setComposition(it)
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), 144))
        val menuButton = binding.menuButton
        // post defers building the popup until the button's current main-thread work is done.
        menuButton.post {
            showPopupMenu(menuButton)
        }
        initializeBindings()
        updateProgress()

        TimerTask2().apply {
            intervalMillis = 2800L
            // Only onCreate and onDestroy do work: the timer is started on the hint text with a
            // 2800 ms interval and its animator is cancelled when the view lifecycle is destroyed,
            // so it stops driving the destroyed view.
            LifecycleBinder.bind(viewLifecycleOwner.lifecycle, object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    start(binding.hintText)
                }

                override fun onResume(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                }

                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onStop(owner: LifecycleOwner) {
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    animator?.cancel()
                }
            })
        }

        loadAnimation()
    }

    private fun initializeBindings() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint text is set here, before onActivityCreated starts the timer on it.
        binding.hintText.setText(NativeStringDecoder.decodeString(byteArrayOf(), 212))
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ChargingBinding {
        // attachToParent is false because the fragment system adds the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.m8t, parent, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
