/*
 * Builds a MultiTypeAdapter that shows TypedItem entries with one of two binders, picking the
 * binder for each item from its type, and gives both binders the same click flow. On each click,
 * writeLog records an enabled or disabled event tagged with the link taken from the controller.
 * The click then sets a key on the item's page and runs a permission check, and the controller's
 * loading flag goes on only when the check reports true. reportEvent gathers the current page's
 * details into a string map and sends them to AnalyticsLogger.
 */
package app.net.hostcheck

import android.view.View
import androidx.fragment.app.Fragment
import com.drakeet.multitype.MultiTypeAdapter
import app.binding.generated.AnalyticsLogger
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.events.EventReporter
import app.battery.list.adapter.BatteryAdapter
import app.battery.list.adapter.FragmentListAdapter
import app.animation.controller.AnimationController
import app.model.typed.TypedValue2 as TypedItem
import app.ui.base.BaseRecyclerAdapter
import com.y.nativecodec.NativeStringDecoder

class DialogLauncher {
    companion object {
        /**
         * Needs the controller to hold a current state, and i must be a valid index into page.ids
         * or the last map entry throws.
         */
        private fun reportEvent(i: Int, controller: AnimationController) {
            val page = controller.requireCurrentState()
            val settings = page.settings
            val map: MutableMap<String, String> = HashMap()
            val it: Iterator<Int> = page.ids.iterator()
            var str: String = ""
            // Joins the names of all ids, each followed by '+'
            while (it.hasNext()) {
                val num = it.next()
                // For two ids named a and b the result is a+b+, trailing plus included; with no
                // ids it stays empty.
                str = TextBuilder.fromString(str).append(page.getNameById(num)).append('+').toString()
            }
            val step = page.step
            // Step 201 stores the joined names and 202 stores a fixed decoded value, while any
            // other step adds neither entry; the link and the name at index i are added in every
            // case.
            if (step != 201) {
                if (step == 202) {
                    map[StringDecoder.decode(byteArrayOf(), 9)] = NativeStringDecoder.decodeString(byteArrayOf(), 148)
                }
            } else {
                map[NativeStringDecoder.decodeString(byteArrayOf(), 66)] = str
            }
            map[NativeStringDecoder.decodeString(byteArrayOf(), 149)] = settings.link
            map[NativeStringDecoder.decodeString(byteArrayOf(), 243)] = page.getNameById(page.ids[i])
            AnalyticsLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 161), map)
        }

        /**
         * z picks the enabled or disabled event, and s is passed to either one.
         */
        private fun writeLog(z: Boolean, s: String) {
            if (z) {
                EventReporter.trackEnabled(s)
            } else {
                EventReporter.trackDisabled(s)
            }
        }

        fun createDialog(
            fragment: Fragment,
            controller: AnimationController,
            configureFragment: (FragmentListAdapter) -> Unit,
            configureBattery: (BatteryAdapter) -> Unit,
        ): MultiTypeAdapter {
            val adapter = MultiTypeAdapter()
            // Read once while the adapter is built, so every later click logs this link even if
            // the controller's details change afterwards.
            val s = controller.currentDetails.link
            adapter.register(TypedItem::class).to(*arrayOf(FragmentListAdapter(fragment).also { fragmentAdapter ->
                configureFragment(fragmentAdapter)
                fragmentAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<TypedItem> {
                    override fun onItemClick(view: View, i: Int, item: TypedItem) {
                        writeLog(fragmentAdapter.enabled, s)
                        item.page.key = StringDecoder.decode(byteArrayOf(), 67)
                        // Only a true result sets loading; false leaves the flag as it was.
                        item.page.ensurePermission(fragment.requireContext()) { req: Boolean ->
                            if (req) {
                                controller.loading.value = true
                            }
                        }
                    }
                })
            }, BatteryAdapter().also { batteryAdapter ->
                configureBattery(batteryAdapter)
                batteryAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<TypedItem> {
                    override fun onItemClick(view: View, i: Int, item: TypedItem) {
                        writeLog(batteryAdapter.enabled, s)
                        // The battery binder differs from the fragment binder only in the key it
                        // stores before the permission check.
                        item.page.key = NativeStringDecoder.decodeString(byteArrayOf(), 65)
                        item.page.ensurePermission(fragment.requireContext()) { req: Boolean ->
                            if (req) {
                                controller.loading.value = true
                            }
                        }
                    }
                })
            })).withKotlinClassLinker { _: Int, it: TypedItem ->
                // Items of type 0 use the fragment list binder, all others the battery binder
                if (it.type == 0) {
                    FragmentListAdapter::class
                } else BatteryAdapter::class
            }
            return adapter
        }
    }
}
