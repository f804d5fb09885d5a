/*
 * Loads records from RecordRepository and shows them grouped by date key in a summary list, or an
 * empty view when there are none. A display mode from MeanViewModel switches between that list and
 * a detail list, which is filled from the view model's details. The records observer stores the
 * summed amount in average, and the mode observer sends it back to the view model whenever mode 0
 * is chosen again. Buttons change the view model's panel flag, confirm a selection, or report an
 * event and navigate.
 */
package app.battery.feedback

import android.view.View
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
import com.y.nativecodec.NativeStringDecoder

class MeanFragment : BaseBindingFragment<BaseStatusBinding, MeanViewModel>() {
    /**
     * Sum of amounts from the last non-empty records update; it stays 0.0 until one arrives.
     */
    private var average: Double = 0.0
    /**
     * Both adapters are created lazily and first touched in initData, where they are attached to
     * their lists.
     */
    private val listAdapter by lazy { SummaryProvider() }
    private val chartAdapter by lazy { DetailProvider() }

    private fun bindClickListeners() {
        binding.apply {
            navigateButton.setOnClickListener {
                // The event name and the navigation target both come from NativeStringDecoder.
                EventReporter.reportEvent(NativeStringDecoder.decodeString(byteArrayOf(), 33))
                navigateToFragment(requireActivity(), NativeStringDecoder.decodeString(byteArrayOf(), 163))
            }

            openButton.setOnClickListener { this@MeanFragment.viewModel.setPanelShown(true) }

            confirmButton.setOnClickListener {
                // The panel is hidden before the selection is confirmed.
                this@MeanFragment.viewModel.setPanelShown(false)
                this@MeanFragment.viewModel.confirmSelection()
            }

            cancelButton.setOnClickListener { this@MeanFragment.viewModel.setPanelShown(false) }
        }
    }

    override fun getLayoutId2(): Int = R.layout.q27

    override fun createViewModel(): MeanViewModel =
        ViewModelProvider(this, BrightnessViewModelFactory()).get(MeanViewModel::class.java)

    override fun initViews() {
        // Only starts loading; the results arrive through liveRecords, which observeViewModel
        // watches.
        RecordRepository.loadRecords()
    }
    
    override fun observeViewModel() {
        super.observeViewModel()

        binding.apply {
            RecordRepository.liveRecords.observe(this@MeanFragment) { records ->
                val hasRecords = records.isNotEmpty()

                // An empty update only swaps visibility, so the adapter contents and average keep
                // their previous values.
                emptyView.visibility = if (hasRecords) View.GONE else View.VISIBLE
                summaryList.visibility = if (hasRecords) View.VISIBLE else View.GONE

                if (hasRecords) {
                    listAdapter.setList(RecordRepository.groupByDateKey(records).toList())
                    // Despite the name, this is a plain sum, so amounts 3 and 5 give 8.0.
                    average = RecordRepository.sumAmounts(records).toDouble()
                    this@MeanFragment.viewModel.updateAverage(average)
                }
            }
        }

        viewModel.displayMode.observe(this) {
            // Mode 0 shows the summary list, any other mode shows the details
            val isDetailMode = it == 0
            binding.apply {
                summaryList.visibility = if (isDetailMode) View.VISIBLE else View.GONE
                detailList.visibility = if (isDetailMode) View.GONE else View.VISIBLE

                // Any mode other than 0 asks for details, which come back through details into
                // chartAdapter; mode 0 re-sends the stored average.
                when (isDetailMode) {
                    false -> this@MeanFragment.viewModel.loadDetails()
                    else -> this@MeanFragment.viewModel.updateAverage(average)
                }
            }
        }

        viewModel.details.observe(this) {
            chartAdapter.setList(it)
        }
    }

    override fun initData() {
        binding.apply {
            setViewModel(this@MeanFragment.viewModel)
            optionalPanel.visibility = View.GONE

            summaryList.layoutManager = LinearLayoutManager(context)
            summaryList.adapter = listAdapter

            detailList.layoutManager = LinearLayoutManager(context)
            detailList.adapter = chartAdapter
        }

        bindClickListeners()
        // Reported only after the click listeners are attached.
        EventReporter.reportPageShown()
    }

    override fun clearViewCache() {}
}
