/*
 * Loads a list of battery-related setting items for a detail screen and handles taps on them. On
 * construction a coroutine loads the items from SettingsRepository, gives each one an icon
 * resource id and publishes them as one ItemGroup through groupLiveData. openItem reports a
 * tracking event and then passes the item's numeric type to openSettings. That type decides
 * whether to open a settings page, navigate to a fragment, toggle the torch or run a platform
 * check whose result is only logged. toggleItem flips an item's selection, redraws its row and
 * then passes the loaded list back to the repository.
 */
package app.battery.ui.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.navigateToFragment
import app.battery.model.BatteryItem
import app.battery.model.ItemGroup
import app.common.text.codec.strings.StringDecoder
import app.events.EventReporter
import app.model.resources.MessageResolver
import app.model.resources.repository.SettingsRepository
import app.logging.Logger2
import app.net.status.launchViewModel
import app.session.PlatformSelector
import app.dialog2.PermissionHelper
import app.torch.camera.TorchController
import app.ui.base.viewmodel.BaseViewModel2
import app.ui.dialog.DialogHelper
import com.y.nativecodec.NativeStringDecoder

/**
 * loadOnCreate is read only once, in init, where it becomes the force flag for the repository
 * load.
 */
class ActivityViewModel(
    val settingsRepository: SettingsRepository,
    loadOnCreate: Boolean = false
) : BaseViewModel2() {

    /**
     * Stays empty until the init coroutine finishes, and toggleItem reads it to find the list to
     * hand back to the repository.
     */
    val groupLiveData = MutableLiveData<ItemGroup>()

    init {
        // setValue is used, and LiveData allows it only on the main thread, so this block must
        // resume there.
        launchViewModel(this) {
            groupLiveData.setValue(loadItems(loadOnCreate))
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(
            byteArrayOf(),
            22
        )
    }

    /**
     * Always returns a group, which is empty when the repository returns no items.
     */
    private suspend fun loadItems(force: Boolean): ItemGroup? {
        val items = settingsRepository.loadItems(force)
        // Each item is changed in place: its index is overwritten with the icon resource looked up
        // by its type, before the list is wrapped.
        items.forEach { item ->
            item.index = settingsRepository.getIconResId(item.type)
        }
        return ItemGroup(items)
    }

    /**
     * Codes 111, 211 and 511 catch exceptions and show the DialogHelper dialog instead. The other
     * branches let exceptions reach the caller. Any code not listed falls to else and also shows
     * the dialog.
     */
    fun openSettings(context: Context, type: Int) {
        when (type) {
            111 -> {
                try {
                    logLockCheck(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    DialogHelper.instance.show(context)
                }
            }

            211 -> {
                try {
                    logBatteryOptCheck(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    DialogHelper.instance.show(context)
                }
            }

            101 -> {
                openFragment(context)
            }

            102 -> {
                openPage30(context)
            }

            104 -> {
                openPage34(context)
            }

            511 -> {
                val helper = TorchController
                // The direction comes from TorchController's current state, so repeated taps on a
                // type 511 item alternate between on and off.
                if (!helper.torchOn) {
                    try {
                        helper.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DialogHelper.instance.show(context)
                    }
                } else {
                    try {
                        helper.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DialogHelper.instance.show(context)
                    }
                }
            }

            105 -> {
                openPage36(context)
            }

            107 -> {
                openPage37(context)
            }

            108 -> {
                openPage38(context)
            }
            411 -> {
                logAutoStartCheck(context)
            }

            311 -> {
                logVibrationCheck(context)
            }

            611 -> {
                logOverlayCheck(context)
            }

            711 -> {
                logBatteryCheck(context)
            }

            811 -> {
                logNotificationCheck(context)
            }

            else -> {
                DialogHelper.instance.show(context)
            }
        }
    }

    private fun logLockCheck(context: Context) {
        // Each check builds a fresh checker through PlatformSelector.create(). The status is only
        // appended to a log message and is neither returned nor stored.
        val status = PlatformSelector.create().checker().checkLock(context)
        Logger2.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 39),
            StringDecoder.decode(
                byteArrayOf(),
                33
            ) + status
        )
    }

    private fun logBatteryOptCheck(context: Context) {
        val status = PlatformSelector.create().checker().checkBatteryOptimization(context)
        Logger2.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 203),
            StringDecoder.decode(
                byteArrayOf(),
                66
            ) + status
        )
    }

    private fun openFragment(context: Context) {
        navigateToFragment(context, NativeStringDecoder.decode(byteArrayOf(), 30))
    }

    private fun openPage30(context: Context) {
        // The number passed to openPage selects the destination; this helper is reached from code
        // 102.
        PermissionHelper.ScanSettings.getInstance().openPage(context, 30)
    }

    private fun openPage31(context: Context) {
        PermissionHelper.ScanSettings.getInstance().openPage(context, 31)
    }

    private fun logAutoStartCheck(context: Context) {
        val status = PlatformSelector.create().checker().checkAutoStart(context)
        Logger2.logInfo(
            StringDecoder.decode(
                byteArrayOf(),
                171
            ), NativeStringDecoder.decode(byteArrayOf(), 171) + status
        )
    }

    private fun openPage34(context: Context) {
        PermissionHelper.ScanSettings.getInstance().openPage(context, 34)
    }

    private fun logVibrationCheck(context: Context) {
        val status = PlatformSelector.create().checker().checkVibration(context)
        Logger2.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 180),
            StringDecoder.decode(
                byteArrayOf(),
                173
            ) + status
        )
    }

    private fun logOverlayCheck(context: Context) {
        val status = PlatformSelector.create().checker().checkOverlay(context)
        Logger2.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(
                byteArrayOf(),
                171
            ) + status
        )
    }

    private fun openPage35(context: Context) {
        PermissionHelper.ScanSettings.getInstance().openPage(context, 35)
    }

    private fun logBatteryCheck(context: Context) {
        val status = PlatformSelector.create().checker().checkBattery(context)
        Logger2.logInfo(
            StringDecoder.decode(
                byteArrayOf(),
                189
            ), NativeStringDecoder.decode(byteArrayOf(), 236) + status
        )
    }

    private fun logNotificationCheck(context: Context) {
        val status = PlatformSelector.create().checker().checkNotification(context)
        Logger2.logInfo(
            StringDecoder.decode(
                byteArrayOf(),
                112
            ), StringDecoder.decode(
                byteArrayOf(),
                42
            ) + status
        )
    }

    fun toggleItem(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        item: BatteryItem
    ) {
        // The timestamp is refreshed on every toggle, whether the item becomes selected or
        // deselected.
        item.updateTime = System.currentTimeMillis()
        if (!item.selected) {
            item.selected = true
            // Only the tapped row is redrawn, so position must be the item's current position in
            // the adapter.
            adapter.notifyItemChanged(position)
        } else {
            item.selected = false
            adapter.notifyItemChanged(position)
        }
        // Persist the current list with the changed selection
        launchViewModel(this) {
            // Returns early when no group has been published yet, so a toggle made before loading
            // finishes does not reach the repository.
            val items: List<BatteryItem> = groupLiveData.getValue()?.items ?: return@launchViewModel
            // The whole published list is passed, not just the toggled item, and it already
            // carries the changed selection because items are shared by reference.
            settingsRepository.removeItems(items)
        }
    }

    fun openItem(context: Context, item: BatteryItem) {
        val type = item.type
        // The code is looked up and reported before dispatch, so the event is sent even when the
        // action fails or the type is unknown.
        val settingCode = MessageResolver.INSTANCE.getMessage(type)
        EventReporter.trackEvent21(settingCode)
        openSettings(context, type)
    }

    private fun openPage36(context: Context) {
        // Codes 105, 107 and 108 reach openPage36, openPage37 and openPage38 in that order, and
        // each passes its own page number.
        PermissionHelper.ScanSettings.getInstance().openPage(context, 36)
    }
    private fun openPage37(context: Context) {
        PermissionHelper.ScanSettings.getInstance().openPage(context, 37)
    }
    private fun openPage38(context: Context) {
        PermissionHelper.ScanSettings.getInstance().openPage(context, 38)
    }


}
