/*
 * Shows one countdown event and lets the user replace it. Each event the view model emits sets a
 * large number, a formatted time and a label. In edit mode the user types a name and picks a time,
 * and that pair is saved through the view model. The view model holds edit mode, while this
 * fragment shows or hides the date picker itself.
 */
package app.battery.ui.days

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider

import com.android.rich.mean.battery.R
import com.evtelin.TitleBar
import com.y.nativecodec.StringDecryptor

import app.ads.container.ViewGroupAdContainer
import app.cache.entry.LabeledLong
import app.events.EventReporter
import app.model.callback.DateUtil
import app.model.viewmodel.EventLogger as BatteryViewModel
import app.model.viewmodel.BrightnessViewModelFactory
import app.banner.load.LoaderManager
import app.banner.load.state.LoadState
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.RecordBinding
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

// 倒计时/天数规划
class BatteryFragment : BaseBindingFragment<RecordBinding, BatteryViewModel>() {
    override fun getLayoutId2(): Int = R.layout.yl

    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 143)
    }

    override fun createViewModel(): BatteryViewModel =
        ViewModelProvider(this, BrightnessViewModelFactory())[BatteryViewModel::class.java]

    override fun observeViewModel() {
        super.observeViewModel()
        val binding = binding
        // This runs for each emission and overwrites all three texts each time.
        viewModel.eventData().observe(this) { da ->
            val wii: Int? = DateUtil.getDaysUntil(da.amount)
            // The day count may be null, and then the text becomes "null", which has four
            // characters.
            val numberText = wii.toString()
            // Text of up to three characters uses 133f, and anything longer uses 80f, for example
            // "1000", "-100" or "null".
            binding.bigText.textSize  = if (numberText.length > 3) 80f else 133f
            binding.bigText.text = numberText

            //设置日期
            binding.subText.text = DateUtil.formatTime(da.amount).toString()
            // The label is the event's own label followed by a fixed suffix.
            binding.labelText.text = da.label + StringDecoder.decodeString(byteArrayOf(), 152)
        }
    }

    override fun initData(){
        EventReporter.trackEvent55()
        binding.bindModel(viewModel)
        viewModel.loadEvent()
    }

    override fun initListeners() {

    }

    override fun initViews() {
        loadAd()
        val titleBar = binding.titleBar
        titleBar.setTitle(StringDecryptor.decrypt(byteArrayOf(), 93),
            R.color.b8v)
        titleBar.setBackColor()
        titleBar.setContentBackground(R.color.zlw)

        titleBar.setActions({ requireActivity().finish() })

        setupListeners()
    }

    private fun loadAd(){
        // Only the result status changes the container. SUCCESS shows it, MANUAL and ERROR hide
        // it, and any other status leaves it as it was.
        LoaderManager.getInstance()
            .loadWithSize(StringDecryptor.decrypt(byteArrayOf(),0),
                ViewGroupAdContainer(binding.adContainer), this) { r ->
                when (r.status) {
                    LoadState.Status.SUCCESS -> binding.adContainer.visibility = View.VISIBLE
                    LoadState.Status.MANUAL -> binding.adContainer.visibility = View.GONE
                    LoadState.Status.ERROR -> binding.adContainer.visibility = View.GONE
                    else -> {}
                }
            }
    }

    private fun setupListeners() {
        binding.apply {
            // 进入编辑模式
            editButton.setOnClickListener {
                EventReporter.trackEvent60(StringDecoder.decodeString(byteArrayOf(), 59))
                viewModel.setEditMode(true)
            }
            // 切换输入/展示
            inputView.clickEvent = { state: Int ->
                when (state) {
                    0 -> viewModel.setEditMode(false)
                    1 -> {
                        setContentVisible(true)
                        hideKeyboard()
                    }
                }
            }
            // 新建并自动切换到展示
            dateTimeToggle.setClickCallback { ts ->
                if (ts > -1) {
                    EventReporter.trackEvent60(StringDecryptor.decrypt(byteArrayOf(), 253))
                    // The name is read from the input at click time and paired with the picked
                    // timestamp.
                    val f = LabeledLong(inputView.getDaysEventName(), ts)
                    viewModel.saveEvent(f)
                }
                setContentVisible(false)
                viewModel.setEditMode(false)
                inputView.clearText()
                dateTimeToggle.setCheckBoxState()
            }
        }
    }

    private fun setContentVisible(visible: Boolean) {
        binding.dateTimeToggle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun hideKeyboard() {
        val imm = PlatformValues.service(requireContext(), StringDecryptor.decrypt(byteArrayOf(), 26), InputMethodManager::class.java) as
            InputMethodManager
        // A flags value of 0 asks the input method to hide without any condition.
        imm.hideSoftInputFromWindow(binding.inputView.windowToken, 0)
    }
}
