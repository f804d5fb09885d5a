/*
 * Shows a two-column grid of battery items from a view model shared with the host activity, and
 * keeps the torch off around the screen's lifecycle. initData resets a stored flag, prepares the
 * camera manager with the torch marked off, sets the toolbar and installs the grid layout.
 * observeViewModel then passes each emitted item group to updateItems, which attaches the lazily
 * built adapter once and replaces its list. Item clicks call the view model's openItem and then
 * toggleItem. onStop and onDestroyView turn the torch off and redraw the list.
 */
package app.battery.ui.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.battery.adapter.BatteryItemAdapter
import app.battery.model.BatteryItem
import app.battery.model.ItemGroup
import app.cache.store2.PrefsStore
import app.storage.common.util.ByteStringDecoder
import app.logging.Logger2
import app.torch.camera.TorchController
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ListBinding2
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class DetailFragment :

    BaseBindingFragment<ListBinding2, ActivityViewModel>() {

    override fun getLayoutId2(): Int = R.layout.bpo

    override fun createViewModel(): ActivityViewModel {
        // Scoping to requireActivity shares one instance with the activity; the factory runs only
        // when none exists yet.
        return ViewModelProvider(requireActivity(), DetailViewModelFactory())
            .get(ActivityViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        Logger2.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 165),
            ByteStringDecoder.decode(byteArrayOf(), 34) + this
        )

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not used afterwards.
        viewModel.groupLiveData.observe(viewLifecycleOwner) { updateItems(it) }
    }

    override fun initViews() {
        Logger2.logDebug(
            NativeStringDecoder.decode(byteArrayOf(), 99),
            ByteStringDecoder.decode(byteArrayOf(), 65) + this
        )
    }

    override fun initData() {
        PrefsStore.putBoolean(
            NativeStringDecoder.decode(byteArrayOf(), 250),
            false
        )
        Logger2.logDebug(
            NativeStringDecoder.decode(byteArrayOf(), 72),
            NativeStringDecoder.decode(byteArrayOf(), 14) + this
        )

        TorchController.initCameraManager()
        TorchController.torchOn = false

        val toolbar = binding.appBar.toolbar
        toolbar.title = getString(R.string.unx)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    override fun initEvents() {}

    /**
     * Built on first access, so the listener is set and BatteryItem is registered only once per
     * fragment.
     */
    private val adapterLazy by lazy {
        MultiTypeAdapter().apply {
            val singleAdapter = BatteryItemAdapter()
            singleAdapter.setOnItemClickListener(object :
                BaseRecyclerAdapter.OnItemClickListener<BatteryItem> {
                override fun onItemClick(view: View, position: Int, item: BatteryItem) {
                    viewModel.openItem(requireContext(), item)
                    // Receives the outer MultiTypeAdapter (this@apply), not singleAdapter, plus
                    // the clicked position.
                    viewModel.toggleItem(this@apply, position, item)
                }
            })

            register(BatteryItem::class.java, singleAdapter)
        }
    }

    private val adapter get() = adapterLazy

    private fun updateItems(o: ItemGroup) {
        // The adapter is attached on the first emission only; later emissions reuse it.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        val list = arrayListOf<BatteryItem>()
        val items = o.items
        // A null items list gives an empty list, clearing rows rather than keeping the old ones.
        if (items != null) {
            list.addAll(items)
        }

        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onStop() {
        super.onStop()
        // Stopping the fragment turns the torch off, then the whole list is redrawn.
        TorchController.turnOff()

        adapter.notifyDataSetChanged()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnOff()

        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val TAG3 = ByteStringDecoder.decode(byteArrayOf(), 159)
    }
}
