/*
 * Shows a start screen whose button stores a true flag in the shared ExpiringCache under a decoded
 * key, then asks ScanSettings to request access with the fragment's context and 30. inflateBinding
 * builds the view binding, and onViewReady wires the button.
 */
package app.battery.ui.start

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding4.StartFragmentBinding
import app.dialog2.ScanSettings
import app.cache.queue.ExpiringCache
import app.ui.base2.BindingFragment
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class StartFragment : BindingFragment<StartFragmentBinding>() {

    companion object {
        fun newInstance(): StartFragment = StartFragment()

        val TAG: String = StringDecoder.decodeString(
            byteArrayOf(),
            129
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StartFragmentBinding = StartFragmentBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding.startButton.setOnClickListener {
            // The flag is written before requestAccess runs, so it is already in the cache when
            // the access request starts.
            ExpiringCache.instance.put(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    93
                ), true
            )
            ScanSettings.getInstance().requestAccess(requireContext(), 30)
        }
    }

    override fun clearViewCache() {

    }
}
