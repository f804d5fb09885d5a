/*
 * Listens for battery broadcasts while a lifecycle owner is alive and turns each one into a
 * BatteryData passed to onUpdate. onCreate registers the nested receiver and onDestroy unregisters
 * it, so the owner's create and destroy events bound every callback. Each broadcast's extras are
 * read with keys produced by StringDecoder or NativeStringDecoder and converted into display
 * strings and raw codes. These are joined by the average current from BatteryManager and a
 * capacity read by reflection, then delivered in one onUpdate call.
 */
package app.battery.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.databinding.tool.DebugConfig
import app.databinding.core.model.BatteryData
import app.log.core.api.tagged.factory.Logger
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import java.math.RoundingMode
import kotlin.math.roundToInt

class BatteryStatusObserver(
    private val context: Context,
    private val onUpdate: (batteryData: BatteryData) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Each delivery builds a fresh BatteryData and nothing is kept between broadcasts; a null
     * intent produces no callback.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val class_name = "com.android.internal.os.PowerProfile"
            val message = StringDecoder.decode(byteArrayOf(), 214)
            if (DebugConfig.isDebug) {
                Logger.log("component", message)
            }
            if (intent != null) {
                val level =
                    intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 99), -1)
                val scale =
                    intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 252), -1)
                // Level over scale is rounded half-up to two decimals, so 57 of 100 gives 0.57 and
                // 2 of 3 gives 0.67; a missing extra on either side yields -1.0.
                val progress = if (scale == -1 || level == -1) -1.0 else
                    level.toDouble().toBigDecimal().divide(
                        scale.toDouble().toBigDecimal(), 2, RoundingMode.HALF_UP
                    ).toDouble()
                // 电池充电状态
                val status =
                    intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 180), -1)
                // 充电方式
                val plugged =
                    intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 4), -1)
                // 电池健康状态
                val health =
                    intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 249), -1)
                // 电池是否存在
                val present =
                    intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 0), false)
                // 电池类型
                val technology =
                    intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 210))
                // 电池温度
                val temperature =
                    intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 92), -1)
                // 电池电压（单位：毫伏mV）
                val voltage =
                    intent.getIntExtra(NativeStringDecoder.decode(byteArrayOf(), 144), -1)
                val data = BatteryData()
                // The fraction is scaled by 100 and rounded to a percent string, so 0.57 becomes
                // "57%".
                data.level = progress.toBigDecimal().multiply(100.0.toBigDecimal()).toDouble().roundToInt().toString() + "%"
                data.status = when (status) {
                    1 -> ""
                    2 -> ""
                    3 -> ""
                    4 -> ""
                    5 -> ""
                    else -> "\$unknown"
                }
                // The raw status and health codes are stored beside their text forms, so callers
                // can compare numbers rather than strings.
                data.chargeStatus = status
                data.healthStatus = health
                data.levelValue = (progress * 100).roundToInt()
                data.health = when (health) {
                    1 -> ""
                    2 -> ""
                    3 -> ""
                    4 -> ""
                    5 -> ""
                    6 -> ""
                    7 -> ""
                    else -> "\$unknown"
                }
                // Only plug codes 1, 2 and 4 get a resource string; any other value, including the
                // -1 default, falls to the else branch.
                data.source = when (plugged) {
                    1 -> this@BatteryStatusObserver.context.getString(R.string.pln)
                    2 -> this@BatteryStatusObserver.context.getString(R.string.i13)
                    4 -> this@BatteryStatusObserver.context.getString(R.string.ezj)
                    else -> "\$unknown"
                }
                data.technology = technology ?: ""
                data.present = present.toString()
                // Integer division drops the last digit, so 285 becomes "28".
                data.temperature = (temperature / 10).toString()
                data.voltage = StringBuilder().apply {
                    // Values above 1000 are treated as millivolts and shown in volts, so 3850
                    // gives "3.85V"; 1000 or less is appended unchanged.
                    append(if (voltage > 1000) voltage / 1000.0f else voltage)
                    append('V')
                }.toString()
                data.average = try {
                    val bm = this@BatteryStatusObserver.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    var value = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                    // Int.MIN_VALUE and Int.MAX_VALUE are folded into 0, and 0 then produces an
                    // empty string, so only a nonzero reading is shown.
                    if (value == Int.MIN_VALUE || value == Int.MAX_VALUE) {
                        value = 0
                    }
                    if (value != 0) {
                        value.toString()
                    } else ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // powerProfile
                data.powerProfile = (try {
                    // The class is looked up by name and built with the context parameter of
                    // onReceive; any failure in lookup, construction or invocation lands in the
                    // catch.
                    val powerProfile = Class.forName(class_name)
                        .getConstructor(Context::class.java)
                        .newInstance(context)
                    Class.forName(class_name)
                        .getMethod("getBatteryCapacity")
                        .invoke(powerProfile) as Double
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed lookup yields 0.0, which the trailing toInt turns into "0"; a
                    // capacity such as 3000.0 becomes "3000".
                    0.0
                }).toInt().toString()
                // Runs synchronously on the thread that delivered the broadcast, which is the main
                // thread because no handler was given at registration.
                onUpdate(data)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val message = NativeStringDecoder.decode(byteArrayOf(), 4)
        if (DebugConfig.isDebug) {
            Logger.log("component", message)
        }
        // The filter's action comes from the decoder, and registration happens once per onCreate.
        context.registerReceiver(
            batteryReceiver,
            IntentFilter(NativeStringDecoder.decode(byteArrayOf(), 191))
        )
    }

    /**
     * These callbacks only forward to the defaults and do not touch the receiver.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        val message = NativeStringDecoder.decode(byteArrayOf(), 210)
        if (DebugConfig.isDebug) {
            Logger.log("component", message)
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onCreate having run for the same instance.
        context.unregisterReceiver(batteryReceiver)
    }
}
