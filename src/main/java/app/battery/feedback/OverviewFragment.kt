/*
 * Shows stored records as a summary list with a total, and switches to a history list when the
 * view model's loading state is not 0. Records arrive from RecordRepository through liveRecords.
 * They fill the summary adapter and the total field. The loadingState observer shows that total
 * again whenever the summary view returns. Both lists use adapters that are only created when
 * first used, and each button click is passed to the view model.
 */
package app.battery.feedback

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.splash2.navigateToFragment
import app.events.EventReporter
import app.model.callback.RecordRepository
import app.model.viewmodel.BrightnessViewModelFactory
import app.model.viewmodel.MeanViewModel
import app.tips.adapter.DetailProvider
import app.tips.adapter.SummaryProvider
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BaseStatusBinding
import com.android.rich.mean.battery.R
import com.evtelin.TitleBar
import com.y.nativecodec.NativeStringDecoder

class OverviewFragment : BaseBindingFragment<BaseStatusBinding, MeanViewModel>() {

    /**
     * Each adapter is created the first time its getter below is read, so initData and the
     * observers share one instance.
     */
    private val summaryAdapterLazy = lazy {
        SummaryProvider()
    }

    private val historyAdapterLazy = lazy {
        DetailProvider()
    }

    private val historyAdapter: DetailProvider
        get() = historyAdapterLazy.value

    private val summaryAdapter: SummaryProvider
        get() = summaryAdapterLazy.value

    /**
     * Holds the last sum from liveRecords so the loadingState observer can show it again; it stays
     * 0.0 until a non-empty record list arrives.
     */
    private var total = 0.0

    override fun getLayoutId2(): Int {
        return R.layout.q27
    }

    override fun createViewModel(): MeanViewModel {
        return ViewModelProvider(
            this,
            BrightnessViewModelFactory()
        )[MeanViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding.run {
            RecordRepository.liveRecords.observe(this@OverviewFragment) { records ->
                val hasRecords = records.isNotEmpty()
                emptyView.isVisible = !hasRecords
                summaryList.isVisible = hasRecords

                // An empty list only changes which views are visible, so the summary adapter and
                // the total keep their previous values.
                if (!hasRecords) return@observe

                val groupedSummaryList = RecordRepository.groupByDateKey(records).toList()

                summaryAdapter.setList(groupedSummaryList)

                // The sum becomes a Double: amounts 3 and 4 give a total of 7.0, which is then
                // shown.
                total = RecordRepository.sumAmounts(records).toDouble()

                this@OverviewFragment.viewModel.showTotal(total)
            }
        }
        viewModel.run {
            loadingState.observe(this@OverviewFragment) { state ->
                // state 0 shows the summary list, anything else the history list
                val isOn = state != null && state == 0

                // This observer never shows both lists at once: state 0 shows only summaryList,
                // while state 1 shows only historyList and clears the total.
                binding.summaryList.isVisible = isOn
                binding.historyList.isVisible = !isOn

                if (!isOn) {
                    clearTotal()
                } else {
                    viewModel.showTotal(total)
                }
            }
            historyLiveData.observe(this@OverviewFragment) { history ->
                historyAdapter.setList(history)
            }
        }
    }

    override fun initViews() {
        // Starts the load whose result reaches the liveRecords observer.
        RecordRepository.loadRecords()
    }

    override fun initData() {
        binding.run {
            // Hands the view model to the binding so the layout can read it.
            setViewModel(this@OverviewFragment.viewModel)

            titleBar.run {
                visibility = View.VISIBLE
                setTitle(
                    text = "",
                    colorRes = R.color.zlw
                )
                setBackColor(R.color.zlw)
                setContentBackground(R.color.ap5)
                // The action closes the whole activity, not just this fragment.
                setActions({
                    requireActivity().finish()
                })
            }

            summaryList.run {
                layoutManager = LinearLayoutManager(this@OverviewFragment.context)
                adapter = summaryAdapter
            }
            historyList.run {
                layoutManager = LinearLayoutManager(this@OverviewFragment.context)
                adapter = historyAdapter
            }
        }

        bindClickListeners()

        EventReporter.Analytics.trackEvent8()
    }

    private fun bindClickListeners() {
        val fragment = this

        binding.run {
            navigateButton.setOnClickListener {
                EventReporter.Analytics.trackEvent72(NativeStringDecoder.decode(byteArrayOf(), 26))
                navigateToFragment(
                    fragment.requireActivity(),
                    NativeStringDecoder.decode(byteArrayOf(), 127)
                )
            }
            enableButton.setOnClickListener {
                this@OverviewFragment.viewModel.setEnabled(true)
            }
            // Reset turns the feature off through setEnabled before clearing the records.
            resetButton.setOnClickListener {
                this@OverviewFragment.viewModel.setEnabled(false)
                this@OverviewFragment.viewModel.clearRecords()
            }
            disableButton.setOnClickListener {
                this@OverviewFragment.viewModel.setEnabled(false)
            }
        }
    }

    /**
     * This fragment keeps no view cache, so the override does nothing.
     */
    override fun clearViewCache() = Unit
}
