/*
 * Fragment that shows a clock and date, keeps a TimeTickReceiver registered while its view exists,
 * and has a throttled button that checks PrivacyGate and shows a toast. refreshTime fills the
 * labels first. The receiver is registered in initView and unregistered in onDestroyView.
 */
package app.widget.mine

import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.feature.widget.databinding.MineBinding
import app.text.TextBuilder
import app.base.ui2.BaseFragment
import app.web.viewmodel.BaseViewModel
import app.web.viewmodel.WebViewModel
import app.ads.splash2.setOnThrottledClick as setThrottledClickListener
import app.common.ui.ext.showToast
import app.router.privacy.gate.PrivacyGate

@Router(path = "/desk/mine/fragment")
class MineFragment : BaseFragment<ViewDataBinding, BaseViewModel>(R.layout.cos) {

    private val userVm: PrivacyGate? by lazy {
        TextBuilder.getRegistry(PrivacyGate::class.java)
    }

    /**
     * Kept so the same instance can be unregistered; stays null if there was no context.
     */
    private var timeTickReceiver: TimeTickReceiver? = null


    override fun initView() {
        // Filled at once because ACTION_TIME_TICK only arrives on minute changes.
        refreshTime()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
        }
        context?.let { ctx ->
            timeTickReceiver = TimeTickReceiver(this@MineFragment).also {
                ctx.registerReceiver(it, intentFilter)
            }
        }

        binding<MineBinding>().tvOneAdd.setThrottledClickListener { v ->
            if (userVm != null) {
                // Shows byd when available, otherwise ind only when a fresh lookup reports
                // unsupported. A null lookup or a supported-but-unavailable result shows nothing.
                if(userVm!!.isAvailable(v.context)){
                    getString(R.string.byd).showToast()
                }else if(TextBuilder.getRegistry(PrivacyGate::class.java)?.isSupported(v.context)==false){
                    getString(R.string.ind).showToast()
                }
            }
        }
    }


    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, unlike SplashFragment, so fragments of the same activity get one
        // instance.
        return ViewModelProvider(requireActivity()).get(WebViewModel::class.java)

    }


    override fun onDestroyView() {
        timeTickReceiver?.let { context?.unregisterReceiver(it) }
        // Cleared so a second call does not unregister it again.
        timeTickReceiver = null
        super.onDestroyView()
    }


    fun refreshTime(){
        val date = Calendar.getInstance().time.time
        binding<MineBinding>().timeLayout.findViewById<TextView>(R.id.qkz).text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(date))
        val sdfWeek = SimpleDateFormat("yyyy-MM-ddEEEE", Locale.getDefault())
        val lastDate = sdfWeek.format(Date(date))
        binding<MineBinding>().timeLayout.findViewById<TextView>(R.id.i6w).text = lastDate


    }
}
