/*
 * Configures the toolbar only when ExpiringCache holds an entry under Navigator.pageKey. That
 * entry registers this fragment, then the title is shown, and the back arrow finishes the host
 * activity.
 */
package app.ui.webcontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.queue.ExpiringCache
import app.storage.common.util.ByteStringDecoder
import app.navigation.takeCached
import app.ui.base2.BindingFragment
import app.ui.binding.ToolbarBinding2

class ToolbarFragment : BindingFragment<ToolbarBinding2>() {
    @JvmField
    var title : String = ""


    private fun handleNavigationClick(fragment: ToolbarFragment, it: View) {
        fragment.activity?.finish()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding2 {
        return ToolbarBinding2.inflate(inflater, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a cached entry the toolbar is left unconfigured
        val cached = ExpiringCache.getInstance()
            .takeCached(Navigator.pageKey) as BatteryWallpaperService.Companion2?
            ?: return
        // The cast to Companion2? throws if the cached value is of another type. Because register
        // runs before title is read, the toolbar shows title as it stands after registering.
        cached.register(this)
        binding.title.setTitle(title)
        binding.title.setNavigationOnClickListener {
            handleNavigationClick(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
