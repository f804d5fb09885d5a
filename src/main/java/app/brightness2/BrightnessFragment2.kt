/*
 * Lets the user pick a scale value from a list or a seek bar and writes it through
 * FontScaleHelper.setFontScale. The list starts with the current value from
 * FontScaleHelper.getFontScale, followed by fixed steps, and the seek bar's integer reading is
 * divided by 100. Both paths store the choice in brightness and call applyBrightness. When
 * settings cannot be written, it opens the settings screen instead, and the launcher callback
 * writes the stored value on return. A panel follows the FontScaleHelper.isScaleWritten flag, and
 * dismissing the panel clears that flag.
 */
package app.brightness2

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.text.codec.strings.StringDecoder
import app.events.EventReporter
import app.model.callback.FontScaleHelper
import app.model.viewmodel.BrightnessViewModel
import app.model.viewmodel.BrightnessViewModelFactory
import app.tips.adapter.ProgressProvider
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.BrightnessBinding
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.evtelin.TitleBar
import kotlin.math.roundToInt

class BrightnessFragment2 : BaseBindingFragment<BrightnessBinding, BrightnessViewModel>() {

    private val adapter by lazy { ProgressProvider() }
    /**
     * Lazy so requireContext is only called after the fragment is attached; the first entry is
     * whatever getFontScale returns, then 1.6 down to 1.0.
     */
    private val brightnessLevels by lazy {
        arrayListOf(
            FontScaleHelper.getFontScale(requireContext()),
            1.6f,
            1.4f,
            1.3f,
            1.2f,
            1.0f
        )
    }
    /**
     * Pending value shared by both pickers and the permission callback; it must be set before
     * applyBrightness runs so the callback writes the right value.
     */
    private var brightness = 1.0f

    // Applies the pending value once the user has granted the settings permission
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Rechecks the permission because the user may come back without granting it, in which
        // case nothing is written.
        if (FontScaleHelper.canWriteSettings(requireContext())) {
            FontScaleHelper.setFontScale(requireContext(), brightness)
        }
    }

    override fun getLayoutId2(): Int = R.layout.kz7
    override fun createViewModel(): BrightnessViewModel = ViewModelProvider(this, BrightnessViewModelFactory())[BrightnessViewModel::class.java]
    override fun initViews() {
        EventReporter.trackEvent56()
    }
    override fun initData() {
        binding.titleBar.apply {
            setTitle(StringDecoder.decodeString(byteArrayOf(), 22), R.color.b8v)
            setLeftIcon()
            showRightIcon()
            setTitleSize(18f)
            setContentBackground(R.color.zlw)
            // The more action reveals the seek bar; choosing a value from it hides the bar again.
            setActions(onBack = { requireActivity().finish() }, onMore = { setSeekBarVisible(true) })
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setItems(brightnessLevels)
        setupListeners()
    }
    private fun setupListeners() {
        // The Float cast holds because every item comes from brightnessLevels.
        adapter.setOnItemClickListener { adapter, _, position ->
            brightness = adapter.items()[position] as Float
            applyBrightness()
        }

        binding.panel.setDismissCallback {
            FontScaleHelper.setScaleWritten(false)
            setPanelVisible(false)
        }

        binding.seekBar.setCallback { value ->
            setSeekBarVisible(false)
            // A reading of 0 or less only hides the bar; a reading of 130 becomes 1.3.
            if (value > 0) {
                brightness = value / 100f
                applyBrightness()
                EventReporter.trackEvent24(NativeStringDecoder.decode(byteArrayOf(), 160))
            }
        }

        // Restores the panel state from the stored flag each time the listeners are set up.
        setPanelVisible(FontScaleHelper.isScaleWritten())
    }

    private fun applyBrightness() {
        if (!FontScaleHelper.canWriteSettings(requireContext())) {
            settingsLauncher.launch(FontScaleHelper.createFontSettingsIntent(requireContext()))
        } else {
            FontScaleHelper.setFontScale(requireContext(), brightness)
            // Reports the value as a rounded percentage, so 1.3 becomes "130%".
            EventReporter.trackEvent24("${(brightness * 100).roundToInt()}%")
        }
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.panel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSeekBarVisible(visible: Boolean) {
        binding.seekBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private val configKey: String = StringDecoder.decodeString(byteArrayOf(), 60)
    }

    override fun clearViewCache() {
    }
}
