package app.access.gate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.access.gate.databinding.HostBinding
import app.permission.flow.BaseFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.y.nativecodec.NativeStringDecoder

class HostFragment : BaseFragment<HostBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HostBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        val inner = ARouter.getInstance()
            .build(NativeStringDecoder.decodeString(byteArrayOf(), 211))
            .navigation() as? Fragment ?: return

        childFragmentManager.beginTransaction()
            .add(binding.container.id, inner)
            .commitAllowingStateLoss()
    }

    override fun getRetryLimit(): Int {
        ARouter.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 102)).navigation()
        requireActivity().finish()
        return 0
    }
}
