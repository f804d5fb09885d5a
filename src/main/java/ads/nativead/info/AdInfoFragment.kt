/*
 * Shows an ad-info screen: newInstance puts a close-button flag in the arguments, and
 * onActivityCreated embeds a feed fragment from SessionManager, shows or hides the close container
 * from an arguments flag and wires two buttons. The close button finishes the activity; the link
 * button does so only when the current provider is a FragmentProviderHost.
 */
package ads.nativead.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base2.AppHolder
import app.ui.base2.BindingFragment
import app.common.lib.config.keys.values.StringKeys
import app.binding.generated.AnalyticsLogger
import app.core.registry.FragmentProviderHost
import app.analytics.facade.Analytics
import app.main.feature.databinding.AdInfoBinding
import app.feed.remote.SessionManager
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class AdInfoFragment : BindingFragment<AdInfoBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(showCloseBtn: Boolean): AdInfoFragment {
            return create(showCloseBtn)
        }

        private val TAG = StringKeys.adInfoFragmentTag()
        private val argumentKey = NativeStringDecoder.decodeString(byteArrayOf(), 214)

        private fun create(showCloseBtn: Boolean): AdInfoFragment {
            val args = Bundle()
            // The flag is kept in arguments rather than a field, so it survives fragment
            // recreation.
            args.putBoolean(StringDecoder.decodeString(byteArrayOf(), 203), showCloseBtn)
            val fragment = AdInfoFragment()
            fragment.arguments = args
            return fragment
        }

        fun getTag(): String {
            return TAG
        }
    }


    override fun onCallbackReceived() {
        super.onCallbackReceived()
        Analytics.track(NativeStringDecoder.decodeString(byteArrayOf(), 239))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If SessionManager returns null, nothing is embedded, but the buttons are still wired.
        val feedFragment = SessionManager.getInstance().createFragmentForSlot(0, NativeStringDecoder.decodeString(byteArrayOf(), 47))
        if (feedFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the add run even after state was saved; the transaction
            // may then be lost on restore.
            transaction.add(R.id.nkm, feedFragment, NativeStringDecoder.decodeString(byteArrayOf(), 190)).commitAllowingStateLoss()
        }
        binding.closeButton.setOnClickListener { fragment ->
            onCloseClicked(fragment)
        }

        // A missing bundle or key reads as false, so the container stays GONE unless the flag is
        // true.
        binding.closeContainer.visibility = if (arguments?.getBoolean(StringDecoder.decodeString(byteArrayOf(), 170), false) == true) View.VISIBLE else View.GONE
        binding.linkButton.setOnClickListener { fragment ->
            onLinkClicked(fragment)
        }

    }


    private fun onCloseClicked(fragment: View) {
        requireActivity().finish()
    }

    private fun onLinkClicked(fragment: View) {
        val provider = AppHolder.getProvider().currentProvider()
        // With any other provider the click does nothing: no event is logged, nothing opens and
        // the activity stays open.
        if(provider is FragmentProviderHost) {
            AnalyticsLogger.logEvent(StringKeys.adInfoLinkEvent())

            val intent = Intent()
            intent.data = Uri.parse(NativeStringDecoder.decodeString(byteArrayOf(), 230))
            // The intent holds only a data URI; handleFallback receives it before the activity
            // finishes.
            provider.getFragmentHost().handleFallback(requireContext(), intent)
            requireActivity().finish()
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdInfoBinding {
        return AdInfoBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
