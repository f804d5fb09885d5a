/*
 * Shows a preferences screen, loaded from an XML resource, whose two switches mirror the flagTwo
 * and flagThree values of the PrefsStore singleton. onCreatePreferences copies each flag into its
 * switch and attaches a lambda. When the switch is tapped, the lambda hands it to a companion
 * handler that writes the switch's new state back to the store. The screen and the store therefore
 * stay in step through these clicks.
 */
package app.battery.tools.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.prefs3.PrefsStore
import app.battery.tools.ui.settings.SettingsFragment as PageScreen
import app.binding.generated.AnalyticsLogger
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

/**
 * 设置页面：两个开关选项，点击后把开关状态写入 [PrefsStore]。
 */
class SettingsFragment : PreferenceFragmentCompat(),
    Preference.OnPreferenceClickListener {

    /** 第一个开关的 key（用于 findPreference） */
    private val firstSwitchKey: String
        get() = StringDecoder.decode(byteArrayOf(), 17)

    /** 第二个开关的 key */
    private val secondSwitchKey: String
        get() = StringDecoder.decode(byteArrayOf(), 82)

    /**
     * Runs once the host activity exists. The safe call skips setting the title when no activity
     * is attached, but the analytics message is still sent each time this callback fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(NativeStringDecoder.decode(byteArrayOf(), 255))
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 132))
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // 从 XML 加载页面布局
        addPreferencesFromResource(R.xml.ywz)

        // 初始化第一个开关状态并注册点击回调
        val firstSwitch = findPreference<SwitchPreferenceCompat>(firstSwitchKey)
        // If findPreference finds no switch for the key, the safe calls skip both the initial
        // state and the listener, and the stored flag is left as it was.
        firstSwitch?.isChecked = PrefsStore.getInstance().flagTwo
        // The lambda captures the switch found here, and the handler reads the checked state from
        // that captured switch, not from the clicked preference argument.
        firstSwitch?.setOnPreferenceClickListener { onFirstSwitchClick(firstSwitch, it) }

        // 初始化第二个开关状态并注册点击回调
        val secondSwitch = findPreference<SwitchPreferenceCompat>(secondSwitchKey)
        secondSwitch?.isChecked = PrefsStore.getInstance().flagThree
        secondSwitch?.setOnPreferenceClickListener { onSecondSwitchClick(secondSwitch, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reports the click as not handled; the two switches are given their own lambdas instead of
     * this method.
     */
    override fun onPreferenceClick(preference: Preference): Boolean = false

    companion object {

        /**
         * Computed once when the companion is initialised and exposed as a static field for Java
         * callers.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 241)

        /** 返回一个新的 [PageScreen] 实例。 */
        @JvmStatic
        fun create(): PageScreen = PageScreen()

        /**
         * 第一个开关点击回调。
         * 读取当前开关状态写入 PrefsStore。
         */
        private fun onFirstSwitchClick(toggle: SwitchPreferenceCompat?, preference: Preference): Boolean {
            // Preference runs its own click handling, which flips the switch, before calling the
            // listener, so isChecked already holds the new value; a null toggle stores false.
            PrefsStore.getInstance().flagTwo = toggle?.isChecked ?: false
            // Returning false tells the Preference that the listener did not consume the click, so
            // its default handling continues.
            return false
        }

        /**
         * 第二个开关点击回调。
         * 读取当前开关状态写入 PrefsStore。
         */
        private fun onSecondSwitchClick(toggle: SwitchPreferenceCompat?, preference: Preference): Boolean {
            // Same as the first handler but for flagThree: it stores the new switch state, or
            // false when the toggle is null.
            PrefsStore.getInstance().flagThree = toggle?.isChecked ?: false
            return false
        }
    }
}
