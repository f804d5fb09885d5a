/*
 * Shows one ProbeGroup as a name, an optional title and a vertical list of probes. The view model
 * comes from the hosting activity's scope, so it is shared with that activity and its other
 * fragments. observeViewModel subscribes bindGroup to itemsLiveData, and each emission rewrites
 * the header views and replaces the whole list.
 */
package app.animation.controller.page

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.animation.controller.ActivityViewModel
import app.animation.controller.ActivityViewModelFactory
import app.battery.list.adapter.DetailAdapter
import app.detail.nav.Probe
import app.detail.nav.ProbeGroup
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ListBinding4
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class DefaultPageRenderer : BaseBindingFragment<ListBinding4, ActivityViewModel>() {

    companion object {
        @JvmField
        val PAGE_TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 140)
    }

    /**
     * Built on first use with DetailAdapter registered as the binder for Probe, so the list holds
     * only Probe items.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Probe::class, DetailAdapter())
        }
    }

    private fun bindGroup(group: ProbeGroup?) {
        // A null emission leaves the views as they are.
        group ?: return
        binding.nameText.text = group.name

        val title = group.title
        // An empty title hides the view so it takes no space, and a later non-empty title makes it
        // visible again.
        if (title.isEmpty()) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.text = title
            binding.titleView.visibility = View.VISIBLE
        }

        setProbes(probes = group.probes)
    }

    private fun setProbes(probes: List<Probe>?) {
        // The adapter is attached once, and later calls only swap its items.
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = adapter
        }
        // A null list shows as empty, and every row is redrawn because no diffing is done.
        adapter.items = probes ?: listOf()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): ActivityViewModel {
        return ViewModelProvider(requireActivity(), ActivityViewModelFactory())[ActivityViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is not touched after that.
        viewModel.itemsLiveData.observe(this@DefaultPageRenderer.viewLifecycleOwner, ::bindGroup)
    }

    override fun initViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
    }

    override fun clearViewCache() {}

    override fun getLayoutId2(): Int {
        return R.layout.nmv
    }
}
