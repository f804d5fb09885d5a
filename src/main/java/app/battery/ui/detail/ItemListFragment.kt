/*
 * Shows battery items in a two-column grid, fed by the group LiveData of an activity-scoped view
 * model. Item taps go through ItemClickHandler back to viewModelOf(). initData prepares the torch
 * controller and sets up the app bar. Each group update replaces the adapter's whole list, and
 * onStop and onDestroyView switch the torch off and redraw.
 */
package app.battery.ui.detail

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.battery.adapter.BatteryItemAdapter
import app.battery.model.BatteryItem
import app.battery.model.ItemGroup
import app.logging.Logger2
import app.torch.camera.TorchController
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ListBinding2
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import com.drakeet.multitype.MultiTypeAdapter
import com.y.b.PlatformValues

class ItemListFragment : BaseBindingFragment<ListBinding2, ActivityViewModel>() {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 250)
    }

    /**
     * Lazy, so the adapter is built once per fragment instance and its click handler can hold both
     * this fragment and the adapter itself.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            val itemAdapter = BatteryItemAdapter()
            itemAdapter.setOnItemClickListener(ItemClickHandler(this@ItemListFragment, this))
            register(BatteryItem::class.java, itemAdapter)
        }
    }

    // Exposes the protected view model to the item click handler.
    fun viewModelOf(): ActivityViewModel = viewModel
    
    private fun updateItems(group: ItemGroup) {
        // The adapter is attached only when the first group arrives, not in initData.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Copies into a fresh list; a null items field in the group gives an empty grid.
        val items = mutableListOf<BatteryItem>()
        group.items?.let { items.addAll(it) }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The torch is switched off whenever the view goes away, and the rows are redrawn after
        // that change.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): ActivityViewModel {
        // Scoped to the activity, so other fragments of that activity share this view model
        // instance.
        return ViewModelProvider(requireActivity(), DetailViewModelFactory()).get(ActivityViewModel::class.java)
    }
    
    override fun observeViewModel() {
        super.observeViewModel()
        Logger2.logDebug(
            StringDecoder.decode(byteArrayOf(), 22),
            StringDecoder.decode(byteArrayOf(), 39)+this
        )
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.groupLiveData.observe(viewLifecycleOwner) { updateItems(it) }
    }

    override fun initViews() {
        Logger2.logDebug(
            StringDecoder.decode(byteArrayOf(), 145),
            StringDecoder.decode(byteArrayOf(), 188)+this
        )
    }
    
    override fun initData() {
        Logger2.logDebug(
            NativeStringDecoder.decodeString(byteArrayOf(), 141),StringDecoder.decode(byteArrayOf(), 0)+this
        )
        TorchController.initCameraManager()
        // The torch flag starts false, so the list opens in the off state.
        TorchController.torchOn = false
        binding.appBar.appBarLayout.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 243)))
        binding.appBar.toolbar.apply {
            title = StringDecoder.decode(byteArrayOf(), 243)
            setNavigationOnClickListener { activity?.onBackPressed() }
            // Clearing the icon after setting the listener leaves no visible back button.
            navigationIcon = null
            
        }
        
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        
    }
    
    override fun getLayoutId2(): Int {
        return R.layout.bpo
    }

    override fun initListeners() {}
}
