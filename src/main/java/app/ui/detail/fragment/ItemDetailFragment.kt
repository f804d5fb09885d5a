/*
 * Shows the entry held by an activity-scoped DetailViewModel, loads a native ad and a banner into
 * their containers, and logs analytics events along the way. When onCallbackReceived runs, it logs
 * the shown event and then binds the views, which starts both ad loads. Each ad's load callback
 * goes to its own status handler. The caller's callback is set only through newInstance and fires
 * at most once, when the action button is pressed.
 */
package app.ui.detail.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.text.strings.lookup.LookupStrings
import app.ui.base2.BindingFragment
import app.core.ui.databinding.FragmentDetailBinding
import ads.nativead.holder.NativeAdView as NativeAdViewHolder
import app.consent.ui.DetailViewModel
import app.analytics.facade.Analytics
import app.analytics.facade.AppIconLoader
import app.request.config.RequestConfig
import app.ui.cards.ViewState
import app.clean.util.function.PairConsumer
import app.ui.banner.DialogBannerView
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Item detail screen. Shows the given entry's content and loads a banner and a native ad.
 * Notifies the caller when the action button is pressed.
 */
class ItemDetailFragment : BindingFragment<FragmentDetailBinding>() {

    /**
     * Fetched from the activity's ViewModelProvider, so this fragment shares the model with its
     * host activity. Because it is lazy, the first access must happen while the fragment is
     * attached, or requireActivity throws.
     */
    private val model by lazy { ViewModelProvider(requireActivity()).get(DetailViewModel::class.java) }

    /**
     * Set only by newInstance and cleared by notifyCallback, which makes the notification
     * one-shot.
     */
    private var callback: PairConsumer<Fragment, Boolean>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDetailBinding.inflate(inflater, container, false)

    override fun onCallbackReceived() {
        super.onCallbackReceived()
        // The shown event is logged before binding, so it comes ahead of any ad status events that
        // bindContent's loads produce.
        trackShown()
        bindContent()
    }

    /**
     * Each call starts new native and banner loads through loadAds, not just a view refresh.
     */
    private fun bindContent() {
        binding.icon.setImageDrawable(AppIconLoader.defaultIcon())
        val entry = model.state.entry
        binding.titleView.text = entry.title
        binding.subtitleView.text = entry.subtitle
        binding.actionButton.setOnClickListener { onActionClick() }
        loadAds()
    }

    private fun loadAds() {
        // A new holder is created for every load.
        val native = NativeAdViewHolder()
        val ctx = requireActivity()
        model.loadNativeAd(activity = ctx, container = binding.adContainer, adHolder = native) { state ->
            onNativeState(state)
        }
        val dialogId = NativeStringDecoder.decode(byteArrayOf(), 183)
        model.loadBannerAd(dialogId, ctx, binding.bannerContainer, DialogBannerView()) { state ->
            onBannerState(state)
        }
    }

    private fun trackShown() {
        Analytics.logEvent(
            model.tracker.item,
            mapOf(NativeStringDecoder.decode(byteArrayOf(), 211) to StringDecoder.decode(byteArrayOf(), 140))
        )
    }

    /**
     * The when matches on the status enum's ordinal, so reordering that enum's constants changes
     * which statuses get logged.
     */
    private fun onNativeState(state: ViewState<RequestConfig>) {
        // Only the load statuses at ordinals 3 and 4 are reported.
        when (state.status.ordinal) {
            3 ->
                Analytics.logEvent(
                    model.tracker.item,
                    mapOf(NativeStringDecoder.decode(byteArrayOf(), 21) to NativeStringDecoder.decode(byteArrayOf(), 178))
                )
            4 ->
                Analytics.logEvent(
                    model.tracker.item,
                    mapOf(NativeStringDecoder.decode(byteArrayOf(), 59) to NativeStringDecoder.decode(byteArrayOf(), 221))
                )
        }
    }

    /**
     * Mirrors onNativeState for the banner, but with its own event keys and values.
     */
    private fun onBannerState(state: ViewState<RequestConfig>) {
        // Only the load statuses at ordinals 3 and 4 are reported.
        when (state.status.ordinal) {
            3 ->
                Analytics.logEvent(
                    model.tracker.item,
                    mapOf(StringDecoder.decode(byteArrayOf(), 169) to StringDecoder.decode(byteArrayOf(), 112))
                )
            4 ->
                Analytics.logEvent(
                    model.tracker.item,
                    mapOf(NativeStringDecoder.decode(byteArrayOf(), 232) to NativeStringDecoder.decode(byteArrayOf(), 129))
                )
        }
    }

    private fun onActionClick() {
        // The click event is logged before the caller is notified.
        Analytics.logEvent(
            model.tracker.item,
            mapOf(NativeStringDecoder.decode(byteArrayOf(), 77) to NativeStringDecoder.decode(byteArrayOf(), 159))
        )
        notifyCallback()
    }

    private fun notifyCallback() {
        // Passes this fragment and true. If the callback was never set or has already fired,
        // nothing happens.
        callback?.accept(this, true)
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = LookupStrings.fragmentTag()

        /**
         * This is the only place the callback gets set, so a fragment built any other way never
         * notifies anyone.
         */
        fun newInstance(callback: PairConsumer<Fragment, Boolean>) = ItemDetailFragment().apply {
            this.callback = callback
        }

        fun tag() = TAG
    }
}
