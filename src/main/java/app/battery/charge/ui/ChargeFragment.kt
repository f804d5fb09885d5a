/*
 * Runs a scan-and-stop screen: it observes elapsed time, a label, scan results, a remaining value
 * and a 0–100 progress from an activity-scoped view model, and redraws the header colour, progress
 * bar, status text and list from them. The host calls playDefaultAnimation, playAnimation or
 * replayAnimation, and each one either calls its finish consumer at once or stores it in
 * finishCallback or pendingCallback. A stored pendingCallback is used once by resetCharging. That
 * call can come from the action button, from the end of the countdown, or from confirming the back
 * dialog. resetCharging then counts view-model change events and calls finish when the count
 * reaches the reported total. Page state from pageViewModel decides whether back is swallowed,
 * confirmed or passed on, and whether progress 100 leads to notifyFinished.
 */
package app.battery.charge.ui

import app.auth.session.SessionManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseRecyclerAdapter as BaseItemBinder
import app.net.status.ResourceHelper
import app.events.EventReporter as EventTracker
import app.ui.binding4.BaseDetailBinding
import app.detail.nav.ToggleState as AppItem
import app.detail.nav.Playlist as GroupItem
import app.main.home.model.NavState as PageState
import app.dialog2.PageRegistry.DeviceState as ChargeState
import app.main.feature.screen.BaseBindingFragment
import app.battery.list.adapter.ItemAdapter as AppItemBinder
import app.battery.list.adapter.ItemAdapter2 as GroupItemBinder
import app.battery.list.adapter.StatusAdapter as StepItemBinder
import app.animation.controller.ActivityViewModel
import app.animation.controller.ActivityViewModelFactory
import app.battery.charge.ui.viewmodel.dialog.StopConfirmDialog
import app.battery.charge.util.ColorBlender
import app.battery.charge.util.CountdownHelper
import app.clean.util.function.SingleConsumer as Consumer2
import app.ui.cards.ViewState as Event
import app.main.common.data.load.state.status.LoadInfo as EventPayload
import app.request.config.ActionItemDefaults as EventStatus
import app.battery.widget.click.ClickHelper
import app.common.text.codec.strings.StringDecoder
import app.text.build.StringBuilders
import app.file.io.FileUtils2 as Formatter
import app.net.status.SpanFormatter as SpanHelper
import app.file.io.ThemeColors
import app.core.logging.AppLog
import com.drakeet.multitype.MultiTypeAdapter
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uikit.view.ext.ResourceColors

class ChargeFragment : BaseBindingFragment<BaseDetailBinding, ActivityViewModel>() {

    /**
     * Lazily created confirmation dialog; onNavigateBackRequest subscribes to the button index it
     * emits.
     */
    private val navigationHelper by lazy { StopConfirmDialog() }

    private val formatter by lazy { AppLog.create(StringDecoder.decode(byteArrayOf(), 100)) }
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that requests BatteryUsageViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), ViewModelFactory()).get(BatteryUsageViewModel::class.java) }
    /**
     * Created with no values; animateIntValues sets from/to before each start, and updateAnimator
     * hands out this single instance so onDestroyView cancels the same one.
     */
    private val progressAnimator by lazy { ValueAnimator.ofInt() }
    /**
     * Registers binders for three row types. AppItem rows route clicks by child view, Playlist
     * rows go to onGroupClicked, and SelectableItem step rows have no click handling.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(AppItem::class.java, AppItemBinder().apply {
                setOnItemClickListener(object : BaseItemBinder.OnItemClickListener<AppItem> {
                    override fun onItemClick(view: View, position: Int, item: AppItem) {
                        // A click on the R.id.ixc child toggles the check state, and a click on
                        // any other view of the row counts as opening the item.
                        if (view.id == R.id.ixc) {
                            viewModel.onItemChecked(item)
                        } else {
                            viewModel.onItemClicked(item)
                        }
                    }
                })
            })
            register(GroupItem::class, GroupItemBinder().apply {
                setOnItemClickListener(object : BaseItemBinder.OnItemClickListener<GroupItem> {
                    override fun onItemClick(view: View, position: Int, item: GroupItem) {
                        viewModel.onGroupClicked(item)
                    }
                })
            })
            register(SelectableItem::class, StepItemBinder())
        }
    }
    /**
     * Bound to this fragment; startCountdown supplies the tick and finish lambdas and
     * resetCharging cancels it.
     */
    private val countdown by lazy { CountdownHelper(this) }

    /**
     * playDefaultAnimation sets this, and notifyFinished fires it once progress is 100 and the
     * state is READY.
     */
    private var finishCallback: Consumer2<Boolean>? = null
    /**
     * Set only through newInstance and forwarded by updateMeter. It is held in a field rather than
     * in arguments, so an instance built any other way leaves updateMeter doing nothing.
     */
    private var resultCallback: Consumer2<Boolean>? = null
    /**
     * playAnimation sets this when there are items to process. resetCharging consumes it and sets
     * it back to null, so each stored consumer is handed to observeCharging at most once.
     */
    private var pendingCallback: Consumer2<Boolean>? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 99)

        fun newInstance(callback: Consumer2<Boolean>): ChargeFragment {
            val fragment = ChargeFragment()
            fragment.resultCallback = callback
            return fragment
        }

        fun create(callback: Consumer2<Boolean>): ChargeFragment = newInstance(callback)
    }

    /**
     * True from playAnimation until resetCharging, replayAnimation or playDefaultAnimation. While
     * it is true, back asks for confirmation instead of leaving.
     */
    private var loading: Boolean = false
    /**
     * resetCharging sets this and nothing here clears it, so after the first reset
     * setButtonEnabled always disables the button.
     */
    private var buttonLocked = false

    private var attachedContext: Context? = null
    /**
     * Built on the first progress update and reused afterwards; its initial ARGB end value is
     * replaced by every animateIntValues call.
     */
    private var colorAnimator: ValueAnimator? = null

    override fun createViewModel(): ActivityViewModel {
        return ViewModelProvider(
            requireActivity(),
            ActivityViewModelFactory()
        )[ActivityViewModel::class.java]
    }

    /**
     * Hides the progress bar, enables the button and starts the countdown before loading the
     * pending items. Items must be loaded before the emptiness check below reads viewModel.items.
     */
    override fun playAnimation(finish: Consumer2<Boolean>) {
        loading = true
        binding.progressBar.visibility = View.INVISIBLE

        setButtonEnabled(true)
        startCountdown()
        binding.statusText.text =
            String.format(
                StringDecoder.decode(byteArrayOf(), 132),
                ResourceHelper.getString3(R.string.app_name),
                ResourceHelper.getString3(R.string.eer)
            )
        val pendingList = viewModel.pendingList()
        viewModel.loadItems(pendingList)

        // With nothing to process, finish runs right away and pendingCallback keeps its previous
        // value.
        if (viewModel.items.isEmpty()) {
            finish.accept(true)
            return
        }
        pendingCallback = finish
    }

    /**
     * Leaves loading mode, writes the remaining-time text into page info and finishes at once.
     */
    override fun replayAnimation(finish: Consumer2<Boolean>) {
        loading = false
        updateRemainingTime()
        finish.accept(true)
    }

    override fun updateMeter(show: Boolean) {
        resultCallback?.accept(show)
    }

    /**
     * Stores finish for notifyFinished, shows the six step rows and starts the scan. Progress
     * events from the scan then drive animateProgress and markItemsDone through onViewReady.
     */
    override fun playDefaultAnimation(finish: Consumer2<Boolean>) {
        loading = false
        finishCallback = finish

        // 监听选择的变化
        pageViewModel.onChange(onItemClick)
        updateList(items)
        binding.statusText.text =
            ResourceHelper.getString3(R.string.h9z)
        EventTracker.trackPage(pageViewModel.source(), pageViewModel.pageInfo().title)
        viewModel.startScan()
    }

    /**
     * All observers use viewLifecycleOwner, so they stop delivering once the view is destroyed and
     * do not touch a stale binding.
     */
    override fun onViewReady() {
        super.onViewReady()
        viewModel.elapsed().observe(viewLifecycleOwner) { elapsed ->
            updateElapsedText(elapsed)
        }
        viewModel.label().observe(viewLifecycleOwner) { label ->
            updateRemainingText(label)
        }
        viewModel.results().observe(viewLifecycleOwner) { result ->
            updateList(result)
        }
        viewModel.remainingLive().observe(viewLifecycleOwner) { battery ->
            onRemainingChanged(this, battery)
        }
        viewModel.progress().observe(viewLifecycleOwner) { progress ->
            onProgressChanged(this, progress)
        }
    }

    /**
     * Also sets up the list and the action button; the button starts disabled until playAnimation
     * or a remaining update enables it.
     */
    override fun configureToolbar() {
        setupToolbar()
        setupRecyclerView()
        setupCancelButton()
    }

    override fun layoutId(): Int {
        return R.layout.auc
    }

    fun initData() {}

    /**
     * The callback uses the fragment as its lifecycle owner. In ACTIVE state back is swallowed,
     * while loading it opens the stop dialog, and otherwise it is passed on to the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (pageViewModel.currentState() == PageState.ACTIVE) return@addCallback
            if (loading) {
                onNavigateBackRequest()
                return@addCallback
            }
            // Disabling first makes onBackPressed skip this callback and reach the next handler
            // instead of re-entering here, and re-enabling restores it for later presses.
            isEnabled = false
            activity?.onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SessionManager.getInstance().refresh()
    }

    /**
     * Removes listeners and cancels both animators before the view goes away, so no update
     * callback writes to destroyed views.
     */
    override fun onDestroyView() {
        SessionManager.getInstance().refresh()
        stopAnimator(updateAnimator())
        colorAnimator?.let {
            stopAnimator(it)
        }
        super.onDestroyView()
    }

    /**
     * Seconds shown in the button label. It starts at 3, countdown ticks overwrite it and
     * resetCharging sets it to 0.
     */
    private var selectedCount = 3

    /**
     * Six step rows, each starting with selected = true; markItemsDone flips them to false in
     * order as progress rises.
     */
    private val items: MutableList<SelectableItem> = mutableListOf(
        SelectableItem(ResourceHelper.getString3(R.string.vvz)),
        SelectableItem(ResourceHelper.getString3(R.string.o9m)),
        SelectableItem(ResourceHelper.getString3(R.string.mid)),
        SelectableItem(ResourceHelper.getString3(R.string.dbp)),
        SelectableItem(ResourceHelper.getString3(R.string.wps)),
        SelectableItem(ResourceHelper.getString3(R.string.ofz))
    )

    private fun onProgressChanged(fragment: ChargeFragment, it: Int) {
        // 动画更新背景颜色和扫描器的进度
        fragment.animateProgress(it)

        // 按进度更新列表项
        fragment.markItemsDone(it)

        // Only an exact 100 triggers the finish check, and it passes false, meaning the call did
        // not come from a page event.
        if (it == 100) {
            fragment.setChargingEnabled(false)
        }
    }

    /**
     * Page events with status COMPLETED run the same finish check, marked as coming from an event.
     */
    private val onItemClick: (Event<EventPayload>) -> Unit = {
        if (it.status == EventStatus.COMPLETED) {
            setChargingEnabled(true)
        }
    }

    private fun updateRemainingText(item: String?) {
        binding.statusText.text = String.format(
            StringDecoder.decode(byteArrayOf(), 237),
            ResourceHelper.getString3(R.string.h9z),
            item
        )
    }

    /**
     * Builds the number and unit as one string and passes the unit substring to
     * SpanHelper.setTextSize with 21, so that part gets a different text size.
     */
    private fun updateElapsedText(elapsed: Long) {
        val number = Formatter.formatNumber(elapsed)
        val unit = Formatter.formatUnit(elapsed)
        val text = SpanHelper.setTextSize(number + unit, arrayOf(unit), 21)
        binding.sizeText.text = text
    }

    /**
     * The target colour is a blend of the current background and a fixed colour, weighted by
     * progress/100. For example, progress 50 gives a fraction of 0.5. Both animations start from
     * the values shown now and last 500 ms, so each update carries on from where the last one
     * stopped.
     */
    private fun animateProgress(progress: Int) {
        // 更新背景
        val backgroundView = binding.headerBackground
        val currentBackground = colorOf(backgroundView)
        val endColor = ColorBlender.blend(
            progress / 100f,
            currentBackground,
            -700887
        )
        if (colorAnimator == null) {
            colorAnimator = ValueAnimator.ofArgb(currentBackground, -13526796)
        }
        colorAnimator!!.animateIntValues(
            currentBackground,
            endColor,
            500L
        ) {
            backgroundView.setBackgroundColor(it)
        }

        // 更新进度条
        val scanProgress = binding.progressBar
        val progressAnimator = updateAnimator()
        progressAnimator.animateIntValues(
            scanProgress.progress,
            progress,
            duration = 500
        ) {
            scanProgress.progress = it
        }
    }

    /**
     * Clears earlier update listeners so repeated calls on the same animator do not stack
     * callbacks, then restarts it with the new range.
     */
    private fun ValueAnimator.animateIntValues(
        from: Int,
        to: Int,
        duration: Long = 1000L,
        onUpdate: (Int) -> Unit
    ) {
        setDuration(duration)
        setIntValues(from, to)
        removeAllUpdateListeners()
        addUpdateListener { onUpdate(it.animatedValue as Int) }
        start()
    }

    /**
     * Listeners are removed before cancel, so cancel and end callbacks are not delivered during
     * teardown.
     */
    private fun stopAnimator(animator: Animator) {
        animator.removeAllListeners()
        (animator as? ValueAnimator)?.removeAllUpdateListeners()
        animator.cancel()
    }

    private fun onNavigateBack(fragment: ChargeFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    /**
     * Refreshes page info text, then shows the dialog. Only index 0 resets, and only while
     * pendingCallback is still set, so confirming after a reset does nothing.
     */
    private fun onNavigateBackRequest() {
        updateRemainingMessage()
        navigationHelper.showForResult(
            requireActivity().supportFragmentManager,
            StringDecoder.decode(byteArrayOf(), 193)
        ).subscribeBy(onNext = { which ->
            // 0 表示确认停止
            if (which == 0) {
                pendingCallback?.let { resetCharging(it) }
            }
        })
    }

    /**
     * Sets READY only when the user is not subscribed and the call did not come from an event,
     * then runs the finish check.
     */
    private fun onSubscriptionChecked(
        shouldFinish: Boolean,
        fragment: ChargeFragment,
        isSubscribed: Boolean
    ) {
        if (!isSubscribed && !shouldFinish) {
            fragment.pageViewModel.setState(PageState.READY)
        }
        fragment.updateBeforeFinish()
    }

    /**
     * Compares against ACTIVE using PageState ordering. Below ACTIVE it checks the subscription
     * first, above ACTIVE it checks finish only for non-event calls, and at exactly ACTIVE it does
     * nothing.
     */
    private fun setChargingEnabled(fromEvent: Boolean) {
        val state = pageViewModel.currentState()
        if (state < PageState.ACTIVE) {
            pageViewModel.checkSubscription(context) { isSubscribed ->
                onSubscriptionChecked(fromEvent, this, isSubscribed)
            }
        } else if (pageViewModel.currentState() > PageState.ACTIVE && !fromEvent) {
            updateBeforeFinish()
        }
    }

    /**
     * Needs both conditions: progress 100 while the state is ACTIVE, for example, does not finish.
     */
    private fun updateBeforeFinish() {
        val progress = viewModel.progress().value
        if (progress != null && progress == 100 && pageViewModel.currentState() == PageState.READY) {
            notifyFinished()
        }
    }

    private fun notifyFinished() {
        finishCallback?.accept(true)
    }

    /**
     * Uses viewModel.remaining() to decide the empty case but the LiveData value for the text; a
     * null LiveData value is treated as 0.
     */
    private fun updateRemainingMessage() {
        val remaining = viewModel.remainingLive().value ?: 0L
        if (viewModel.remaining() == 0L) {
            showEmptyState()
            return
        }
        val formattedTime = Formatter.formatNumber(remaining) + Formatter.formatUnit(remaining)
        pageViewModel.pageInfo().setText(NativeStringDecoder.decodeString(byteArrayOf(), 248))
        val dialogData = pageViewModel.pageInfo()
        // The subtext depends on whether the device is charging: the charging case embeds the
        // formatted time, and the other case uses a fixed resource string.
        val message = if (ChargeState(requireContext()).isCharging) {
            val builder = StringBuilder()
            StringBuilders.appendDecoded(byteArrayOf(), 194, builder, formattedTime)
            StringBuilders.appendDecodedAndBuild(byteArrayOf(), 181, builder)
        } else {
            ResourceHelper.getString3(R.string.y47)
        }
        dialogData.setSubtext(message)
        EventTracker.trackResult(StringDecoder.decode(byteArrayOf(), 74), formattedTime)
    }

    /**
     * Button clicks reuse the same pending consumer as the dialog and do nothing once it has been
     * consumed.
     */
    private fun setupCancelButton() {
        setButtonEnabled(false)
        val button = binding.actionButton
        ClickHelper.setClickListener(button) {
            pendingCallback?.let { resetCharging(it) }
        }
    }

    fun setSelectedCount(count: Int) {
        this.selectedCount = count
    }

    fun getSelectedCount(): Int {
        return this.selectedCount
    }

    /**
     * Calling this in onDestroyView forces the lazy animator to be created even if it never ran.
     */
    private fun updateAnimator(): ValueAnimator {
        return progressAnimator
    }

    /**
     * Each tick stores the seconds and relabels the button. At the end, a still-pending consumer
     * with remaining > 0 resets automatically; otherwise the count drops to 0.
     */
    private fun startCountdown() {
        countdown.start({ seconds ->
            setSelectedCount(seconds)
            updateSelection()
        }, {
            val callback = pendingCallback
            if (callback != null) {
                val remaining = viewModel.remainingLive().value ?: 0L
                if (remaining > 0L) {
                    resetCharging(callback, true)
                } else {
                    setSelectedCount(0)
                    updateSelection()
                }
            }
        })
    }

    /**
     * Builds the label from three parts. The duration part is empty when remaining is 0, and the
     * count part is added only when selectedCount > 0.
     */
    private fun updateSelection() {
        // 按钮文本
        val buttonLabel = ResourceHelper.getString3(R.string.kb1)
        val remaining = viewModel.remainingLive().value ?: 0L
        var countText = ""
        val formattedRemaining = if (remaining != 0L) {
            Formatter.formatDuration(remaining)
        } else {
            ""
        }
        if (selectedCount > 0) {
            val builder = StringBuilders.startWith('(').append(selectedCount)
            countText = StringBuilders.appendDecodedAndBuild(byteArrayOf(), 36, builder)
        }
        val formattedText = String.format(
            NativeStringDecoder.decodeString(byteArrayOf(), 101),
            buttonLabel,
            formattedRemaining,
            countText
        )

        binding.actionButton.text = formattedText
    }

    /**
     * Puts fixed empty-state text and subtext into page info instead of a time.
     */
    private fun showEmptyState() {
        pageViewModel.pageInfo().setSubtext(ResourceHelper.getString3(R.string.ft2))
        val dialogData = pageViewModel.pageInfo()
        val title = getString(R.string.z8t)
        dialogData.setText(title)
    }

    /**
     * The navigation icon calls activity.onBackPressed, so toolbar clicks pass through the back
     * callback registered in onAttach.
     */
    private fun setupToolbar() {
        val container = binding.toolbarLayout.container
        ResourceColors.setBackground(
            container,
            android.R.color.transparent
        )
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.title = pageViewModel.pageInfo().title
        toolbar.navigationIcon =
            ResourcesCompat.getDrawable(
                toolbar.resources,
                R.drawable.ofb,
                null
            )
        toolbar.setNavigationOnClickListener { onNavigateBack(this, it) }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Non-colour backgrounds fall back to the theme colour, so the first colour animation then
     * starts from that colour.
     */
    private fun colorOf(
        view: View,
    ): Int {
        val background = view.background
        val themeColor = ThemeColors.getThemeColor(view.context)
        return when (background) {
            is ColorDrawable -> background.color
            else -> themeColor
        }
    }

    private fun markItemsDone(progress: Int) {
        // Takes the floor of the proportion. For 6 items: 50 gives 3.0, so three rows; 99 gives
        // 5.94, so five; 100 gives all six. Rows already marked stay false.
        val count = (progress / 100.0 * items.size).toInt()
        for (index in 0 until count) {
            val item = items[index]
            item.selected = false
            items[index] = item
        }
        updateList(items)
    }

    /**
     * Attaches the adapter on first use, then replaces the whole list and redraws every row. Step
     * rows and scan results share this path, so each call replaces whatever was shown before.
     */
    private fun updateList(items: List<Any>) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * A null or non-zero value enables the button (unless it is locked) and 0 disables it; the
     * label is refreshed either way.
     */
    private fun onRemainingChanged(fragment: ChargeFragment, it: Long?) {
        // 设置按钮的状态
        val needEnabled = it == null || it != 0L
        fragment.setButtonEnabled(needEnabled)
        fragment.updateSelection()
    }

    /**
     * The counter is local to each call. Each event with id 105 adds one. On the main thread,
     * finish runs when total is 0 or the count reaches total; for example, with total 3 it runs on
     * the third such event. Until then the status shows the event's device name.
     */
    private fun observeCharging(finish: Consumer2<Boolean>) {
        var loadingCount = 0
        viewModel.observeChanges { total, id, device ->
            // 代码为 105 时计数加一
            if (id != null && id == 105) {
                loadingCount++
            }
            formatter.debug(
                StringDecoder.decode(byteArrayOf(), 229) + total +
                    NativeStringDecoder.decodeString(byteArrayOf(), 221) + loadingCount
            )
            uiScope().launch(Dispatchers.Main) {
                if (total != 0) {
                    if (loadingCount < total) {
                        if (device != null) {
                            val removedMsg = String.format(
                                NativeStringDecoder.decodeString(byteArrayOf(), 147),
                                ResourceHelper.getString3(R.string.lmm),
                                device.name
                            )
                            binding.statusText.text = removedMsg
                        }
                    } else {
                        finish.accept(true)
                    }
                } else {
                    finish.accept(true)
                }
            }
        }
    }

    /**
     * buttonLocked overrides any request to enable.
     */
    private fun setButtonEnabled(b: Boolean) {
        val enabled = b && !buttonLocked
        binding.actionButton.isEnabled = enabled
    }

    /**
     * Like updateRemainingMessage, but the fixed subtext is used only when the device is neither
     * charging nor plugged in.
     */
    private fun updateRemainingTime() {
        val remaining = viewModel.remainingLive().value ?: 0L
        if (viewModel.remaining() == 0L) {
            showEmptyState()
            return
        }
        val formattedTime = Formatter.formatNumber(remaining) + Formatter.formatUnit(remaining)
        pageViewModel.pageInfo().setText(StringDecoder.decode(byteArrayOf(), 238))
        pageViewModel.pageInfo()
            .setSubtext( if (!ChargeState(requireContext()).isCharging
                && !ChargeState(requireContext()).isPlugged)
            {
                ResourceHelper.getString3(R.string.y47)
            } else
            {
                String.format(
                    ResourceHelper.getString3(R.string.ppd),
                    formattedTime
                )
            })
        EventTracker.trackResult(NativeStringDecoder.decodeString(byteArrayOf(), 102), formattedTime)
    }

    /**
     * Cancels the countdown first so its finish lambda cannot start a second reset. It then clears
     * the pending consumer, leaves loading mode and locks the button before starting to observe.
     * The auto flag only changes the tracked action name.
     */
    private fun resetCharging(finish: Consumer2<Boolean>, auto: Boolean = false) {
        countdown.cancel()
        selectedCount = 0
        updateSelection()
        pendingCallback = null
        loading = false
        setButtonEnabled(false)
        buttonLocked = true
        observeCharging(finish)
        val message = if (auto) StringDecoder.decode(byteArrayOf(), 85) else StringDecoder.decode(byteArrayOf(), 89)
        EventTracker.trackAction(message)
    }

    /**
     * Equality and hash cover both title and the mutable selected flag, so an item's equality
     * changes when markItemsDone clears its flag.
     */
    class SelectableItem(val title: String, var selected: Boolean = true) {
        operator fun component1(): String = title

        operator fun component2(): Boolean = selected

        fun copy(title: String = this.title, selected: Boolean = this.selected): SelectableItem {
            return SelectableItem(title, selected)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectableItem) return false

            if (title != other.title) return false
            return selected == other.selected
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + if (selected) 1 else 0
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 196) + title + StringDecoder.decode(
                byteArrayOf(),
                18
            ) + selected + ")"
        }
    }
}
