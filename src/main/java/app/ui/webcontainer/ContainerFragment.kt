/*
 * Reads a title, url and param from the fragment arguments, shows the title in the toolbar, and
 * embeds a routed LazyFragment in the container view with url and param passed on as string
 * extras. All of this runs in onActivityCreated, after the binding exists. The back arrow exits
 * through the host activity.
 */
package app.ui.webcontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.storage.common.util.ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.base2.BaseFragment
import app.ui.base2.BindingFragment
import app.ui.base2.LazyFragment
import app.ui.binding.ContainerBinding
import com.y.nativecodec.NativeStringDecoder

class ContainerFragment : BindingFragment<ContainerBinding>() {
    /**
     * These three fields are overwritten in onActivityCreated, and a key missing from the
     * arguments yields the empty default.
     */
    @JvmField
    var title : String = ""
    @JvmField
    var url : String = ""
    @JvmField
    var param : String = ""

    /**
     * Acts only when the host activity is a BaseFragment; otherwise the click does nothing.
     */
    private fun handleNavigationClick(fragment: ContainerFragment, it: View) {
        (fragment.activity as? BaseFragment)?.exitActivity()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ContainerBinding {
        return ContainerBinding.inflate(inflater, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        title=arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 159), "").toString()
        url=arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 91), "").toString()
        param=arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 1), "").toString()
        binding.title.setTitle(title)
        binding.title.setNavigationOnClickListener {
            handleNavigationClick(this, it)
        }

        // Host the routed fragment inside the container view
        val fragment = ARouter.getInstance()
            .build(ByteStringDecoder.decode(byteArrayOf(), 4))
            .withString(NativeStringDecoder.decode(byteArrayOf(), 9), url)
            .withString(NativeStringDecoder.decode(byteArrayOf(), 157), param)
            .navigation() as LazyFragment
        // The cast above throws if routing returns null or another type, so a fragment always
        // exists before this transaction adds it under a decoded tag.
        childFragmentManager.beginTransaction().apply {
            add(binding.container.id, fragment, NativeStringDecoder.decode(byteArrayOf(), 229))
        }.commit()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
