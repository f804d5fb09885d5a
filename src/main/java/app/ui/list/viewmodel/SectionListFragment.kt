/*
 * Shows a NamePair list, passed in through the fragment arguments, in a RecyclerView whose
 * MultiTypeAdapter renders each entry with the ItemRecord binder. initViews reads the arguments
 * and shows the list. initData sets the activity title and the layout manager. The view model is
 * fetched from the activity scope but is not read here.
 */
package app.ui.list.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.battery.list.adapter.TitleAdapter2 as ItemRecord
import app.detail.nav.NamePair
import app.ui.base.viewmodel.BaseBindingFragment
import app.ui.binding4.ListBinding3
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder
import com.drakeet.multitype.MultiTypeAdapter

class SectionListFragment : BaseBindingFragment<ListBinding3, ListViewModel>() {

    /**
     * lazy builds the adapter and its binder registration once per fragment instance; NamePair
     * must be registered before items are set, or rows have no binder.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(NamePair::class, ItemRecord())
        }
    }

    override fun initViews() {

        val list = arguments?.getParcelableArrayList<NamePair>(StringDecryptor.getStr(byteArrayOf(), 225))
        // With no arguments or no list under the key, nothing is shown and the RecyclerView is
        // left without an adapter.
        if (list !== null) {
            showItems(list!!)
        }

    }

    override fun initData() {
        activity?.title = StringDecoder.decode(byteArrayOf(), 49)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

    }

    // 显示列表数据
    private fun showItems(list: List<NamePair>) {
        // Attaching only when none is set keeps one adapter across calls; because items are
        // replaced wholesale, notifyDataSetChanged redraws every row.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = list
        adapter.notifyDataSetChanged() // 刷新
    }

    override fun initListeners() {

    }

    override fun createViewModel(): ListViewModel {
        return ViewModelProvider(requireActivity(), ListViewModelFactory())[ListViewModel::class.java]
    }

    override fun getLayoutId2(): Int = R.layout.sil
    companion object {
        @JvmField
        val TAG = StringDecryptor.getStr(byteArrayOf(), 78)
    }
}
