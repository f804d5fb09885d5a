/*
 * Pages horizontally through a list of recycled items. It opens on the item passed in the
 * launching intent and keeps a "position/total" caption and a size caption in sync with the
 * visible page. initData reads the starting item and a source key from the intent. initViews2 sets
 * up the pager and buttons, then observes the view model's items filtered by that key; each
 * emitted list replaces `items` and jumps back to the starting item. selectedIndex is the shared
 * cursor: the page-change callback and the list observer write it, and the save, delete and title
 * code all read items[selectedIndex].
 */
package com.zalreren.pager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import feature.list.adapter.ImageItemAdapter
import app.recycle.model.RecycledItem
import com.app.feature.databinding.ActivityViewModel
import app.ui.battery.BatteryInfoSheet
import app.ui.battery.VideoPlayerDialog
import app.ui.battery.event.ToggleEvent
import app.battery.common.ViewModelFactory
import app.cache.task.CacheTaskFactory
import app.selection.command.TaskQueue
import app.selection.command.SelectionManager
import app.kv.store.ActionReporter
import app.cache.items.ItemViewModel
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.viewmodel.BaseBindingActivity
import app.crash.WindowStyler
import app.file.io.FileUtils2
import com.drakeet.multitype.MultiTypeAdapter
import com.y.nativecodec.StringDecryptor
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ItemPagerActivity : BaseBindingActivity<ActivityViewModel, ItemViewModel>() {

    /**
     * Holds the intent keys and the handlers, which take the activity as an explicit parameter
     * instead of reaching it through `this`.
     */
    companion object {
        @JvmField
        val KEY_BUNDLE = StringDecoder.decode(byteArrayOf(), 149)

        @JvmField
        val KEY_ITEM = StringDecryptor.decodeString(byteArrayOf(), 187)
        @JvmField
        val KEY_SOURCE = StringDecoder.decode(byteArrayOf(), 13)

        /**
         * Builds and enqueues the task from CacheTaskFactory on a GlobalScope background
         * coroutine. It then switches to the main thread to add the same item to SelectionManager,
         * post ToggleEvent(true) and show a sheet whose two callbacks do nothing.
         */
        private fun onSaveClicked(activity: ItemPagerActivity, view: View) {
            GlobalScope.launch {
                val backupTask = CacheTaskFactory(activity.items[activity.selectedIndex]).create()
                TaskQueue.getInstance().enqueue(backupTask)
                withContext(Dispatchers.Main) {
                    SelectionManager.getInstance().add(activity.items[activity.selectedIndex])
                    EventBus.getDefault().post(ToggleEvent(true))
                    activity.showDialog(
                        StringDecryptor.decodeString(byteArrayOf(), 122),
                        onConfirmCallback = object : () -> Unit {
                            override fun invoke() {
                            }
                        },
                        onCancelCallback = object : () -> Unit {
                            override fun invoke() {
                            }
                        }
                    )
                }
            }
        }

        /**
         * The item is added to SelectionManager only from the sheet's delete callback, so closing
         * the sheet through cancel leaves the selection unchanged.
         */
        private fun onDeleteClicked(activity: ItemPagerActivity, view: View) {
            activity.showDialog(
                StringDecryptor.decodeString(byteArrayOf(), 254),
                onConfirmCallback = {
                    SelectionManager.getInstance().add(activity.items[activity.selectedIndex])
                },
                onCancelCallback = object : () -> Unit {
                    override fun invoke() {
                    }
                }
            )
        }

        private fun onCloseClicked(activity: ItemPagerActivity, view: View) {
            activity.finish()
        }

        /**
         * Finds the starting item again by equality. With list [A, B, C] and selectedItem == B,
         * selectedIndex becomes 1 and the pager jumps to page 1 without animation. If nothing
         * matches, selectedIndex keeps its earlier value.
         */
        private fun onItemsChanged(activity: ItemPagerActivity, list: List<RecycledItem>) {
            // finish() does not return from this method, so an empty list is still copied in and
            // the loop below matches nothing.
            if (list.isEmpty()) activity.finish()
            activity.items.clear()
            activity.items.addAll(list)
            activity.pagerAdapter.items = activity.items
            // Move the pager to the item the screen was opened with
            for ((index, item) in activity.items.withIndex()) {
                if (activity.selectedItem == item) {
                    activity.selectedIndex = index
                    activity.binding.viewPager.setCurrentItem(activity.selectedIndex, false)
                    activity.updateTitle()
                    break
                }
            }
            activity.pagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * One adapter for the whole pager; setupPager registers the RecycledItem binder before the
     * pager gets it.
     */
    private val pagerAdapter = MultiTypeAdapter()
    var items: MutableList<RecycledItem> = mutableListOf()
    /**
     * Index into items of the page on screen, starting at 0.
     */
    var selectedIndex: Int = 0
    /**
     * Item taken from the intent bundle; null when the bundle or entry is missing, and then
     * nothing in a list can match it.
     */
    var selectedItem: RecycledItem? = null
    /**
     * Must be set by initData before observeItems reads it, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sourceKey: String

    /**
     * Posts to the main thread because onItemsChanged and the page callback both call it. With
     * index 0 of 4 items the caption reads "1/4". When the item's size is null, sizeText keeps
     * whatever it showed before.
     */
    private fun updateTitle() {
        GlobalScope.launch(Dispatchers.Main) {
            if (items.isEmpty()) return@launch
            binding.indexText.text = "${selectedIndex + 1}/${items.size}"
            items[selectedIndex].size?.let { size ->
                binding.sizeText.text =
                    FileUtils2.formatFileSizeSimple(size) +
                            FileUtils2.sizeUnit(size)
            }
        }
    }

    private fun showDialog(
        message: String,
        onConfirmCallback: () -> Unit,
        onCancelCallback: () -> Unit
    ) {
        // The sheet always receives a one-element list holding just the current item.
        val data = mutableListOf<RecycledItem>()
        data.add(items[selectedIndex])
        BatteryInfoSheet.create().apply {
            setData(data, message)
        }.apply {
            setListener(object : BatteryInfoSheet.Listener {
                // The sheet's delete action maps to the confirm callback, and its cancel maps to
                // the cancel callback.
                override fun delete() {
                    onConfirmCallback.invoke()
                }

                override fun onCancel() {
                    onCancelCallback.invoke()
                }
            })
        }.showSafely(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 71))
    }

    /**
     * ViewModelProvider scoped to this activity returns the same ItemViewModel across
     * configuration changes.
     */
    override fun createViewModel(): ItemViewModel =
        ViewModelProvider(this, ItemViewModel.ViewModelFactory(
            ViewModelFactory.ViewModelFactoryProvider.provide()
        ))[ItemViewModel::class.java]

    override fun getLayoutId(): Int = com.android.rich.mean.battery.R.layout.activity_item_pager

    /**
     * The pager and its adapter are set up before observation starts, so the first emitted list
     * has a pager to position.
     */
    override fun initViews2() {
        val window = window
        WindowStyler.makeFullscreen(window)
        setupPager()
        bindClickListeners()
        observeItems()
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActionReporter.reportResume()
        val bundle = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 109))
        selectedItem = bundle?.getParcelable(
            StringDecoder.decode(byteArrayOf(), 12)
        )
        // Reads the same bundle extra a second time to get the source key.
        val bundle2 = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 109))
        sourceKey = bundle2?.getString(
            NativeStringDecoder.decodeString(byteArrayOf(), 43)
        ).toString()
    }

    fun setupViews() {

    }

    /**
     * Each button forwards its click view and this activity to the matching companion handler.
     */
    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { onSaveClicked(this, it) }
        binding.deleteButton.setOnClickListener { onDeleteClicked(this, it) }
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
    }

    private fun observeItems() {
        viewModel.getItemsByFilter(sourceKey).observe(this) { list ->
            onItemsChanged(this, list)
        }
    }

    private fun setupPager() {
        pagerAdapter.register(
            RecycledItem::class.java,
            ImageItemAdapter().apply {
            onItemClickListener = (object : BaseRecyclerAdapter.OnItemClickListener<RecycledItem> {
                override fun onItemClick(itemView: View, position: Int, item: RecycledItem) {
                    // Looks up the tapped item in the activity's own list by adapter position. The
                    // !! throws if originalPath is null.
                    val current = this@ItemPagerActivity.items[position]
                    VideoPlayerDialog.create(current.originalPath!!).showSafely(supportFragmentManager,
                        StringDecryptor.decodeString(byteArrayOf(), 107))
                }
            })
        })
        // Keeps up to five pages on each side of the current one alive, so nearby images stay
        // bound while swiping.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping moves the shared cursor, which is what the save and delete buttons act on,
            // and refreshes the captions.
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                updateTitle()
            }
        })
        binding.viewPager.adapter = pagerAdapter
    }
}
