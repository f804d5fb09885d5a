/*
 * Keeps one switch from the mbx preference XML in step with PrefsStore's third flag.
 * onCreatePreferences sets the switch from the stored flag and attaches the click listener. Each
 * click writes the switch's new state back and sends one of two analytics messages. Views looked
 * up by id are cached until the view is destroyed.
 */
package app.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.binding.generated.AnalyticsLogger
import app.common.text.codec.strings.StringDecoder
import app.prefs3.PrefsStore
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class SwitchSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmStatic
        fun newInstance(): SwitchSettingsFragment = SwitchSettingsFragment()

        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 166)
    }

    /**
     * The switch has already toggled when this runs, so isChecked is the new value. Returning
     * false lets the click go on to the default tree-click handling.
     */
    private fun handleSwitchClick(compat: SwitchPreferenceCompat, preference: Preference): Boolean {
        val checked = compat.isChecked
        PrefsStore.getInstance().setFlagThree(checked)
        if (checked) {
            AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 240))
        } else {
            AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 19))
        }
        return false
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks up a view by id, caching hits until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // If there is no view yet or the id is absent, null is returned and nothing is cached,
            // so a later call looks again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they must not be returned once a new
        // view is created.
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = NativeStringDecoder.decodeString(byteArrayOf(), 64)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.mbx)
        findPreference<SwitchPreferenceCompat>(StringDecoder.decodeString(byteArrayOf(), 228))?.apply {
            isChecked = PrefsStore.getInstance().getFlagThree()
            setOnPreferenceClickListener { handleSwitchClick(this, it) }
        }
    }
}
