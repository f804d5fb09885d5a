/*
 * Shows the type-1 tips in a RecyclerView reached at /common/know/tab/net_safe. initView starts a
 * coroutine in the view model's scope that queries the DAO on a Default thread and puts the list
 * into TipHomeVm.tips. The fragment observes that LiveData for its view's lifetime and gives each
 * list to the adapter. Taps on the c64 child view go to TipItemClickListener, which flips the
 * tip's expanded flag.
 */
package app.torridex.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui2.BaseFragment
import app.web.viewmodel.BaseViewModel
import app.torridex.db.TipDbProvider
import app.data.model2.TipEntity
import app.databinding.layout3.FragmentBindingBase
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Router(path = "/common/know/tab/net_safe")
class TipHomeFragment : BaseFragment<ViewDataBinding, BaseViewModel>(R.layout.rft) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first access and kept for the fragment's lifetime, so the click listener reaches
     * the same adapter the RecyclerView shows.
     */
    private val adapterLazy = lazy {
        TipAdapter()
    }

    val adapter: TipAdapter
        get() {
            return adapterLazy.value
        }

    override fun initView() {
        val binding = binding as FragmentBindingBase
        val vm = viewModel as TipHomeVm
        // The job belongs to the view model, so it is not cancelled when only the view is
        // destroyed. Each call of initView queries again.
        vm.viewModelScope.launch {
            val tips = withContext(Dispatchers.Default) {
                // If nothing has read the DAO yet, this first access also builds the database on
                // this worker thread.
                TipDbProvider.getDatabase().value.queryByType(1)
            }
            // viewModelScope runs on the main dispatcher, so value can be set directly here.
            vm.tips.value = tips
        }
        // With no item animator, notifyItemChanged from an expand toggle redraws the row without a
        // change animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = adapter
        vm.tips.observe(viewLifecycleOwner, FunctionObserver {
            val tipEntities = it as List<TipEntity>
            adapter.setList(tipEntities)
        })
        // The adapter only reports clicks on registered ids, so without this line the listener
        // below never fires.
        adapter.addChildClickViewIds(R.id.c64)
        adapter.setOnItemChildClickListener(TipItemClickListener(this))
    }

    /**
     * TipHomeVm is scoped to this fragment, so the loaded list survives configuration changes.
     */
    override fun createViewModel(): BaseViewModel {
        val viewModelProvider = ViewModelProvider(this)
        return viewModelProvider.get(TipHomeVm::class.java)
    }
}
