/*
 * Builds a preference screen from an XML resource and wires four entries: two switches whose
 * checked state shows whether a timestamp kept in PrefsStore falls within 24 hours of now, and two
 * clickable entries that open a destination through navigateWithParam. Toggling a switch stores
 * the current time, or 0 when it is turned off, and sends an analytics message.
 * onCreatePreferences reads those stored values back to restore the switches, so the stored
 * timestamp, not the preference's own saved value, decides what the user sees.
 */
package app.settings.ui

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ads.splash2.navigateWithParam
import app.binding.generated.AnalyticsLogger
import app.common.text.codec.strings.StringDecoder
import app.prefs3.PrefsStore
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    companion object {
        val TAG =
            StringDecoder.decodeString(byteArrayOf(), 168)

        @JvmStatic
        fun newInstance() = SettingsFragment()
    }

    /**
     * Each of these getters decodes its key again on every read, so onCreatePreferences and
     * onPreferenceClick compare against the same values as long as the decoder is deterministic.
     */
    private val getCheckBoxPreferenceKey: String
        get() = NativeStringDecoder.decodeString(byteArrayOf(), 128)
    private val getTimedSwitchKey: String
        get() = StringDecoder.decodeString(byteArrayOf(), 170)
    private val getLinkPreferenceKey: String
        get() = StringDecoder.decodeString(byteArrayOf(), 172)
    private val getSwitchPreferenceKey: String
        get() = StringDecoder.decodeString(byteArrayOf(), 23)

    /**
     * Sets the activity title and logs a screen-open message. Both steps are skipped for the title
     * when the fragment is not attached to an activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.setTitle(
            StringDecoder.decodeString(byteArrayOf(), 199)
        )
        AnalyticsLogger.sendMessage(
           NativeStringDecoder.decodeString(byteArrayOf(), 160)
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ejo)

        // ==== First Switch (24 hour timer) ====
        findPreference<SwitchPreferenceCompat>(getSwitchPreferenceKey)?.apply {
            // getLongSeven holds the time of the last switch-on, or 0 after a switch-off.
            val lastClickedTime = PrefsStore.getInstance().getLongSeven()
            val currentTime = System.currentTimeMillis()
            val twentyFourHoursInMillis = TimeUnit.HOURS.toMillis(24)
            // For example, a value stored 10 hours ago gives 36,000,000 ms ≤ 86,400,000, so the
            // switch shows checked. A stored 0 gives roughly the whole epoch time, so it shows
            // unchecked. Because of abs, a timestamp up to 24 hours in the future also counts as
            // checked.
            isChecked = abs(currentTime - lastClickedTime) <= twentyFourHoursInMillis

            // androidx runs the switch's own toggle before this listener, so handleSwitchClick
            // sees the new state.
            setOnPreferenceClickListener {
                handleSwitchClick(this)
            }
        }

        // ==== Link Preference ====
        findPreference<CheckBoxPreference>(getLinkPreferenceKey)?.onPreferenceClickListener = this

        // ==== Timed Switch (24 hour timer) ====
        findPreference<SwitchPreferenceCompat>(getTimedSwitchKey)?.apply {
            val lastClickedTime = PrefsStore.getInstance().getLongFive()
            val currentTime = System.currentTimeMillis()
            val twentyFourHoursInMillis = TimeUnit.HOURS.toMillis(24)
            // Same 24-hour rule as the first switch, but it reads the separate getLongFive
            // timestamp.
            val isWithin24Hours = abs(currentTime - lastClickedTime) <= twentyFourHoursInMillis
            isChecked = isWithin24Hours

            setOnPreferenceClickListener {
                handleTimedSwitchClick(this)
            }
        }

        // ==== Checkbox Preference ====
        findPreference<CheckBoxPreference>(getCheckBoxPreferenceKey)?.onPreferenceClickListener = this
    }

    /**
     * Serves only the two non-switch entries. A null preference or any other key falls through
     * without navigating.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        when (preference?.key) {
            getCheckBoxPreferenceKey -> {
                context?.navigateWithParam(
                    NativeStringDecoder.decodeString(byteArrayOf(), 133),
                    StringDecoder.decodeString(byteArrayOf(), 181)
                )
            }

            getLinkPreferenceKey -> {
                context?.navigateWithParam(
                    NativeStringDecoder.decodeString(byteArrayOf(), 245),
                    StringDecoder.decodeString(byteArrayOf(), 251)
                )
            }
        }
        // Returning false leaves the click unconsumed, so the preference still runs its default
        // handling.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleSwitchClick(preference: SwitchPreferenceCompat?): Boolean {
        // When the switch has just been turned on, the start of the 24-hour window is recorded. A
        // null preference counts as off.
        if (preference?.isChecked == true) {
            PrefsStore.getInstance()
                .setLongSeven(System.currentTimeMillis())
            AnalyticsLogger.sendMessage(
               StringDecoder.decodeString(byteArrayOf(), 85)
            )
        } else {
            // Writing 0 puts the timestamp far outside the window, so the next rebuild shows the
            // switch unchecked.
            PrefsStore.getInstance().setLongSeven(0)
            AnalyticsLogger.sendMessage(
               NativeStringDecoder.decodeString(byteArrayOf(), 52)
            )
        }
        return false
    }

    /**
     * Mirrors handleSwitchClick, but for the timed switch and its setLongFive/getLongFive
     * timestamp.
     */
    private fun handleTimedSwitchClick(preference: SwitchPreferenceCompat?): Boolean {
        if (preference?.isChecked == true) {
            PrefsStore.getInstance()
                .setLongFive(System.currentTimeMillis())
            AnalyticsLogger.sendMessage(
                NativeStringDecoder.decodeString(byteArrayOf(), 180)
            )
        } else {
            PrefsStore.getInstance().setLongFive(0)
            AnalyticsLogger.sendMessage(
               StringDecoder.decodeString(byteArrayOf(), 162)
            )
        }
        // Returning false keeps the default preference click handling running after the store
        // update.
        return false
    }
}
