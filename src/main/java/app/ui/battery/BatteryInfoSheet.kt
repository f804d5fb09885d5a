/*
 * A dismissible fragment that asks whether to delete or keep a list of recycled items. Callers
 * pass the items and a state key through setData, and a Listener through setListener, before the
 * view is built. createBinding then inflates the layout and modifyBinding chooses the visible
 * panel, wires the three buttons and fills the texts through bindInfo. Pressing delete queues one
 * command per item on an IO coroutine, then notifies the listener and closes on the main thread.
 */
package app.ui.battery

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseBindingFragment
import app.ui.view.drawable.RoundRectDrawable
import app.common.text.codec.strings.StringDecoder
import app.common.format.size.formatValue
import app.battery.common.ColorSpanBuilder
import app.ui.battery.databinding.BatterySheetBinding
import app.recycle.model.RecycledItem
import app.cache.task.CommandFactory
import app.selection.command.TaskQueue
import app.net.status.SpanFormatter
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.y.b.PlatformValues

class BatteryInfoSheet: BaseBindingFragment() {
    /**
     * Replaced as a whole by setData, then read once when the view is built and again when delete
     * is pressed.
     */
    private val items = mutableListOf<RecycledItem>()
    /**
     * Compared against two decoded constants to choose a panel; any other value leaves both panels
     * as the layout defines them.
     */
    private var state = ""
    private lateinit var binding: BatterySheetBinding
    private var listener: Listener? = null

    private fun modifyBinding() {
        when (state) {
            StringDecryptor.decodeString(byteArrayOf(), 130) -> showContent()
            StringDecoder.decodeString(byteArrayOf(), 157) -> showProgress()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.deleteButton.setOnClickListener {
            // Commands are queued off the main thread in item order; the listener call and dismiss
            // switch back to Main because they touch the UI.
            GlobalScope.launch(Dispatchers.IO) {
                items.forEach {
                    val command = CommandFactory(it).createCommand()
                    TaskQueue.tracker().add(command)
                }
                withContext(Dispatchers.Main) {
                    listener?.delete()
                    dismiss()
                }
            }
        }
        binding.keepButton.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // The buttons are already wired above, so an empty list still gives a working sheet, only
        // without title or summary texts.
        if (items.isEmpty()) {
            return
        }
        val size = items.size
        // Only the first item's MIME type chooses the wording, so a mixed list is described by its
        // first entry.
        val mimeType = items[0].mimeType!!
        bindInfo(size, mimeType)
    }

    private fun showContent() {
        binding.contentView.visibility = View.VISIBLE
        binding.progressView.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }

    private fun bindInfo(size: Int, mimeType: String) {
        // For example, three image items use the eqf unit string, and the formatted count is put
        // into both the oe0 and ql8 templates and highlighted in a colour in each.
        val textSize = if (mimeType.startsWith(RecycledItem.KIND_IMAGE)) {
            getString(R.string.eqf)
        } else {
            getString(R.string.jqw)
        }
        val noun = if (mimeType.startsWith(RecycledItem.KIND_IMAGE)) {
            getString(R.string.pdy)
        } else {
            getString(R.string.n9r)
        }
        val title = getString(R.string.bkd).format(noun)
        binding.titleText.text = title
        val cleanedNoun = getString(R.string.sy0).format(noun)
        binding.subtitleText.text = cleanedNoun
        ColorSpanBuilder()
        val totalSize = getString(R.string.oe0).format(size.formatValue(textSize))
        val summary = SpanFormatter.highlight(totalSize, arrayOf(size.formatValue(textSize)), PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 196)))
        val preserveSize = getString(R.string.ql8).format(size.formatValue(textSize))
        val notePreserve = SpanFormatter.highlight(preserveSize, arrayOf(size.formatValue(textSize)), PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 95)))
        binding.summaryText.text = summary
        binding.noteText.text = notePreserve
    }

    /**
     * Must be called before the view is created, since the state and items are read only once in
     * createBinding; null data leaves the list empty.
     */
    fun setData(data: List<RecycledItem>?, key: String) {
        state = key
        items.clear()
        data?.let { items.addAll(it) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Same as [setListener]. */
    fun setCallback(listener: Listener) = setListener(listener)

    /** Same as [setData]. */
    fun setItems(data: List<RecycledItem>?, key: String) = setData(data, key)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = BatterySheetBinding.inflate(inflater, container, false).also { this.binding = it }
        // Runs after inflation because modifyBinding reads binding directly.
        modifyBinding()
        return binding
    }

    override fun createBackground(): Drawable = RoundRectDrawable(context, 0)

    override fun onClearBinding() {
    }

    companion object {
        @JvmField
        val RESULT_KEY = StringDecryptor.decodeString(byteArrayOf(), 18)
        @JvmField
        val ARG_KEY = StringDecoder.decodeString(byteArrayOf(), 133)
        /**
         * Each call gives a new sheet with no data or listener; setData and setListener must
         * follow.
         */
        fun newInstance(): BatteryInfoSheet {
            return BatteryInfoSheet()
        }

        /** Same as [newInstance]. */
        fun getInstance(): BatteryInfoSheet = newInstance()

        /** Same as [newInstance]. */
        fun create(): BatteryInfoSheet = newInstance()
    }

    interface Listener {
        /**
         * Called after every item's command has been queued; onCancel comes from the keep button,
         * while the close button calls neither method.
         */
        fun delete()

        fun onCancel()
    }
}
