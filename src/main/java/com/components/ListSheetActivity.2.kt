/*
 * Runs a card-swiping screen where the user sorts SyncRecord items one at a time into a delete
 * list or a keep list, with a bottom sheet that shows the delete list as a checkable grid. Records
 * arrive from the view model's pages LiveData into pendingItems. The delete, keep and undo buttons
 * move the head card between pendingItems, selectedItems/checkedEntries and removedItems, and each
 * move is recorded in actionHistory so undo can reverse it. The checked grid entries become a
 * delete request queued on DeleteExecutor; success plays a loading animation, then loads an ad
 * whose events open the result screen. initViews2 must run before any sheet event, because
 * sheetBehavior is lateinit and is only assigned there.
 */
package com.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.banner.load.LoaderManager as AdManager
import app.ui.cards.ViewState
import app.request.config.RequestConfig
import app.ads.container.ViewGroupAdContainer as AdContainer
import app.ui.base.viewmodel.BaseBindingActivity as BaseVmActivity
import app.storage.util.DensityUtils as DisplayUtils
import app.ads.splash2.setOnThrottledClick as setOnSafeClickListener
import app.storage.util.WindowUtils as StatusBarUtils
import app.kv.store.ActionReporter as EventReporter
import app.core.feature.binding.BatteryViewModel
import app.cache.items.SearchViewModel as MediaRepository
import app.selection.command.TaskQueue as DeleteExecutor
import app.cache.task.PresenterFactory as DeleteRequestBuilder
import app.sync.model.ActionResult as DeleteResult
import app.core.feature.model.SelectableMedia
import app.sync.model.SyncRecord
import app.core.feature.ui.card.CardLayoutManager
import app.core.feature.ui.card.CardSwipeListener
import app.core.feature.ui.card.TouchAdapterHolder
import ui.dialog.ConfirmDialog as ExitConfirmDialog
import ui.dialog.BatteryInfoDialog as GuideDialog
import app.core.feature.ui.stack.holder.SwipeCardHolder
import app.viewmodel.PagesViewModel as SwipeViewModel
import com.drakeet.multitype.MultiTypeAdapter as TypedListAdapter
import app.permission.rx.PermissionRequester
import ads.util.text.codec.strings.StringCodec
import app.log.core.api.tagged.factory.Logger
import app.file.io.FileUtils2 as SizeFormatter
import com.android.rich.mean.battery.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.y.nativecodec.NativeStringDecoder
import com.zalvelia.download.BatteryDetailActivity as CleanResultActivity
import java.io.Serializable
import java.util.LinkedList
import kotlin.math.abs

class ListSheetActivity : BaseVmActivity<BatteryViewModel, SwipeViewModel>() {

    /**
     * Observers are registered first so page and size updates reach the views, then the window is
     * styled and startup is reported.
     */
    override fun initData(bundle: Bundle?) {
        observeViewModel2()
        StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE)
        // addWindowFlags ORs this value into the decor view's existing system UI flags rather than
        // replacing them.
        addWindowFlags(getWindow(), 8192)
        applyFullscreenFlags()
        EventReporter.reportStartup()
    }

    /**
     * Size of the most recent delete request, set in confirmDeletion and passed to the result
     * screen as an extra.
     */
    private var itemCount: Int = 0

    /**
     * Order matters here: the touch adapter gets its swipe listener before ItemTouchHelper wraps
     * it, the card layout manager receives the helper, and the helper is attached only after the
     * adapter is set.
     */
    override fun initViews2() {
        requestPermissions()
        binding.rvCards.itemAnimator = DefaultItemAnimator()
        getTouchAdapter().setSwipeListener(dragListener)
        val helper = ItemTouchHelper(getTouchAdapter())
        binding.rvCards.layoutManager = CardLayoutManager(binding.rvCards, helper)
        binding.rvCards.adapter = getPendingAdapter()
        helper.attachToRecyclerView(binding.rvCards)
        setupButtons()
        val params = binding.layoutSheet.layoutParams
        // Both require calls throw IllegalArgumentException if the sheet's parent or behavior is
        // not what the layout is expected to provide.
        require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
        val behavior = params.behavior
        require(behavior is BottomSheetBehavior<*>) { "The view is not associated with BottomSheetBehavior" }
        @Suppress("UNCHECKED_CAST")
        sheetBehavior = behavior as BottomSheetBehavior<ConstraintLayout>
        val callback = getSheetCallback()
        sheetBehavior.setBottomSheetCallback(callback)
        val sheetParams = binding.layoutSheet.layoutParams
        // The sheet starts at 55dp; the updateSheetHeight call below keeps that height, because
        // selectedItems is still empty at this point.
        sheetParams.height = DisplayUtils.dp2px(55f)
        binding.layoutSheet.layoutParams = sheetParams
        binding.rvSelected.layoutManager = GridLayoutManager(this, 3)
        binding.rvSelected.adapter = getGridAdapter()
        updateSheetHeight()
    }

    /**
     * When true, the sheet expands whatever its count, and collapsing or closing it asks to
     * confirm leaving; it is set when the last card leaves the stack and cleared in
     * finishPendingAction.
     */
    private var forceExpand: Boolean = false

    override fun clearViewCache() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 with RESULT_OK runs the same completion path as a successful delete;
        // any other result is only logged, and super is called for every code.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Logger.i(StringCodec.decode(byteArrayOf(), 179), NativeStringDecoder.decode(byteArrayOf(), 88))
                finishPendingAction()
            } else {
                Logger.d(StringCodec.decode(byteArrayOf(), 102), StringCodec.decode(byteArrayOf(), 75))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * With no cards left, back leaves at once; otherwise the exit dialog opens, and its default
     * confirm finishes the activity.
     */
    override fun onBackPressed() {
        if (pendingItems.size == 0)
            super.onBackPressed()
        else
            showConfirmDialog()
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_swipe

    /**
     * Unsorted cards; the first element is the top card. The same instance is handed to the touch
     * adapter and the pending adapter, so in-place changes show after notifyDataSetChanged.
     */
    private val pendingItems = LinkedList<SyncRecord>()

    /**
     * Cards sent to the delete list, in order. Entries are appended and popped together with
     * checkedEntries, so the two lists keep the same length and order.
     */
    private val selectedItems = LinkedList<SyncRecord>()

    /**
     * Checkable wrappers for the delete list, bound to the sheet grid when it expands.
     */
    private val checkedEntries = LinkedList<SelectableMedia>()

    /**
     * Cards the user kept; undo pops from here for action 4.
     */
    private val removedItems = LinkedList<SyncRecord>()

    // Undo stack: 1 = card moved to the delete list, 4 = card kept.
    private val actionHistory: LinkedList<Int> = LinkedList()

    /**
     * Ad key used both to preload in startCleanupAnimation and to load in showAdOverlay.
     */
    private val storageKey = NativeStringDecoder.decode(byteArrayOf(), 9)

    /**
     * Last reported view tag, reused as the first field of reportPair when the user cleans.
     */
    private var sourceTag = ""

    /**
     * Built on first access around the pending adapter and the shared pendingItems list.
     */
    private val touchAdapter: Lazy<TouchAdapterHolder<SyncRecord>> = lazy { TouchAdapterHolder(getPendingAdapter(), pendingItems) }

    private val pendingAdapter: Lazy<TypedListAdapter> = lazy { TypedListAdapter().apply { register(SyncRecord::class.java, SwipeCardHolder.Binder()) } }

    /**
     * Grid adapter for the sheet; each SelectableMedia row is bound with the selected-media layout
     * and a reference to this activity.
     */
    private val gridAdapter: Lazy<TypedListAdapter> = lazy {
        TypedListAdapter().apply {
            register(SelectableMedia::class.java, ItemHolderFactory(R.layout.item_selected_media, this@ListSheetActivity))
        }
    }

    /**
     * Swipe events are forwarded to the card's SwipeCardHolder; holders of other types are ignored
     * by withHolder.
     */
    private val dragListener: CardSwipeListener<SyncRecord> = object : CardSwipeListener<SyncRecord>() {
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, data: SyncRecord, direction: Int) {
            withHolder(viewHolder) { holder ->
                holder.onSwiped(this@ListSheetActivity, direction, data)
            }
        }

        override fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int) {
            withHolder(viewHolder) { holder ->
                holder.onSwiping(ratio, direction)
            }
        }

        // Runs when the stack is empty. With nothing in the delete list it goes straight to the
        // cleanup animation; otherwise it forces the sheet open so the user can review the list.
        override fun onSwipedClear() {
            sourceTag = StringCodec.decode(byteArrayOf(), 69)
            EventReporter.reportView(sourceTag)
            viewModel.isReady()
            if (selectedItems.size == 0)
                startCleanupAnimation()
            else {
                forceExpand = true
                refreshSheetState()
            }
        }
    }

    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        Logger.d(NativeStringDecoder.decode(byteArrayOf(), 187), StringCodec.decode(byteArrayOf(), 123))
                        binding.layoutSheetExpanded.isClickable = false
                        // Collapsing with 27 grid entries, or while forced, asks whether to leave;
                        // cancelling reopens the sheet.
                        if (getGridAdapter().items.size == 27 || forceExpand)
                            showConfirmDialog(onCancel = {
                                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            })
                        onSheetCollapsed()
                    }

                    // On expand, the checked total is recomputed and the grid is rebound to
                    // checkedEntries. An empty grid drops the sheet straight back to collapsed,
                    // which runs the collapsed branch.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        refreshSelectedSize()
                        getGridAdapter().items = checkedEntries
                        getGridAdapter().notifyDataSetChanged()
                        if (getGridAdapter().items.isEmpty()) {
                            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            return
                        }
                        binding.layoutSheetExpanded.isClickable = true
                        // Exactly 27 entries or a forced expand shows the all-selected title;
                        // otherwise the count is inserted into an HTML string, for example 5 gives
                        // the count text for 5.
                        if (getGridAdapter().items.size == 27 || forceExpand)
                            binding.tvSheetTitle.text = getString(R.string.sheet_selected_all)
                        else
                            binding.tvSheetTitle.text = Html.fromHtml(
                                getString(
                                    R.string.sheet_selected_count,
                                    getGridAdapter().items.size
                                )
                            )
                        binding.layoutSheetCollapsed.alpha = 0f
                        // The tag depends on the exact delete-list count; 9, 18 and 27 have their
                        // own tags, and any other count, such as 12, falls to the else tag.
                        when (selectedItems.size) {
                            9 -> sourceTag = NativeStringDecoder.decode(byteArrayOf(), 92)
                            18 -> sourceTag = NativeStringDecoder.decode(byteArrayOf(), 94)
                            27 -> sourceTag = StringCodec.decode(byteArrayOf(), 174)
                            else -> sourceTag = StringCodec.decode(byteArrayOf(), 31)
                        }
                        EventReporter.reportView(sourceTag)
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {
                        Logger.d(
                            StringCodec.decode(byteArrayOf(), 168),
                            StringCodec.decode(byteArrayOf(), 13)
                        )
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        Logger.d(
                            StringCodec.decode(byteArrayOf(), 171),
                            StringCodec.decode(byteArrayOf(), 236)
                        )
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        Logger.d(
                            StringCodec.decode(byteArrayOf(), 187),
                            NativeStringDecoder.decode(byteArrayOf(), 13)
                        )
                        // A hidden sheet is returned to collapsed at once, so the sheet never
                        // stays hidden.
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }

            // slideOffset runs from 0 (collapsed) to 1 (expanded); the two layers cross-fade, for
            // example at 0.25 the expanded layer is at 0.25 and the collapsed layer at 0.75.
            override fun onSlide(view: View, slideOffset: Float) {
                binding.layoutSheetExpanded.alpha = slideOffset
                binding.layoutSheetCollapsed.alpha = abs(slideOffset - 1)
                binding.tvSheetClose.alpha = slideOffset
            }
        }

    /**
     * Runs the block only when the holder is a SwipeCardHolder; a null or other holder does
     * nothing.
     */
    fun withHolder(viewHolder: RecyclerView.ViewHolder?, block: (SwipeCardHolder) -> Unit) {
        (viewHolder as? SwipeCardHolder)?.let { block(it) }
    }

    fun wrapItem(data: SyncRecord): SelectableMedia =
        SelectableMedia(data)

    fun setForceExpand(expand: Boolean) { forceExpand = expand }

    fun setItemCount(i: Int) { itemCount = i }

    fun isForceExpand(): Boolean = forceExpand

    fun getSheetCallback(): BottomSheetBehavior.BottomSheetCallback = sheetCallback

    fun getDragListener(): CardSwipeListener<SyncRecord> = dragListener

    fun getItemCount(): Int = itemCount

    private fun getTouchAdapter(): TouchAdapterHolder<SyncRecord> = touchAdapter.value

    fun getPendingAdapter(): TypedListAdapter = pendingAdapter.value

    fun getGridAdapter(): TypedListAdapter = gridAdapter.value

    /**
     * The view model is obtained through its factory with a new MediaRepository, and
     * ViewModelProvider keeps it across configuration changes.
     */
    override fun createViewModel(): SwipeViewModel =
        ViewModelProvider(this, SwipeViewModel.Factory(MediaRepository())).get(SwipeViewModel::class.java)

    /**
     * Requests the permissions and routes the emitted result to onPermissionResult.
     */
    private fun requestPermissions() {
        (PermissionRequester(this)).request(
            NativeStringDecoder.decode(byteArrayOf(), 222),
            StringCodec.decode(byteArrayOf(), 113)
        )
            .subscribe { onPermissionResult(it) }
    }

    /**
     * When granted, the guide dialog opens and page loading starts without waiting for it; the
     * dialog's refresh callback closes the screen. When denied, the screen closes.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            val dialog = GuideDialog().apply {
                setOnConfirmCallback {}
                setOnRefreshCallback { finish() }
            }
            dialog.show(supportFragmentManager, GuideDialog::class.java.name)
            viewModel.loadPages(this)
        } else {
            finish()
        }
    }

    private fun observeViewModel2() {
        viewModel.pages.observe(this) { applyPendingItems(it) }
        viewModel.position.observe(this) { showTotalSizeText(it) }
    }

    /**
     * An empty list hides the cards and the sheet, shows the empty views and reports an error; any
     * non-empty list takes the second branch.
     */
    private fun applyPendingItems(list: List<SyncRecord>) {
        if (list.size == 0) {
            setEmptyViewsVisibility(View.VISIBLE)
            setListVisibility(View.GONE)
            binding.layoutSheet.visibility = View.GONE
            EventReporter.reportError()
        } else if (list.size > 0) {
            setEmptyViewsVisibility(View.GONE)
            setListVisibility(View.VISIBLE)
            // The contents are copied into the existing pendingItems instead of replacing it,
            // because both adapters hold this instance.
            pendingItems.clear()
            pendingItems.addAll(list)
            getPendingAdapter().items = pendingItems
            getTouchAdapter().setData(pendingItems)
            getPendingAdapter().notifyDataSetChanged()
        }
    }

    private fun showTotalSizeText(size: Long) {
        // Button text is the clean label, a space, then the formatted number and its unit.
        binding.btnClean.text = getString(R.string.clean_now) + " " + SizeFormatter.formatFileSizeSimple(size) + SizeFormatter.sizeUnit(size)
    }

    /**
     * Height steps by delete-list size: 0 gives 55dp and hides the collapsed layer and shadow, 1–3
     * gives 288dp, 4–6 gives 392dp, 7 or more gives 496dp, each step adding 104dp. Above 3 the
     * collapsed layer's visibility is left as it was.
     */
    private fun updateSheetHeight() {
        val size = selectedItems.size
        val layoutParams = binding.layoutSheet.layoutParams
        when {
            size == 0 -> {
                layoutParams.height = DisplayUtils.dp2px(55f)
                binding.layoutSheetCollapsed.visibility = View.GONE
                binding.viewSheetShadow.visibility = View.GONE
                binding.viewSheetShadow.alpha = 0f
            }

            size <= 3 -> {
                layoutParams.height = DisplayUtils.dp2px(288f)
                binding.layoutSheetCollapsed.visibility = View.VISIBLE
                binding.viewSheetShadow.visibility = View.VISIBLE
                binding.viewSheetShadow.alpha = 1f
            }

            size <= 6 -> {
                layoutParams.height = DisplayUtils.dp2px(392f)
                binding.viewSheetShadow.visibility = View.VISIBLE
                binding.viewSheetShadow.alpha = 1f
            }

            else -> {
                layoutParams.height = DisplayUtils.dp2px(496f)
                binding.viewSheetShadow.visibility = View.VISIBLE
                binding.viewSheetShadow.alpha = 1f
            }
        }
        binding.layoutSheet.layoutParams = layoutParams
    }

    fun refreshSheetState() {
        // The sheet expands on every multiple of nine, including zero, or when forced. For
        // example, the 9th delete expands it and the 10th does not; at zero the expanded callback
        // finds an empty grid and collapses it again.
        if (selectedItems.size % 9 == 0 || forceExpand)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        updateSheetHeight()
    }

    /**
     * Sums the sizes of the checked entries and hands the total to the view model, whose position
     * LiveData drives the clean button text.
     */
    fun refreshSelectedSize() {
        var total = 0L
        for (entry in checkedEntries) {
            if (entry.isChecked)
                total += entry.media.size
        }
        viewModel.setPosition(total)
    }

    fun onSheetCollapsed() {

    }

    private fun setupButtons() {
        binding.btnDelete.setOnSafeClickListener {
            EventReporter.reportClick(NativeStringDecoder.decode(byteArrayOf(), 189))
            // With no cards left, the click does nothing.
            val item = pendingItems.pollFirst() ?: return@setOnSafeClickListener
            selectedItems.addLast(item)
            checkedEntries.addLast(wrapItem(item))
            getTouchAdapter().setData(pendingItems)
            actionHistory.add(1)
            getPendingAdapter().notifyDataSetChanged()
            // Moving the last card forces the sheet open, so refreshSheetState below expands it.
            if (pendingItems.size == 0)
                forceExpand = true
            refreshSheetState()
            syncCurrentItem()
        }

        binding.btnUndo.setOnSafeClickListener {
            EventReporter.reportClick(NativeStringDecoder.decode(byteArrayOf(), 160))
            // Undo pops the last action: 1 takes the card back from the delete list, together with
            // its grid entry, and resizes the sheet; any other value takes it from removedItems.
            // Either way the card goes back on top of the stack.
            if (actionHistory.size > 0) {
                val action = actionHistory.pollLast()
                val item: SyncRecord = if (action == 1) {
                    selectedItems.pollLast()
                        .also {
                            checkedEntries.pollLast()
                            updateSheetHeight()
                        }
                } else
                    removedItems.pollLast()
                pendingItems.addFirst(item)
                getPendingAdapter().notifyDataSetChanged()
                syncCurrentItem()
            }
        }

        // Keep moves the top card to removedItems and records action 4 for undo.
        binding.btnKeep.setOnSafeClickListener {
            EventReporter.reportClick(StringCodec.decode(byteArrayOf(), 250))
            val item = pendingItems.pollFirst() ?: return@setOnSafeClickListener
            removedItems.addLast(item)
            getTouchAdapter().setData(pendingItems)
            actionHistory.add(4)
            getPendingAdapter().notifyDataSetChanged()
            syncCurrentItem()
        }

        binding.btnClean.setOnSafeClickListener { collectCheckedItems() }

        // Close asks to confirm leaving in the same cases as collapsing does; otherwise it just
        // collapses the sheet.
        binding.tvSheetClose.setOnSafeClickListener {
            if (getGridAdapter().items.size == 27 || forceExpand)
                showConfirmDialog()
            else
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The back icon leaves at once only when every card has been sorted.
        binding.ivBack.setOnSafeClickListener {
            if (pendingItems.size == 0) {
                finish()
                EventReporter.reportClick(StringCodec.decode(byteArrayOf(), 157))
            } else
                showConfirmDialog()
        }
    }

    /**
     * Reads the grid adapter's items rather than checkedEntries, so toggles made in the grid
     * count; if nothing is checked, no request is made.
     */
    private fun collectCheckedItems() {
        val list = mutableListOf<SyncRecord>()
        getGridAdapter().items.forEach {
            val entry = it as? SelectableMedia
            if (entry != null && entry.isChecked)
                list.add(entry.media)
        }
        if (list.size == 0)
            return
        confirmDeletion(list)
        EventReporter.reportPair(sourceTag, list.size.toString())
    }

    /**
     * The request gets the list, this activity and a result callback: SUCCESS runs the completion
     * path, CANCEL only logs, and other results are ignored.
     */
    private fun confirmDeletion(list: List<SyncRecord>) {
        itemCount = list.size
        DeleteExecutor.getInstance().enqueue(DeleteRequestBuilder(list, this) { result: DeleteResult ->
            when (result) {
                DeleteResult.SUCCESS -> {
                    Logger.d(StringCodec.decode(byteArrayOf(), 92), StringCodec.decode(byteArrayOf(), 104))
                    finishPendingAction()
                }

                DeleteResult.CANCEL -> {
                    Logger.d(StringCodec.decode(byteArrayOf(), 35), NativeStringDecoder.decode(byteArrayOf(), 65))
                }

                else -> {}
            }
        }.createPresenter())
    }

    /**
     * Entries are matched by media path, so every entry sharing that path flips. Each flip adds or
     * subtracts the target's size, for example unchecking a 2 MB entry lowers the total by 2 MB.
     */
    private fun toggleMatchingItem(target: SelectableMedia) {
        val list = getGridAdapter().items.toMutableList()
        (list as List<SelectableMedia>).forEach {
            if (it.media.path == target.media.path) {
                it.isChecked = !it.isChecked
                viewModel.addPosition(if (it.isChecked) target.media.size else -target.media.size)
            }
        }
        getGridAdapter().items = list
        getGridAdapter().notifyDataSetChanged()
    }

    /**
     * Moves the view model past the current total; the !! throws if position has never held a
     * value.
     */
    private fun finishPendingAction() {
        syncCurrentItem()
        forceExpand = false
        startCleanupAnimation()
        viewModel.seekRelative(viewModel.position.value!!)
    }

    fun onItemToggled(target: SelectableMedia) = toggleMatchingItem(target)

    /**
     * The activity finishes, then the result screen starts with the deleted count and the current
     * position value as extras.
     */
    private fun openResultActivity() {
        finish()
        startActivity(Intent(this, CleanResultActivity::class.java)
            .putExtra(StringCodec.decode(byteArrayOf(), 230), itemCount).putExtra(StringCodec.decode(byteArrayOf(), 136), viewModel.position.value as Serializable?))
    }

    /**
     * Only status ordinals 6 and 7 open the result screen; all others are ignored.
     */
    private fun onAdEvent(event: ViewState<RequestConfig>) {
        when (event.status.ordinal) {
            6 -> {
                Logger.d(StringCodec.decode(byteArrayOf(), 230), NativeStringDecoder.decode(byteArrayOf(), 207))
                openResultActivity()
            }

            7 -> {
                Logger.d(StringCodec.decode(byteArrayOf(), 43), NativeStringDecoder.decode(byteArrayOf(), 72))
                openResultActivity()
            }
        }
    }

    /**
     * Passes the new top card to the view model, or calls isReady when the stack is empty.
     */
    private fun syncCurrentItem() {
        if (pendingItems.size > 0)
            viewModel.deletePage(pendingItems.first)
        else
            viewModel.isReady()
    }

    /**
     * By default, confirm reports a click and finishes the activity, and cancel does nothing.
     */
    private fun showConfirmDialog(onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null) {
        val dialog = ExitConfirmDialog().apply {
            setOnCancelCallback(onCancel ?: {})
            setOnConfirmCallback(onConfirm ?: {
                EventReporter.reportClick(StringCodec.decode(byteArrayOf(), 162))
                finish()
            })
        }
        dialog.show(supportFragmentManager, NativeStringDecoder.decode(byteArrayOf(), 248))
    }

    /**
     * Preloads the ad, hides the cards, sheet and buttons, and shows the loading layout, which is
     * made clickable to take touches. When the animation ends, the ad is shown.
     */
    private fun startCleanupAnimation() {
        AdManager.getInstance().isCachedOrLoad(storageKey)
        binding.layoutSheet.visibility = View.GONE
        setListVisibility(View.GONE)
        setEmptyViewsVisibility(View.GONE)
        setLoadingVisibility(View.VISIBLE)
        binding.btnDelete.alpha = 0f
        binding.btnUndo.alpha = 0f
        binding.btnKeep.alpha = 0f
        binding.layoutLoading.isClickable = true
        binding.lottieCleaning.setAnimation(R.raw.anim_cleaning)
        // A new listener is added on each call, so repeated runs would call showAdOverlay once per
        // listener.
        binding.lottieCleaning.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showAdOverlay()
            }
        })
        binding.lottieCleaning.playAnimation()
    }

    /**
     * Ad events from this load are routed to onAdEvent, which decides when to open the result
     * screen.
     */
    private fun showAdOverlay() {
        AdManager.getInstance().load(storageKey, AdContainer(binding.layoutRoot), this) { event ->
            onAdEvent(event)
        }
    }

    /**
     * The sheet shadow is switched along with the cards and buttons.
     */
    private fun setListVisibility(visibility: Int) {
        binding.rvCards.visibility = visibility
        binding.btnDelete.visibility = visibility
        binding.btnUndo.visibility = visibility
        binding.btnKeep.visibility = visibility
        binding.viewSheetShadow.visibility = visibility
    }

    private fun setEmptyViewsVisibility(visibility: Int) {
        binding.ivEmpty.visibility = visibility
        binding.tvEmpty.visibility = visibility
    }

    private fun setLoadingVisibility(visibility: Int) {
        binding.layoutLoading.visibility = visibility
        binding.lottieCleaning.visibility = visibility
        binding.tvLoading.visibility = visibility
    }

    /**
     * Sets systemUiVisibility on the window attributes, replacing its previous value there, and
     * writes the attributes back so the window applies them.
     */
    private fun applyFullscreenFlags() {
        val attributes = getWindow().attributes
        attributes.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
        getWindow().attributes = attributes
    }

    fun addWindowFlags(window: Window, flags: Int) {
        window.decorView.let {
            it.systemUiVisibility = it.systemUiVisibility or flags
        }
    }

}
