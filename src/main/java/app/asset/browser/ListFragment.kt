/*
 * Shows a list of label and value pairs in a RecyclerView. The base fragment inflates the layout
 * through createBinding, fills the list by awaiting loadItems and reads the list view from
 * recyclerView. Each pair from SettingsLabels becomes a PairItem whose displayed text is the
 * value.
 */
package app.asset.browser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.client.android.main.databinding.AssetListBinding
import app.labels.SettingsLabels
import com.y.nativecodec.NativeStringDecoder

class ListFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 246)

        @JvmStatic
        fun newInstance() = ListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Assigned in createBinding; recyclerView and the title step in onActivityCreated both read
     * it, so they only work after the view has been created.
     */
    private lateinit var binding: AssetListBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AssetListBinding.inflate(inflater, container, false)
        return binding
    }

    override suspend fun loadItems(): ArrayList<ListItem> {
        return ArrayList<ListItem>().also {
            // requireContext throws when the fragment is detached, so loading must finish while
            // the fragment is still attached.
            for ((name, value) in SettingsLabels.instance.buildLabelPairs(requireContext())) {
                addItem(it, PairItem(requireContext(), name, value))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title = NativeStringDecoder.decode(byteArrayOf(), 175)
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PairItem(
        private val context: Context,
        val label: String,
        val value: String,
    ) : BaseItem(label) {
        /**
         * The label goes to BaseItem as the row name, and only the value is returned as the row
         * text.
         */
        override suspend fun getText() = value
    }
}
