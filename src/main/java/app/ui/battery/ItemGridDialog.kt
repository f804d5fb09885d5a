/*
 * Shows a fixed-size 312 × 473 dp dialog with a two-column grid of LabelEntry cards. The view is
 * inflated and wired in createBinding, but the grid adapter is built lazily and shared, so
 * updateItems can refill it at any time. Tapping a card logs its label and closes the dialog. The
 * tap is then passed to the listener given through setOnItemClickListener, but only when the
 * card's description is non-empty. The confirm button logs a view action and closes the dialog.
 */
package app.ui.battery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import app.base.ui.BaseBindingFragment
import app.battery.common.ActionTracker
import app.databinding.mapper2.binding.ReportEntry
import app.net.status.ResourceHelper
import app.sync.model.LabelEntry
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.ui.view.drawable.SolidDrawable
import feature.list.adapter.CardAdapter

class ItemGridDialog : BaseBindingFragment() {
    private lateinit var binding: ReportEntry

    companion object Factory {
        fun create(): ItemGridDialog = ItemGridDialog()
    }

    override fun getDialogWidth(): Int = ResourceHelper.dp(312f)

    override fun getDialogHeight(): Int = ResourceHelper.dp(473f)

    /**
     * Views are wired here, before the binding is returned, so setupViews can rely on binding
     * already being assigned.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ReportEntry.inflate(inflater, container, false)
        setupViews()
        return binding
    }

    override fun onDetachView() {

    }

    private fun setupViews() {
        binding.confirmButton.setOnClickListener {
            ActionTracker.logViewAction()
            dismiss()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The divider uses HORIZONTAL orientation and a 7 dp SolidDrawable as its drawable.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL).apply {
            setDrawable(SolidDrawable(ResourceHelper.dp(7f)))
        })
        binding.recyclerView.adapter = getAdapter()
    }

    /**
     * Lazy, so setupViews and updateItems both get this one instance no matter which runs first;
     * building it does not touch binding.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            val delegate = CardAdapter().apply {
                setOnItemClickListener(object : OnItemClickListener<LabelEntry> {
                    override fun onItemClick(view: View, position: Int, item: LabelEntry) {
                        ActionTracker.logCustomAction(item.label)
                        dismiss()
                        // Tracking and dismissal happen for every tap; an entry with an empty
                        // description ends there without reaching the external listener.
                        if (item.description.isNotEmpty()) {
                            this@ItemGridDialog.onItemClickListener?.onItemClick(view, position, item)
                        }
                    }
                })
            }
            register(LabelEntry::class.java, delegate)
        }
    }
    /**
     * The same list object is handed to the adapter on every update, so its contents are swapped
     * in place.
     */
    private val items = mutableListOf<LabelEntry>()

    private fun getAdapter(): MultiTypeAdapter {
        return adapter
    }

    /**
     * Replaces all entries and redraws the whole grid; an empty list leaves the grid empty.
     */
    fun updateItems(newItems: List<LabelEntry>) {
        items.clear()
        items.addAll(newItems)
        getAdapter().items = items
        getAdapter().notifyDataSetChanged()
    }

    /**
     * Null until set; taps are then only tracked and dismiss the dialog.
     */
    private var onItemClickListener: OnItemClickListener<LabelEntry>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<LabelEntry>) {
        this.onItemClickListener = listener
    }
}
