/*
 * Shows a list of font-scale choices and a slider, and applies the chosen scale through
 * FontScaleHelper. Both a list click and a slider value store the choice in selectedScale, then
 * call applySelectedScale. If settings cannot be written, that method opens the intent from
 * FontScaleHelper. The launcher callback checks again on return and applies the stored scale. The
 * title bar's second action reveals the slider, and the sheet shows only while FontScaleHelper
 * reports a written scale.
 */
package app.brightness2

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.EventReporter
import app.model.callback.FontScaleHelper
import app.model.viewmodel.BrightnessViewModel
import app.model.viewmodel.BrightnessViewModelFactory
import app.tips.adapter.ProgressProvider
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BrightnessBinding
import com.android.rich.mean.battery.R
import com.evtelin.TitleBar
import com.y.nativecodec.NativeStringDecoder
import kotlin.math.roundToInt
import app.common.text.codec.strings.StringDecoder

class BrightnessFragment : BaseBindingFragment<BrightnessBinding, BrightnessViewModel>() {
    companion object {
        private val decodedText = StringDecoder.decodeString(byteArrayOf(), 174)
    }

    private val adapter by lazy { ProgressProvider() }

    /**
     * The first entry is the scale FontScaleHelper currently reports, followed by fixed presets,
     * so it may repeat one of them, such as 1.0f. The list is lazy because requireContext needs
     * the fragment attached.
     */
    private val fontScales by lazy {
        arrayListOf(
            FontScaleHelper.getFontScale(requireContext()),
            1.6f, 1.4f, 1.3f, 1.2f, 1.0f
        )
    }

    /**
     * The launcher callback reads this after the other screen returns, so it must be set before
     * launch is called.
     */
    private var selectedScale = 1.0f

    /**
     * The result code is ignored. The permission is checked again instead, and the scale is
     * applied without sending a brightness event.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (FontScaleHelper.canWriteSettings(requireContext())) {
            FontScaleHelper.setFontScale(requireContext(), selectedScale)
        }
    }

    override fun initEvents() {}

    override fun getLayoutId2(): Int {
        return R.layout.kz7
    }

    override fun createViewModel(): BrightnessViewModel =
        ViewModelProvider(this, BrightnessViewModelFactory()).get(
            BrightnessViewModel::class.java
        )

    override fun initViews() {
        EventReporter.trackPageShow()
    }

    override fun initData() {
        binding.titleBar.apply {
            setTitle(StringDecoder.decodeString(byteArrayOf(), 47), R.color.b8v)
            applyStyle()
            showRightIcon()
            setTitleLeftMargin(13)
            hideLeftIcon(false)
            setTitleSize(18f)
            setContentBackground(R.color.zlw)
            // The first lambda closes the activity, and the second shows the slider.
            setActions({ requireActivity().finish() }, {
                setSliderVisible(true)
            })
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BrightnessFragment.context)
            adapter = this@BrightnessFragment.adapter
            this@BrightnessFragment.adapter.setList(fontScales)
        }

        initListeners()
    }

    /**
     * The event label is the scale as a rounded percent, for example 1.3f gives "130%".
     */
    private fun applySelectedScale() {
        if (!FontScaleHelper.canWriteSettings(requireContext())) {
            val intent = FontScaleHelper.createFontSettingsIntent(requireContext())
            settingsLauncher.launch(intent)
        } else {
            FontScaleHelper.setFontScale(requireContext(), selectedScale)
            EventReporter.trackBrightness(
                "${(selectedScale * 100).roundToInt()}%"
            )
        }
    }

    /**
     * 设置滑块
     * @param visible Boolean
     */
    private fun setSliderVisible(visible: Boolean) {
        binding.slider.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setSheetVisible(visible: Boolean) {
        binding.sheet.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun initListeners() {
        adapter.setOnItemClickListener { itemAdapter, view, i ->
            selectedScale = itemAdapter.data[i] as Float
            applySelectedScale()
        }

        // Dismissing the sheet clears the stored flag, so the sheet stays hidden on later setup.
        binding.sheet.setDismissCallback {
            FontScaleHelper.setScaleWritten(false)
            setSheetVisible(false)
        }
        binding.slider.setCallback {
            setSliderVisible(false)
            // Slider values are percents, for example 120 becomes 1.2f. A value of zero or below
            // only hides the slider.
            if (it > 0) {
                selectedScale = it / 100f
                applySelectedScale()
                EventReporter.trackBrightness(
                    NativeStringDecoder.decodeString(byteArrayOf(), 7)
                )
            }
        }
        setSheetVisible(FontScaleHelper.isScaleWritten())
    }
}
