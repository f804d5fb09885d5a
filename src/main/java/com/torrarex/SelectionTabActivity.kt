/*
 * Hosts a two-tab pager and keeps the delete and action buttons enabled only when the current
 * tab's group of items is non-empty. Items arrive from the SelectionManager singleton's `selected`
 * observer and are split into two lists by `hasSecondaryMimePrefix`. Switching pages sets `mode`,
 * which picks the list to use and re-runs the split. The delete button runs a two-step TaskChain:
 * an IO step queues cache tasks, then a main-thread step updates the UI. The action button defers
 * the selection update to a sheet callback. Shared SelectionManager state is cleared when the
 * activity is destroyed.
 */
package com.torrarex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.core.task.runner.chain.sequential.TaskChain
import app.common.text.codec.strings.StringDecoder
import app.ui.base.viewmodel.BaseBindingActivity
import app.databinding.mapper2.BookDetailFragment
import app.selection.command.SelectionManager
import app.selection.command.TaskQueue
import app.cache.task.CacheTaskFactory
import app.battery.common.ActionTracker
import app.battery.common.ViewModelFactory
import app.ui.battery.databinding.ActivityLayoutBinding
import app.ui.battery.event.ToggleEvent
import app.cache.items.ItemViewModel
import app.recycle.model.RecycledItem
import app.ui.battery.BatteryInfoSheet
import app.crash.WindowStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SelectionTabActivity : BaseBindingActivity<ActivityLayoutBinding, ItemViewModel>() {

    /**
     * Latest copy of the observed items; the two lists below are always rebuilt from this one.
     */
    private val allItems = mutableListOf<RecycledItem>()
    /**
     * Items whose `hasSecondaryMimePrefix` is true; these are the targets while `mode` is
     * KIND_IMAGE, and the unchecked list serves KIND_VIDEO.
     */
    private val checkedItems = mutableListOf<RecycledItem>()
    private val uncheckedItems = mutableListOf<RecycledItem>()

    /**
     * Every assignment re-partitions, even one that repeats the old value; the initial KIND_IMAGE
     * does not trigger it.
     */
    var mode: String by Delegates.observable(RecycledItem.KIND_IMAGE) { _, _, _ ->
        partitionItems()
    }

    override fun getLayoutId(): Int = R.layout.abq

    override fun createViewModel(): ItemViewModel {
        val factory = ItemViewModel.ViewModelFactory(
            ViewModelFactory.ViewModelFactoryProvider.provide()
        )
        return ViewModelProvider(this, factory).get(ItemViewModel::class.java)
    }

    override fun initData(extras: Bundle?) { SelectionManager.getInstance().submitTask() }

    override fun initViews2() {
        val tb = binding.toolbarLayout.toolbar
        tb.title = getString(R.string.c_8)
        tb.setNavigationOnClickListener { onBackClicked(it) }
        WindowStyler.makeFullscreen(window)

        setupTabs()
        bindClicks()
        observeItems()
    }

    override fun clearViewCache() {}

    /**
     * SelectionManager is a process-wide instance, so its selection is reset here rather than left
     * for the next screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        SelectionManager.getInstance().clear()
    }

    private fun setupTabs() {
        val fragments = mutableListOf<BookDetailFragment>()
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.pdy))
        titles.add(getString(R.string.n9r))

        binding.tabLayout.apply {
            for (t in titles) {
                val tab = newTab()
                tab.text = t
                // Only the first tab added is selected, because `tabCount` is 0 only on the first
                // pass.
                addTab(tab, tabCount == 0)
            }
        }

        // Order matters: index 0 must be the image page and index 1 the video page to match the
        // titles and the mapping in onPageSelected.
        fragments.add(BookDetailFragment.newInstance(RecycledItem.KIND_IMAGE))
        fragments.add(BookDetailFragment.newInstance(RecycledItem.KIND_VIDEO))

        // With this behavior, only the visible page's fragment is moved to the resumed state.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(i: Int) = fragments[i]
            override fun getPageTitle(i: Int) = titles[i]
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(pos: Int) {
                // Page 0 maps to KIND_IMAGE; any other index maps to KIND_VIDEO.
                mode = if (pos == 0) RecycledItem.KIND_IMAGE else RecycledItem.KIND_VIDEO
            }
            override fun onPageScrollStateChanged(p0: Int) {}
        })

        // This repopulates the tabs from the adapter's page titles and links tab clicks to page
        // changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun bindClicks() {
        binding.deleteButton.setOnClickListener(::onDeleteClicked)
        binding.actionButton.setOnClickListener(::onActionClicked)
    }

    private fun observeItems() {
        SelectionManager.getInstance().selected.observe(this, ::applyItems)
    }

    private fun applyItems(items: List<RecycledItem>) {
        allItems.clear()
        // Copies the values, so later changes to the observed list do not alter these lists until
        // the next emission.
        allItems.addAll(items)
        partitionItems()
    }

    private fun partitionItems() {
        // With nothing observed, the buttons are disabled and the split is skipped.
        if (allItems.isEmpty()) {
            setActionsEnabled(false)
            return
        }
        checkedItems.clear()
        uncheckedItems.clear()
        for (item in allItems) {
            if (item.hasSecondaryMimePrefix())
                checkedItems.add(item)
            else
                uncheckedItems.add(item)
        }
        // Example: three items with the prefix and none without leave the buttons enabled on the
        // image tab but disabled after switching to the video tab.
        if ((mode == RecycledItem.KIND_IMAGE && checkedItems.isEmpty()) ||
            (mode == RecycledItem.KIND_VIDEO && uncheckedItems.isEmpty())
        ) {
            setActionsEnabled(false)
        } else {
            setActionsEnabled(true)
        }
    }

    /**
     * Disabling only stops clicks and dims the buttons to half opacity; the listeners stay
     * attached.
     */
    private fun setActionsEnabled(enabled: Boolean) {
        if (enabled) {
            binding.deleteButton.isClickable = true
            binding.actionButton.isClickable = true
            binding.deleteButton.alpha = 1f
            binding.actionButton.alpha = 1f
        } else {
            binding.deleteButton.isClickable = false
            binding.actionButton.isClickable = false
            binding.deleteButton.alpha = 0.5f
            binding.actionButton.alpha = 0.5f
        }
    }

    private fun onBackClicked(v: View) { finish() }

    private fun onDeleteClicked(v: View) {
        // This holds the live partition list, not a copy.
        val targets = currentItems()
        showDialog(getString(R.string.pte))
        // Keeps the progress dialog up until the second chain step dismisses it.
        setCancelOnTouchOutside(false)

        // Each step hands control to the next one only after its background work has resumed the chain.
        val queue = TaskChain.factory.create()
        queue.enqueue(object : TaskChain.CacheTask {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val handle = TaskChain.CompletionHandle(continuation)
                ActionTracker.logSearchAction()
                // Queues one CacheTaskFactory task per target off the main thread, then reports
                // success so the chain moves on.
                lifecycleScope.launch(Dispatchers.IO) {
                    for (item in targets) {
                        TaskQueue.getInstance().enqueueTask(
                            CacheTaskFactory(item).create()
                        )
                    }
                    handle.resume(true)
                }
            }
        })

        queue.enqueue(object : TaskChain.CacheTask {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val handle = TaskChain.CompletionHandle(continuation)
                // Runs on Main because it dismisses the dialog and shows a sheet.
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissDialog()
                    deleteItems(targets)
                    handle.resume(true)
                }
            }
        })
        // The steps run only once the queue is drained in the scope from getScope.
        getScope().launch { queue.drain() }
    }

    private fun onActionClicked(v: View) {
        val targets = currentItems()
        ActionTracker.logErrorAction()
        // Unlike delete, the selection is changed only if the sheet's delete callback fires.
        confirmDelete(targets)
    }

    private fun currentItems(): List<RecycledItem> {
        return if (mode == RecycledItem.KIND_IMAGE) checkedItems else uncheckedItems
    }

    private fun confirmDelete(targets: List<RecycledItem>) {
        // The snapshot keeps the sheet and its callback unaffected when partitionItems later
        // clears the source list.
        val list = mutableListOf<RecycledItem>()
        list.addAll(targets)
        val sheet = BatteryInfoSheet.getInstance()
        sheet.setItems(list, StringDecoder.decode(byteArrayOf(), 211))
        sheet.setCallback(object : BatteryInfoSheet.Listener {
            override fun delete() {
                // Marks the listed items in SelectionManager, then broadcasts ToggleEvent(true) on
                // the default EventBus.
                SelectionManager.getInstance().updateSelection(list, true)
                EventBus.getDefault().post(ToggleEvent(true))
            }
            override fun onCancel() {}
        })
        sheet.show(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 61))
    }

    private fun deleteItems(targets: List<RecycledItem>) {
        val items = mutableListOf<RecycledItem>()
        items.addAll(targets)
        val pager = BatteryInfoSheet.getInstance()
        pager.setItems(items, StringDecoder.decode(byteArrayOf(), 106))
        pager.show(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 54))
        // Here the selection update and the event happen at once after showing the sheet, without
        // waiting for user input.
        SelectionManager.getInstance().updateSelection(targets, true)
        EventBus.getDefault().post(ToggleEvent(true))
    }
}
