/*
 * Shows the view model's items as typed rows in a RecyclerView, toggling between the list and an
 * empty view. It may also open a child fragment and log an analytics event. initViews converts the
 * items into TypedValue2 rows and sets which view is visible. It then builds a native ad view
 * chosen by item count and hands the rows to a lazily created adapter. The AnimationController
 * comes from the activity's ViewModelProvider, so fragments in that activity share it.
 */
package app.battery.ui.list

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import ads.util.text.codec.impl.StringCipher
import app.feed.remote.SessionManager
import app.model.typed.TypedValue2
import app.net.hostcheck.DialogLauncher
import app.storage.util.FragmentSwitcher
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ItemListBinding2
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import ui.nativead.binding.ClickableNativeAdView
import ui.nativead.binding.CompactNativeAdView
import ui.nativead.binding.LargeNativeAdView

class BatteryViewModel : BaseBindingFragment<ItemListBinding2, AnimationController>() {

    /**
     * Created on first access from updateList, so viewModel must already exist by then; the two
     * lambdas are passed straight to DialogLauncher.createDialog.
     */
    private val adapter: MultiTypeAdapter by lazy {
        DialogLauncher.createDialog(
            this,
            viewModel,
            { it.setVisible(true) },
            { it.enabled = true }
        )
    }

    override fun createViewModel(): AnimationController {
        // Scoped to the activity; requireActivity throws if the fragment is not attached.
        return ViewModelProvider(
            requireActivity(),
            DetailViewModelFactory()
        )[AnimationController::class.java]
    }

    override fun initViews() {
        val viewList = mutableListOf<Any>()
        val guildList = viewModel.items
        if (!guildList.isNullOrEmpty()) {
            for (index in guildList.indices) {
                // Only the first item gets type 0, e.g. three items give types 0, 1, 1.
                val type = if (index == 0) 0 else 1
                viewList.add(TypedValue2(type, (guildList[index])))
            }
        }

        updateEmptyState(viewList.isNotEmpty())

        // A null list counts as zero: 0 gives the clickable view whose callback goes back, 1 the
        // large view, 2 or more the compact view.
        when (guildList?.size ?: 0) {
            0 -> ClickableNativeAdView { onBackClicked(this, it) }
            1 -> LargeNativeAdView()
            else -> CompactNativeAdView()
        }

        updateList(viewList)
    }

    override fun clearViewCache() {}

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun onBackClicked(fragment: BatteryViewModel, view: View) {
        fragment.activity?.onBackPressed()
    }

    /**
     * With a true argument the list shows and the empty view hides; with false, the empty view
     * shows only while AppSdk is not ready, and then showNextFragment runs.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        val better = AppSdk.isReady()
        val showEmpty = !better && !isEmpty
        binding.emptyView.isVisible = showEmpty
        binding.recyclerView.isVisible = isEmpty

        if (showEmpty) {
            showNextFragment()
        }
    }

    private fun updateList(list: List<Any>) {
        // The adapter is attached once; later calls only replace its items.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        // Every row is redrawn since no diff is computed.
        adapter.notifyDataSetChanged()
    }

    private fun reportSelection(i: Int) {
        val currentState = viewModel.requireCurrentState() // Lấy giá trị hiện tại
        val settings = currentState.settings
        val logPayload = HashMap<String, String>()
        var selection = ""
        // Each name gets a trailing plus, e.g. names A and B give "A+B+".
        for(id in currentState.ids){
            selection = selection + currentState.getNameById(id) + "+"
        }

        // Only steps 201 and 202 add an entry here; any other step adds nothing.
        when (currentState.step) {
            201 -> logPayload[StringCipher.decode(byteArrayOf(), 167)] = selection
            202 -> logPayload[StringCipher.decode(byteArrayOf(), 212)] = StringCipher.decode(byteArrayOf(), 244)
        }

        logPayload[NativeStringDecoder.decodeString(byteArrayOf(), 209)] = settings.link
        // i must be a valid index into ids.
        logPayload[StringCipher.decode(byteArrayOf(), 35)] = currentState.getNameById(currentState.ids[i])
        AnalyticsLogger.trackEvent(StringCipher.decode(byteArrayOf(), 123), logPayload)
    }

    private fun showNextFragment() {
        val sessionManager = SessionManager.getInstance()
        // A null result means nothing is opened and nothing is logged.
        val result = sessionManager.createFragmentForSlot(0, NativeStringDecoder.decodeString(byteArrayOf(),221))
        result?.let { fragment ->
            FragmentSwitcher.openFragment(
                childFragmentManager,
                fragment,
                R.id.fm6,
                StringCipher.decode(byteArrayOf(), 70)
            )
            logCurrentDetails()
        }
    }

    private fun logCurrentDetails() {
        // Sends the current settings link along with fixed key-value pairs.
        val settings = viewModel.requireCurrentState().settings
        val payload = HashMap<String, String>()
        payload[StringCipher.decode(byteArrayOf(), 101)] = StringCipher.decode(byteArrayOf(), 55)
        payload[NativeStringDecoder.decodeString(byteArrayOf(), 187)] = settings.link
        payload[StringCipher.decode(byteArrayOf(), 4)] = StringCipher.decode(byteArrayOf(), 104)
        AnalyticsLogger.trackEvent(NativeStringDecoder.decodeString(byteArrayOf(), 41), payload)
    }

    override fun getLayoutId2(): Int = R.layout.gmc
}
