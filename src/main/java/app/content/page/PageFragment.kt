/*
 * A tab host that reads a tab index and a content string from its arguments and shows a
 * placeholder until content is ready. It then watches the shared FontScaleConfig state, and each
 * idle result that carries a payload builds a child fragment chosen by the payload type and the
 * index. That child is swapped into the container, and removeCurrentFragment drops the previous
 * child first and again when the view is destroyed.
 */
package app.content.page

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.BaseBindingFragment
import app.log.TaggedLogger
import app.fontscale.config.store.DefaultStringStore
import app.fontscale.config.session.CpuAdSetting
import app.feed.remote.FontScaleConfig
import app.storage.util.FragmentSwitcher
import app.clean.util.function.StatusValue
import app.ui.binding.list.LayoutBinding
import app.feed.list.PageListFragment
import app.content.page.AdError2 as CoroutineViewModel
import app.pagecache.viewmodel.TabbedPagesFragment
import news.tab.ui.NewsFragment
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * Hosts the content fragment of a tab, picked from the loaded setting.
 */
class PageFragment : BaseBindingFragment<LayoutBinding, CoroutineViewModel>() {

    private var index = 0
    private var content: String = ""
    private var currentFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.g72

    override fun createViewModel(): CoroutineViewModel {
        // The provider is scoped to the activity, so this view model is shared with other
        // fragments of the same activity.
        return ViewModelProvider(requireActivity()).get(CoroutineViewModel::class.java)
    }

    override fun setupViews() {
        // Missing arguments fall back to index 0 and an empty string, which leads to the tabbed
        // page for index 0.
        index = arguments?.getInt(ARG_INDEX, 0) ?: 0
        content = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 87), "").orEmpty()
    }

    override fun bindData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        FontScaleConfig.getInstance().stateLiveData.observe(viewLifecycleOwner) { result ->
            renderResult(result)
        }
    }

    override fun loadData() {
        binding.placeholderView.isVisible = true
    }

    private fun renderResult(result: StatusValue<CpuAdSetting>) {
        // Only an idle result with a payload yields a child; an idle result without one is logged,
        // and any other state gives null.
        val fragment = when {
            result.isIdle -> result.payload?.let {
                // A matching type picks NewsFragment for any index; otherwise index 1 picks
                // PageListFragment and any other index, say 2, picks TabbedPagesFragment(2,
                // content).
                if (it.type == StringDecoder.decode(byteArrayOf(), 2)) {
                    NewsFragment.newInstance(index, content)
                } else {
                    when (index) {
                        1 -> PageListFragment.newInstance(content, null)
                        else -> TabbedPagesFragment.newInstance(index, content)
                    }
                }
            } ?: run {
                TaggedLogger.log(DefaultStringStore.DEFAULT, NativeStringDecoder.decodeString(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 62))
                null
            }
            else -> null
        }
        fragment?.let {
            // Removing the old child before showing the new one keeps repeated emissions from
            // stacking children.
            removeCurrentFragment()
            currentFragment = it
            binding.placeholderView.isGone = true
            FragmentSwitcher.showFragment(childFragmentManager, it, R.id.d7d)
        } ?: run {
            // The placeholder returns, but any child already shown stays attached.
            binding.placeholderView.isVisible = true
        }
    }

    private fun removeCurrentFragment() {
        currentFragment?.let {
            FragmentSwitcher.removeFragment(childFragmentManager, it)
        }
        currentFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeCurrentFragment()
    }

    companion object {
        private val ARG_INDEX = NativeStringDecoder.decodeString(byteArrayOf(), 71)
        private val KEY_TYPE = StringDecoder.decode(byteArrayOf(), 31)
        @JvmField
        val KEY_TAB = NativeStringDecoder.decodeString(byteArrayOf(), 233)

        fun newInstance(index: Int, content: String): PageFragment {
            val f = PageFragment()
            f.arguments = Bundle().apply {
                putInt(ARG_INDEX, index)
                // The key is built by the same call that setupViews reads with, so the content
                // round-trips.
                putString(NativeStringDecoder.decodeString(byteArrayOf(), 87), content)
            }
            return f
        }
    }
}
