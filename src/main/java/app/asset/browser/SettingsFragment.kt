/*
 * Builds a settings screen with a silent-mode switch and read-only status rows. createBinding
 * inflates the layout and links the switch to AppPrefs.isSilent before returning it. loadItems
 * then supplies the rows in the order status, text value and date. Each row is a ValueItem:
 * getText takes the current config, narrows it with resolveContext and formats it through
 * computeValue, and shows placeholder text when a step yields null.
 */
package app.asset.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.generated.AppSdk
import app.config.AppConfig
import app.config.ConfigStore
import app.ads.config.AdConfig
import app.client.android.main.databinding.SettingsBinding
import app.prefs.AppPrefs
import app.clock.sync.ExpiringCache
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import com.y.b.PlatformValues

class SettingsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            SettingsFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Assigned in createBinding before bindSwitch runs; recyclerView also reads it, so neither may
     * be used before the view is created.
     */
    lateinit var binding: SettingsBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SettingsBinding.inflate(inflater, container, false)
        bindSwitch()
        return binding
    }

    override suspend fun loadItems(): ArrayList<ListItem> {
        return ArrayList<ListItem>(2).also {
            addItem(it, StatusItem())
            addItem(it, TextValueItem())
            addItem(it, DateItem())
        }
    }

    /**
     * The checked state comes from the stored preference before the listener is attached, so
     * restoring it does not write the preference back; after that each toggle stores the new
     * value.
     */
    fun bindSwitch() {
        binding.switchCompat.isChecked = AppPrefs.isSilent
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            AppPrefs.isSilent = isChecked
        }
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class StatusItem : SimpleItem(StringDecoder.decodeString(byteArrayOf(), 241)) {
        override suspend fun computeValue(config: AppConfig, value: AdConfig): CharSequence {
            // Turns the SDK readiness flag into the text true or false.
            return AppSdk.instance.isReady.toString()
        }
    }

    class TextValueItem : SimpleItem(NativeStringDecoder.decode(byteArrayOf(), 184)) {
        override suspend fun computeValue(config: AppConfig, value: AdConfig): CharSequence {
            return value.valueText + ""
        }
    }

    class DateItem : SimpleItem(NativeStringDecoder.decode(byteArrayOf(), 229)) {
        override suspend fun computeValue(config: AppConfig, value: AdConfig): CharSequence {
            // A missing end entry still yields text, because calling toString on the null result
            // gives the string null instead of throwing.
            val entry = ExpiringCache.startSession().endEntry
            return entry?.toString().toString()
        }

        fun formatDate(time: Long): String {
            return SimpleDateFormat(PlatformValues.datePattern(NativeStringDecoder.decode(byteArrayOf(), 149))).format(Date(time))
        }
    }


    abstract class ValueItem<F>(
        name: CharSequence,
    ) : BaseItem(name) {

        /**
         * A null result makes getText show its placeholder and skip computeValue.
         */
        abstract fun resolveContext(config: AppConfig): F?

        abstract suspend fun computeValue(config: AppConfig, value: F): CharSequence

        // Falls back to placeholder text when no config or no value is available.
        override suspend fun getText(): CharSequence {
            // There are two levels of fallback: with no current config the outer text is returned,
            // and with a config but a null from resolveContext the inner text is returned.
            return ConfigStore.getCurrentConfig()?.let { config ->
                resolveContext(config)?.let { value ->
                    computeValue(config, value)
                } ?: NativeStringDecoder.decode(byteArrayOf(), 105)
            } ?: NativeStringDecoder.decode(byteArrayOf(), 101)
        }
    }

    abstract class SimpleItem(
        name: CharSequence,
    ) : ValueItem<AdConfig>(name) {

        /**
         * Passes the config's ad settings to computeValue; when they are null the row shows the
         * placeholder.
         */
        override fun resolveContext(config: AppConfig): AdConfig? {
            return config.adConfig
        }

    }
}
