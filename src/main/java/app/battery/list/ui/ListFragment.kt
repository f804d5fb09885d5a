/*
 * Shows a pull-to-refresh, load-more list of search results with ad items mixed in, driven by a
 * PagingViewModel. The two arguments packed by newInstance are read back in setupViews, which sets
 * the title and starts viewModel.search. A swipe, a retry tap or a load-more request goes through
 * setLoading into viewModel.load. bindData then receives the results: pageResult replaces the
 * whole list and loadMoreResult appends to it. Each request and each result is also reported to
 * AdActionLauncher under the current query. The retry view is shown only when a first page fails
 * or comes back empty while the adapter holds nothing.
 */
package app.battery.list.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding3.BaseBindingFragment as BaseLoadingFragment
import app.fontscale.config.store.DefaultStringStore
import app.log.logToStore
import app.storage.util.ThemeColors
import app.storage.util.WindowUtils
import app.ui.actions.AdActionLauncher
import app.ui.actions.AdProvider
import app.cpu.ads.ChannelConfig as AdParam
import app.ui.binding.list.RefreshStatusBinding
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class ListFragment :
    BaseLoadingFragment<RefreshStatusBinding, PagingViewModel>() {

    companion object {

        /**
         * Bundle keys shared by newInstance and setupViews, so both sides read and write the same
         * argument entries.
         */
        private val ARG_FIRST = StringDecoder.decodeString(
            longArrayOf(
                -2687067925018655842L,
                8107754752091793401L
            )
        )

        private val ARG_SECOND = StringDecoder.decodeString(
            longArrayOf(
                -2687067918286872463L,
                -293828173104889161L
            )
        )

        /**
         * When second is null no entry is written, and setupViews then reads it back as the
         * default "".
         */
        fun newInstance(first: String, second: String?): ListFragment {

            val args = Bundle().apply {

                putString(ARG_FIRST, first)
                if (second != null) {
                    putString(ARG_SECOND, second)
                }
            }

            return ListFragment().apply {
                arguments = args
            }
        }
    }


    /**
     * Built on first access, which needs the activity and viewLifecycleOwner to exist, so it must
     * not be touched before the view is created; ad observation is bound to the value of
     * viewModel.query at that moment.
     */
    private val adapter by lazy {
        XMultiTypeAdapter().apply {
            AdProvider.setupAdapter(requireActivity(), this)
            AdProvider.observeAds(
                requireActivity(),
                viewLifecycleOwner,
                this,
                viewModel.query
            )
        }
    }


    override fun getLayoutId(): Int = R.layout.gyb

    override fun bindData() {

        // The spinner is stopped first, so it ends on both success and failure.
        viewModel.pageResult.observe(viewLifecycleOwner) { data ->

            binding.refreshLayout.isRefreshing = false
            if (data.isIdle) {

                val payload = data.payload
                // Stamps the current query onto the payload as its title before the items are
                // used.
                payload?.title = viewModel.query

                val list = payload?.items

                if (!list.isNullOrEmpty()) {

                    // Only a non-empty page replaces the list, after moveDefaultFirst reorders it.
                    setListData(AdProvider.moveDefaultFirst(list))
                } else {

                    // An empty page leaves any rows already shown in place, and reveals retry only
                    // if the list is blank.
                    if (adapter.realList.isEmpty()) {
                        binding.headerBinding.retryView.visibility = View.VISIBLE
                    }
                }

            } else {

                // On failure the result code and message are logged, and the current rows are
                // kept.
                logToStore(
                    DefaultStringStore,
                    TAG,
                    NativeStringDecoder.decodeString(
                        longArrayOf(
                            -2687067922581839916L,
                            -6357575448527194244L
                        )
                    ) + data.code +
                            StringDecoder.decodeString(
                                longArrayOf(
                                    -2687067922581840175L,
                                    -3851957473524105417L
                                )
                            ) + data.message
                )

                if (adapter.realList.isEmpty()) {
                    binding.headerBinding.retryView.visibility = View.VISIBLE
                }
            }

            // The true flag marks this as a full refresh, in contrast to the false sent for
            // load-more below; data.isIdle is passed as the outcome.
            AdActionLauncher.setLoadResult(
                viewModel.query,
                2,
                true,
                data.isIdle
            )
        }

        // Appended pages go to addListData, which treats a null or empty list as the end of the
        // data.
        viewModel.loadMoreResult.observe(viewLifecycleOwner) { data ->

            data.payload?.title = viewModel.query
            val list = data.payload?.items

            addListData(list)
            AdActionLauncher.setLoadResult(
                viewModel.query,
                2,
                false,
                data.isIdle
            )
        }
    }

    override fun loadData() {

        // The window is null when the fragment is not attached, and in that case the bar setup is
        // skipped.
        activity?.window?.let {
            WindowUtils.setupTransparentBars(it)
        }

        binding.headerBinding.retryView.visibility = View.GONE

        binding.backgroundImage.setOnClickListener {
            finishActivity()
        }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeColors.getPrimaryColorRes(requireContext())
            )
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // A swipe and a retry tap both run the same full-refresh path.
        binding.refreshLayout.setOnRefreshListener {
            setLoading(true)
        }

        binding.refreshLayout.setOnLoadListener {
            setLoading(false)
        }

        binding.headerBinding.retryView.setOnClickListener {
            setLoading(true)
        }
    }

    override fun setupViews() {

        // Missing arguments fall back to an empty string rather than null.
        val first = arguments?.getString(ARG_FIRST, "") ?: ""
        val second = arguments?.getString(ARG_SECOND, "") ?: ""

        binding.titleView.text = second
        // The spinner is turned on by hand because this first search starts without a swipe
        // gesture.
        binding.refreshLayout.isRefreshing = true
        viewModel.search(first, second)
    }

    override fun createViewModel(): PagingViewModel {

        return ViewModelProvider(
            this,
            PagingViewModelFactory()
        )[PagingViewModel::class.java]
    }

    /**
     * A refresh hides retry and makes sure the spinner shows; load-more leaves both alone and
     * relies on the layout's own load state.
     */
    private fun setLoading(refresh: Boolean) {

        if (refresh) {
            AdActionLauncher.setLoading(
                viewModel.query,
                2,
                true
            )

            binding.headerBinding.retryView.visibility = View.GONE
            // This guard skips the set when the swipe gesture has already turned the spinner on.
            if (!binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = true
            }

            viewModel.load(true)
        } else {
            AdActionLauncher.setLoading(
                viewModel.query,
                2,
                false
            )

            viewModel.load(false)
        }
    }

    private fun addListData(list: List<Any>?) {

        logToStore(
            DefaultStringStore,
            TAG,
            StringDecoder.decodeString(
                longArrayOf(
                    -2687067927586456964L,
                    -2623492962732004547L
                )
            )
        )

        // A null or empty page switches the layout to NO_MORE and returns before anything is added
        // to the adapter.
        if (list.isNullOrEmpty()) {

            binding.refreshLayout
                .setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
            return
        }

        binding.refreshLayout
            .setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)

        // Passes false here to mark an appended page, while setListData passes true for a full
        // page.
        val merged =
            viewModel.insertAds(
                false,
                list
            )

        adapter.addList(merged)
    }

    private fun setListData(list: List<Any>?) {

        logToStore(
            DefaultStringStore,
            StringDecoder.decodeString(
                longArrayOf(
                    -2687067922581839404L,
                    -2623492960581021183L
                )
            ),
            NativeStringDecoder.decodeString(
                longArrayOf(
                    -2687067927586457710L,
                    -58058255577698431L
                )
            )
        )


        // The adapter is attached only on the first full list, so the RecyclerView stays empty
        // until a page arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // Release the handlers held by the current items before the list is replaced
        adapter.realList.forEach {
            if (it is AdParam) {
                it.handler?.close()
            }
        }

        // A null list becomes empty, which clears every row after their handlers have been closed.
        adapter.setList(
            viewModel.insertAds(
                true,
                list.orEmpty()
            )
        )
    }

}
