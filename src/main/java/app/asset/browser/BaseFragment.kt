/*
 * Lists an inspector page's rows. Once the view exists, the page builds its items in the
 * fragment's lifecycle scope, works out each BaseItem's value on the IO dispatcher, and hands the
 * titles and values to a private adapter of two-line rows. Plain ListItem rows get a null value
 * and no click action. The default binding is InfoBinding, and getRecyclerView casts the stored
 * binding to it, so a subclass that overrides createBinding must also override getRecyclerView.
 */
package app.asset.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.generated.InfoBinding
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the inspector's pages: lists the rows of [buildItems] (title and value) in [getRecyclerView];
 * a row click goes to its item. [showDialog] shows the page as a dialog.
 */
abstract class BaseFragment : DialogFragment() {

    /**
     * Held from onCreateView on; the default getRecyclerView reads it, so calling that earlier
     * fails on the null cast.
     */
    private var baseBinding: ViewDataBinding? = null

    val fragmentScope get() = lifecycleScope

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        InfoBinding.inflate(inflater, container, false)

    open suspend fun buildItems(): ArrayList<ListItem> = ArrayList()

    open fun getRecyclerView(): RecyclerView = (baseBinding as InfoBinding).recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createBinding(inflater, container)
        baseBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = getRecyclerView()
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        fragmentScope.launch {
            val items = buildItems()
            // Each suspend getValue runs off the main thread, one after another. The adapter is
            // set back on the main thread only once all of them are done.
            val rows = withContext(Dispatchers.IO) { items.map { it.title to (it as? BaseItem)?.getValue() } }
            recyclerView.adapter = RowAdapter(items, rows)
        }
    }

    /**
     * Nothing is shown until the Observable is subscribed; it then emits the tag.
     */
    fun showDialog(manager: FragmentManager, tag: String): Observable<Any> =
        Observable.fromCallable<Any> { show(manager, tag); tag }

    private class RowAdapter(val items: List<ListItem>, val rows: List<Pair<CharSequence, CharSequence?>>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].second
            holder.itemView.setOnClickListener { (items[position] as? BaseItem)?.onClick(it.context, position) }
        }

        /**
         * Rows are mapped one per item, so both lists have the same length.
         */
        override fun getItemCount(): Int = rows.size
    }
}
