/*
 * Hosts a news feed in a child container once the shared SDK initialization reports success.
 * setupViews reads the tab index and channel from the arguments, shows the loading view and asks
 * the view model to load the user channel. bindData observes the init result: on true it hides the
 * loading view and places the view model's feed fragment; on false it starts init again with the
 * view model's last channel. newInstance is how callers supply the two arguments.
 */
package news.tab.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.storage.util.FragmentSwitcher as FragmentHelper
import app.ui.actions.SdkInitHelper
import app.ui.binding.list.NewsTabBinding
import app.ui.binding3.BaseBindingFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class NewsFragment : BaseBindingFragment<NewsTabBinding, NewsViewModel>() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 94)

        private val FIRST_KEY: String = StringDecoder.decodeString(byteArrayOf(), 166)
        private val SECOND_KEY: String = StringDecoder.decodeString(byteArrayOf(), 199)

        /**
         * The argument keys written here come from the same decode calls, with 58 and 158, that
         * setupViews uses to read them back, so both sides must change together.
         */
        fun newInstance(tabIndex: Int, channel: String): NewsFragment {
            val bundle = Bundle().also {
                it.putInt(NativeStringDecoder.decodeString(byteArrayOf(), 58), tabIndex)
                it.putString(NativeStringDecoder.decodeString(byteArrayOf(), 158), channel)
            }

            val fragment = NewsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var tabIndex = 0
    private var channel = ""

    /**
     * Runs from the init observer each time a true result is delivered, and builds a new feed
     * fragment for the stored tab index on every run.
     */
    private fun showTabFragment() {
        binding.loadingView.visibility = View.GONE

        val fragment = viewModel.createNewsFragment(tabIndex)
        FragmentHelper.showFragment(childFragmentManager, fragment, R.id.d7d)
    }

    override fun createViewModel(): NewsViewModel {
        return ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    override fun bindData() {
        SdkInitHelper.instance.initResult.observe(viewLifecycleOwner) {
            if (it) {
                showTabFragment()
            } else {
                // A false result starts another init attempt with lastChannel, which is null
                // unless the view model fetched a channel.
                SdkInitHelper.instance.init(requireContext(), viewModel.lastChannel)
            }
        }
    }

    override fun setupViews() {
        // If there are no arguments or no such key, the field keeps its default of 0.
        tabIndex = arguments?.getInt(NativeStringDecoder.decodeString(byteArrayOf(), 58), tabIndex) ?: tabIndex
        channel = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 158), "") ?: ""

        // The loading view stays up until showTabFragment hides it after a successful init.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.loadUserChannel()
    }

    override fun getLayoutId(): Int {
        return R.layout.vmc
    }

    override fun loadData() {

    }
}
