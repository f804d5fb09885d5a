/*
 * Shows a list of Playlist and ToggleState rows and a button whose label tracks a value from
 * BatteryViewModel. initViews hands a list taken from ExpiringCache to loadItems. The view model's
 * results LiveData then feeds submitTracks, which replaces the whole list, and remainingLive feeds
 * the button text. Row clicks and the button call back into the view model.
 */
package battery.ui.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.ads.splash2.setOnThrottledClick
import battery.ui.list.BatteryListBinding
import app.battery.charge.ui.BatteryUsageViewModel as BatteryViewModel
import app.battery.charge.ui.ViewModelFactory as BatteryViewModelFactory
import app.clean.util.function.ContentItem
import app.battery.list.adapter.ItemAdapter2 as PlaylistItemAdapter
import app.battery.list.adapter.ItemAdapter as ToggleStateItemAdapter
import app.cache.queue.ExpiringCache
import app.common.text.codec.strings.StringDecoder
import app.detail.nav.Playlist
import app.detail.nav.ToggleState
import app.file.io.FileUtils2 as FileSizeFormatter
import app.ui.base.viewmodel.BaseBindingFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class BatteryListFragment : BaseBindingFragment<BatteryListBinding, BatteryViewModel>() {

    override fun createViewModel(): BatteryViewModel =
        ViewModelProvider(this, BatteryViewModelFactory()).get(BatteryViewModel::class.java)

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume for a recreated view.
        viewModel.results().observe(viewLifecycleOwner) { submitTracks(it) }
        viewModel.remainingLive().observe(viewLifecycleOwner) { showDuration(it) }
    }


    /**
     * Built lazily, so the multi-type adapter is created once, on first use in submitTracks.
     * Clicking the view with id ixc in a Playlist row toggles its children; a click on any other
     * view in that row toggles the group.
     */
    private val adapter by lazy {
        MultiTypeAdapter().also {
            val adapter = PlaylistItemAdapter()
            adapter.setOnItemClickListener { view: View, position: Int, item: Playlist ->
                if (view.id == R.id.ixc) {
                    viewModel.toggleChildren(item)
                } else {
                    viewModel.toggleGroup(item)
                }
            }
            it.register(Playlist::class.java, adapter)

            val adapter2 = ToggleStateItemAdapter()
            adapter2.setOnItemClickListener { _: View, _: Int, item: ToggleState ->
                viewModel.toggleItemSelection(item)
            }
            it.register(ToggleState::class, adapter2)
        }
    }


    override fun getLayoutId2(): Int =
        R.layout.qiu

    override fun initViews() {
        activity?.setTitle(getString(R.string.bi4))
        // Only a mutable list stored in the shared cache is taken over
        val list = ExpiringCache.getInstance().get(StringDecoder.decodeString(byteArrayOf(), 0xa4)) as? MutableList<ContentItem>
        // If the cache holds nothing under that key, or holds something that is not a MutableList,
        // the as? cast yields null and loadItems receives null.
        viewModel.loadItems(list)
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.createButton.setOnThrottledClick ({
            // The callback ignores all three of its arguments.
            viewModel.processGroups { _, _, _ -> }
        })
    }


    override fun clearViewCache() {

    }


    private fun submitTracks(tracks: List<Any>) {
        // The adapter is attached only on the first emission.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = tracks
        // The full list is swapped without diffing, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    private fun showDuration(duration: Long) {
        // The Long from remainingLive is formatted by formatFileSize and inserted into the kb1
        // format string.
        binding.createButton.text =
            String.format(getString(R.string.kb1), FileSizeFormatter.formatFileSize(duration))
    }


    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 0x8a)
    }

}
