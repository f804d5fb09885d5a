package app.battery.feedback

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

import java.math.BigDecimal
import java.math.RoundingMode

import app.cache.entry.CacheKey
import app.cache.entry.Payment
import app.context.showMessage
import app.events.EventReporter
import app.model.callback.DateUtil
import app.model.callback.RecordRepository
import app.tips.adapter.FeedbackAdapter
import app.ui.base2.BindingFragment
import app.ui.binding4.FeedbackBinding
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

class FeedbackFragment : BindingFragment<FeedbackBinding>() {

    /**
     * Created on first use; the same adapter is filled in setupViews and given a click listener in
     * setupListeners.
     */
    private val adapter by lazy { FeedbackAdapter() }

    /**
     * Label of the selected item: bindItem displays it and submitFeedback stores it as the payment
     * type, so it must be set before either runs.
     */
    private var title = ""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FeedbackBinding {
        return FeedbackBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        // Runs before setupListeners, so the list is filled and the first item bound before any
        // click can arrive.
        setupViews()
        setupListeners()
    }

    private fun setupViews() {

        binding.titleBar.apply {
            setTitle(StringDecoder.decodeString(byteArrayOf(), 195), R.color.zlw)
            setBackColor(R.color.zlw)
            setContentBackground(R.color.vu5)
            setActions(leftClick = {requireActivity().finish() })
        }

        showKeyboard()

        RecordRepository.applyAmountFilter(binding.amountInput)

        with(binding.recyclerView){
            layoutManager = GridLayoutManager(this@FeedbackFragment.context, 4)
            adapter = this@FeedbackFragment.adapter
        }

        adapter.setList(RecordRepository.recordList)
        // Needs a non-empty recordList, since indexing [0] throws on an empty one.
        val first = RecordRepository.recordList[0]
        title = first.label
        bindItem(first)
    }

    private fun setupListeners() {
        // If the fragment has no activity or window, no layout listener is added and the margin
        // never follows the keyboard.
        activity?.window?.let { window ->
            binding.amountInput.viewTreeObserver.addOnGlobalLayoutListener {
                adjustForKeyboard(window)
            }
        }

        // Sets title before bindItem, because bindItem reads title rather than the item's label.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CacheKey
            title = item.label
            bindItem(item)
        }

        binding.submitButton.setOnClickListener { submitFeedback() }

    }

    private fun submitFeedback() = with(binding) {
        val text = amountInput.text.toString()

        // Empty input shows the error and returns early without parsing or saving.
        if (text.isEmpty()) {
            showError()
            return@with
        }

        try {
            // Throws NumberFormatException on text such as "." or "abc"; the catch below then
            // clears the field and shows the message.
            val amount = text.toDouble()
            // Rounds to one decimal half-up, so "12.36" becomes 12.4 and "7" becomes 7.0.
            val bigDecimal = BigDecimal(amount).setScale(1, RoundingMode.HALF_UP)
            RecordRepository.addRecord(
                Payment(
                    type = title,
                    amount = bigDecimal,
                    timestamp = System.currentTimeMillis(),
                    date = RecordRepository.formatNow(StringDecoder.decodeString(byteArrayOf(), 135)),
                    time = RecordRepository.formatNow(StringDecoder.decodeString(byteArrayOf(), 231)),
                    dayOfWeek = DateUtil.getTodayWeekDay(),
                    dateNumber = RecordRepository.getTodayDate()[1]
                )
            )
            EventReporter.trackEvent72(NativeStringDecoder.decodeString(byteArrayOf(), 184))

            // Closes the screen only after the record is added and the event reported; any
            // exception before this keeps the screen open.
            requireActivity().finish()
        } catch (e: Exception) {
            showError()
        }
    }

    private fun bindItem(item: CacheKey) = with(binding) {
        labelText.setText(title)
        // Uses revisionNumber directly as a drawable resource id.
        iconView.setImageResource(item.revisionNumber)
    }

    // Shifts the input up by the height the soft keyboard covers
    private fun adjustForKeyboard(window: android.view.Window) {
        val visibleFrame = Rect().also {
            window.decorView.getWindowVisibleDisplayFrame(it)
        }
        // Height the visible frame stops short of the root: root 2000 px with visible bottom 1300
        // gives a 700 px margin, and about 0 once the keyboard hides.
        val bottomOffset = window.decorView.rootView.height - visibleFrame.bottom
        setBottomMargin(bottomOffset)
    }

    private fun setBottomMargin(value: Int) {
        val params = binding.keyboardInput.layoutParams as ConstraintLayout.LayoutParams
        // Setting the same margin again would lay the page out again, and call this again, forever.
        if (params.bottomMargin == value) return
        params.bottomMargin = value
        binding.keyboardInput.layoutParams = params
    }

    private fun showError() {
        binding.amountInput.setText("")
        showMessage(StringDecoder.decodeString(byteArrayOf(), 212))
    }

    override fun onCallbackReceived() {}

    private fun showKeyboard() {
        // Focuses the view first, since the soft input is shown for that view.
        binding.keyboardInput.requestFocus()
        val inputManager =
            PlatformValues.service(requireContext(), StringDecoder.decodeString(byteArrayOf(), 80), InputMethodManager::class.java) as InputMethodManager
        inputManager.showSoftInput(binding.keyboardInput, 0)
    }
}
