/*
 * Shows two banner loads in a prompt fragment. The title string keys a banner in the title
 * container, and the message string keys one in the ad container. Each load reports its state to a
 * handler, and the handler first passes the status to a consumer given through newInstance. When
 * the title banner fails, closes or completes, the host activity finishes. When the message banner
 * is shown, its container gets a background. Loading starts in onViewCreated, so the binding and
 * the view lifecycle owner exist by then.
 */
package app.ui.prompt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.container.wrapGroup
import app.ads.splash2.setOnThrottledClick
import app.banner.load.LoaderManager as LazyHolder
import app.clean.util.function.SingleConsumer
import app.common.text.codec.strings.StringDecoder
import app.binding.generated.AppSdk as AppEnvironment
import app.request.config.ActionItemDefaults
import app.screenlock.databinding.PromptBinding
import app.store.TagLogger
import app.ui.banner.SimpleBannerView
import app.ui.base2.BindingFragment
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class AdParam : BindingFragment<PromptBinding>() {

    private var title: String = ""
    private var message: String = ""
    /**
     * Until newInstance replaces it, this default consumer drops every status. The same holds for
     * onSecondaryStatus below.
     */
    private var onPrimaryStatus: SingleConsumer<ActionItemDefaults> =
        SingleConsumer { ignorePrimaryStatus(it) }
    private var onSecondaryStatus: SingleConsumer<ActionItemDefaults> =
        SingleConsumer { ignoreSecondaryStatus(it) }


    companion object {

        @JvmField
        val CONSTANT_TEXT: String = NativeStringDecoder.decode(byteArrayOf(), 168)

        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            onPrimaryStatus: SingleConsumer<ActionItemDefaults>,
            onSecondaryStatus: SingleConsumer<ActionItemDefaults>
        ): AdParam {
            // apply sets the private fields on the new instance directly. The Bundle attached here
            // carries no values.
            return AdParam().apply {
                arguments = Bundle()
                this.title = title
                this.message = message
                this.onPrimaryStatus = onPrimaryStatus
                this.onSecondaryStatus = onSecondaryStatus
            }
        }
    }


    private fun ignorePrimaryStatus(status: ActionItemDefaults) {
        // Default no-op for title status
    }

    private fun ignoreSecondaryStatus(status: ActionItemDefaults) {
        // Default no-op for message status
    }


    private fun handleStatusEvent(state: ViewState<RequestConfig>) {
        TagLogger.getInstance().log(StringDecoder.decode(byteArrayOf(), 28) + state)

        // The consumer receives every status, including the ones the when below ignores.
        onSecondaryStatus.accept(state.status)
        when (state.status) {
            ActionItemDefaults.SHOWN -> binding.adContainer.setBackgroundResource(R.color.rkl)
            else -> {}
        }
    }

    private fun handlePrimaryStatus(state: ViewState<RequestConfig>) {
        TagLogger.getInstance().log(
            StringDecoder.decode(byteArrayOf(), 15) + AppEnvironment.getAppKey() + ":" + state
        )

        onPrimaryStatus.accept(state.status)


        // Only FAILED, CLOSED and COMPLETED end the prompt. Any other status, such as SHOWN,
        // leaves it open.
        when (state.status) {
            ActionItemDefaults.FAILED,
            ActionItemDefaults.CLOSED,
            ActionItemDefaults.COMPLETED -> dismissPrompt()
            else ->  {
            }
        }
    }

    private fun dismissPrompt() {

        // The safe call does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    private fun setupViews() {

        // Both banner loads start here. Only the title banner's handler can end the prompt.
        showTitleBanner()

        showMessageBanner()
    }

    private fun showTitleBanner() {

        // Only this load gets a SimpleBannerView callback. Its states go to handlePrimaryStatus.
        LazyHolder.getInstance()
            .loadWithSize(
            sceneKey = title,
            container = wrapGroup(binding.titleContainer),
            lifecycleOwner = viewLifecycleOwner,
                callback = SimpleBannerView(), attemptResult = { state -> handlePrimaryStatus(state) }
            )
    }

    private fun showMessageBanner() {
        // This load passes no callback. Its states only reach handleStatusEvent.
        LazyHolder.getInstance()
            .loadWithSize(
            sceneKey = message,
            container = wrapGroup(binding.adContainer),
            lifecycleOwner = viewLifecycleOwner,
                attemptResult = { state -> handleStatusEvent(state) }
            )
    }

        private fun setupCloseButton() {
        // A tap reports CLOSED to the primary consumer and then finishes the activity. This
        // matches the CLOSED branch of handlePrimaryStatus, but without any banner event.
        binding.closeButton.setOnThrottledClick {
            onPrimaryStatus.accept(ActionItemDefaults.CLOSED)
            dismissPrompt()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PromptBinding {
        // attachToParent is false because the fragment adds the returned view to the container
        // itself.
        return PromptBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads and the click listener are set up after super, once the view exists, so binding
        // and viewLifecycleOwner are ready.
        setupViews()
        setupCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
