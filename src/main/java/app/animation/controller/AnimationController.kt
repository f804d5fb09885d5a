/*
 * A view model that turns a TaggedItem config into a BaseFlowPage from the repository, then drives
 * that page's Lottie animations, named launch and prefetch calls, and a timed probe-checking loop.
 * applyConfig has to run first, because it sets the lateinit config and currentState that many
 * other methods read; when it fails it sets closeEvent instead. Launch results come back as
 * BatteryViewModel values, or as ActionItemDefaults converted through BatteryViewModel.of, and
 * they update pendingState, which the host reads and writes through currentState() and setState().
 * The probe loop reports progress by posting the same ProbeGroup to itemsLiveData again after each
 * change, and ViewLoader chains the page's three display steps into one callback.
 */
package app.animation.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

import androidx.lifecycle.MutableLiveData

import com.airbnb.lottie.LottieAnimationView
import com.y.nativecodec.NativeStringDecoder

import kotlinx.coroutines.delay

import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.env.AppEnvironment
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.clean.util.function.TripleConsumer
import app.ui.cards.ViewState
import app.main.common.data.load.state.status.BatteryViewModel
import app.main.common.data.load.state.status.LoadInfo
import app.ui.base.viewmodel.BaseViewModel2
import app.main.base.coroutine.launchInViewModel
import app.logging.Logger2
import app.events.EventReporter
import app.main.home.model.NavState
import app.detail.nav.Notice
import app.detail.nav.ProbeConfig
import app.detail.nav.ProbeGroup
import app.detail.nav.Size
import app.detail.nav.TaggedItem
import app.dialog2.BaseFlowPage
import app.dialog2.PermissionHelper
import app.main.home.flow.search.IndexSearcher
import app.index.lookup.Source2
import app.ui.dialog.selection.LaunchHelper
import app.ui.dialog.selection.SheetDialogHelper
import app.battery.ui.AdError2
import app.request.config.ActionItemDefaults

class AnimationController : BaseViewModel2() {

    /**
     * Set by applyConfig whenever its argument is non-null, even when no flow page exists for its
     * type. Reading it before that throws UninitializedPropertyAccessException, so the title,
     * footer, subtitle and ids lookups depend on that call.
     */
    lateinit var config: TaggedItem

    /**
     * Assigned only when the repository finds a flow page for the config's type. ViewLoader.load
     * catches the uninitialized case, but requireCurrentState and getCurrentItem throw if it was
     * never set.
     */
    private lateinit var currentState: BaseFlowPage

    /**
     * Sent with the IDLE event in onResolvedAnimationState and returned by source(). It is public
     * and mutable, but nothing in this class reassigns it.
     */
    var assetName : String = StringDecoder.decodeString(byteArrayOf(), 111)

    /**
     * Observers receive the same ProbeGroup instance again and again: launchPlaybackLoop changes
     * probe states in place and reassigns the group so that observers redraw.
     */
    val itemsLiveData = MutableLiveData<ProbeGroup?>()

    fun getConfigValues() : TaggedItem {
        return config
    }

    /**
     * Looks up the flow page by the config's type. A null config and an unknown type both end with
     * closeEvent set to true, so the host closes rather than running without a page. On success
     * the page's local helper, if it has one, is pushed to itemsLiveData.
     */
    fun applyConfig(newConfig: TaggedItem?) {
        val success: Boolean
        if (newConfig == null) {
            Logger2.logInfo(StringDecoder.decodeString(
                byteArrayOf(),
                76
            ), NativeStringDecoder.decodeString(byteArrayOf(), 131))
            success = false
        } else {
            this.config = newConfig
            val flowPage: BaseFlowPage? =
                PermissionHelper.ScanSettings.repository().findFlow(newConfig.type)
            if (flowPage != null) {
                currentState = flowPage
                flowPage.getLocalHelper()?.let {
                    itemsLiveData.value = it
                }
                success = true
            } else {
                Logger2.logInfo(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        224
                    ), NativeStringDecoder.decodeString(byteArrayOf(), 87) + newConfig.type + "]"
                )
                success = false
            }
        }

        if (false == success) {
            closeEvent.value = true
        }

    }

    /**
     * Launches the subtitle entry first through reportCurrentName, then the title entry. The title
     * launch is skipped when the title is null or empty.
     */
    fun restartCurrent() {
        reportCurrentName()
        val name = this.config.title
        if (name.isNullOrEmpty()) {
            return
        }
        LaunchHelper.instance.launchDefault(name)
    }

    fun getCurrentDetails() : Notice {
        return requireCurrentState().settings
    }
    /**
     * Maps each id to its flow page and drops ids the repository does not know. A null id list and
     * an empty one both give null, not an empty list.
     */
    fun getItems() : List<BaseFlowPage>? {
        return this.getIds()?.takeUnless{ it.isEmpty()}?.run {
            mapNotNull {
                PermissionHelper.ScanSettings.repository().findFlow(it)
            }
        }
    }

    fun getFlags() : IndexSearcher {
        return Source2.instance.items().get(0)
    }

    fun getCurrentItem() : ProbeConfig? {
        return this.currentState.getSecondaryItem()
    }

    fun requireCurrentState() = this.currentState

    fun getIds() : List<Int>? {
        return getConfigValues().ids
    }

    fun getCurrentItemData() : ProbeGroup? {
        return this.requireCurrentState().getLocalHelper()
    }

    /**
     * Marks the page WAITING before the prefetch, so that onChange can move it to READY when a
     * COMPLETED state arrives. The name decoded here uses the same arguments as the one
     * checkSubscription passes to isCached.
     */
    fun loadByName(callback: SingleConsumer<ViewState<LoadInfo>>? = null) {
        pendingState = NavState.WAITING
        val packedAssetName = StringDecoder.decodeString(byteArrayOf(), 77)
        LaunchHelper.instance.prefetch(packedAssetName, callback)
    }

    /**
     * Runs the current details' action, if it has one, before playing the current item's primary
     * frame range once.
     */
    fun replayCurrent(view: LottieAnimationView, callback: SingleConsumer<Boolean>) {

        val oldItem = this.getCurrentItem()
        getCurrentDetails().action?.invoke()
        playAnimation(view, oldItem, oldItem?.primary, callback)

    }

    /**
     * Loops the tertiary frame range of the current item's priority animation. playFrames attaches
     * no listener, so the callback fires only when one of the two values is missing.
     */
    fun playCurrent(view: LottieAnimationView, callback: SingleConsumer<Boolean>) {
        val oldItem = this.getCurrentItem()
        playFrames(view, oldItem?.priority, this.getCurrentItem()?.tertiary, callback)
    }

    /**
     * Without a context the callback gets false at once. Otherwise pendingState becomes READY
     * before the launch, and handleLoadState later turns a READY or FAILED result into LOADING.
     */
    fun loadAnimationState(context: Context?, callback: SingleConsumer<Boolean>? = null) {
        if (context == null) {
            Logger2.logInfo(
                StringDecoder.decodeString(byteArrayOf(), 240),
                StringDecoder.decodeString(byteArrayOf(), 187)
            )
            callback?.accept(false)
            return
        }
        this.pendingState = NavState.READY

        LaunchHelper.instance.launchByNameWithResult(
            context,
            StringDecoder.decodeString(byteArrayOf(), 174),
            false
        ) {
            handleLoadState(callback, it)
        }

    }

    /**
     * A missing footer counts as success and answers true, so the flow moves on. Otherwise the
     * footer name is launched and its result resolved by onResolvedAnimationState.
     */
    fun loadByPageName(
        context: Context,
        callback: SingleConsumer<Boolean>
    ) {
        val name = this.config.footer
        if (name.isNullOrEmpty()) {
            Logger2.logInfo(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    16
                ), NativeStringDecoder.decodeString(byteArrayOf(), 84)
            )
            callback.accept(true)
            return
        }
        this.downloadAnimation(context, name, callback)
    }

    fun showFooterSheet() {
        val name = this.config.footer
        if (!name.isNullOrEmpty()) {
            SheetDialogHelper.instance.show(name)
        }
    }

    /**
     * Shared by loadByPageName and startDownload: logs the prefixed name, launches it, and routes
     * the resulting state with the same callback to onResolvedAnimationState.
     */
    private fun downloadAnimation(
        context: Context,
        name: String,
        callback: SingleConsumer<Boolean>
    ) {
        Logger2.logInfo(
            StringDecoder.decodeString(byteArrayOf(), 208),
            AppEnvironment.prefix() + StringDecoder.decodeString(byteArrayOf(), 32) + name
        )
        LaunchHelper.instance.launchByNameWithResult(
            context,
            name,
            false
        ) {
            onResolvedAnimationState(name, callback, it)
        }

    }

    private fun reportCurrentName() {
        val name = getConfigValues().subtitle
        if (name != null) {
            LaunchHelper.instance.launchDefault(name)
        }
    }

    /**
     * Plays one frame range of the item's priority animation a single time, then calls back true
     * on end or on cancel. A missing path or range also answers true, so callers never wait on
     * absent data. Before calling back, the listener removes every animator listener on the view,
     * so one play cannot fire a later callback.
     */
    fun playAnimation(
        view: LottieAnimationView,
        item: ProbeConfig?,
        data: Size?,
        callback: SingleConsumer<Boolean>
    ) {
        val path = item?.priority
        if (path == null) {
            callback.accept(true)
            Logger2.logInfo(
                StringDecoder.decodeString(byteArrayOf(), 182),
                NativeStringDecoder.decodeString(byteArrayOf(), 54)
            )
            return
        }
        view.setAnimation(path)
        val targetRange = data
        if (targetRange == null) {
            callback.accept(true)
            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 87),
                NativeStringDecoder.decodeString(byteArrayOf(), 198)
            )
            return
        }
        view.setAnimation(path)
        // For example, a Size with minFrame 10 and maxFrame 60 limits playback to frames 10
        // through 60.
        view.setMinAndMaxFrame(targetRange.minFrame, targetRange.maxFrame)
        view.speed = 1.0f
        // A repeatCount of 0 means a single pass, so onAnimationEnd fires once after maxFrame is
        // reached.
        view.repeatCount = 0
        view.repeatMode = ValueAnimator.RESTART
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

        })
        view.playAnimation()
    }

    /**
     * Only sets a single pass and arms a one-shot listener. Playback is not started here, so the
     * caller must start the view before the callback can fire.
     */
    fun playOnce(view: LottieAnimationView, callback: SingleConsumer<Boolean>) {
        view.repeatCount = 0
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                callback.accept(true)
            }

        })
    }

    fun playDefault(view: LottieAnimationView, callback: SingleConsumer<Boolean>) {
        val oldItem = this.getCurrentItem()
        playAnimation(view, oldItem, oldItem?.secondary, callback)
    }

    /**
     * Loops with no end (repeatCount -1) and registers no listener. The callback serves only the
     * two missing-data cases, and both answer true.
     */
    fun playFrames(
        view: LottieAnimationView,
        priority: Int?,
        tertiary: Size?,
        callback: SingleConsumer<Boolean>
    ) {
        if (priority == null) {
            callback.accept(true)
            Logger2.logInfo(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    89
                ), NativeStringDecoder.decodeString(byteArrayOf(), 253)
            )
            return
        }
        if (tertiary == null) {
            callback.accept(true)
            Logger2.logInfo(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    244
                ), StringDecoder.decodeString(byteArrayOf(), 6)
            )
            return
        }
        view.setAnimation(priority)
        view.setMinAndMaxFrame(tertiary.minFrame, tertiary.maxFrame)
        view.speed = 1.0f
        view.repeatCount = -1
        view.repeatMode = ValueAnimator.RESTART
        view.playAnimation()
    }

    /**
     * Works like loadByPageName but uses the title; an empty title counts as success.
     */
    fun startDownload(context: Context, callback: SingleConsumer<Boolean>) {
        val name = this.config.title
        if (name.isNullOrEmpty()) {
            Logger2.logInfo(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    241
                ), StringDecoder.decodeString(byteArrayOf(), 147)
            )
            callback.accept(true)
            return
        }
        this.downloadAnimation(context, name, callback)
    }


    fun observeCurrentPlayback(callback: TripleConsumer<Int, Int, Boolean>) {
        this.launchPlaybackLoop(getCurrentItemData(), callback)
    }

    /**
     * Processes each probe in order. A probe is marked state 2, the group is published and check()
     * runs; then the probe is marked state 3, the group is published again and (total, index,
     * true) is reported. A null or empty group reports (0, 0, true) after two seconds.
     */
    fun launchPlaybackLoop(
        group: ProbeGroup?,
        callback: TripleConsumer<Int, Int, Boolean>
    ) {

        this.launchInViewModel {
            val items = group?.probes
            if (items.isNullOrEmpty()) {
                // No items: wait briefly, then report completion
                delay(2000L)
                callback.accept(0, 0, true)
                return@launchInViewModel
            }
            val totalCount = items.size
            val startTime = System.currentTimeMillis()
            val lastIndex = items.size - 1
            if (lastIndex < 0) {
                return@launchInViewModel
            }
            for (currentIndex in 0..lastIndex) {
                val db = items[currentIndex]
                // The state is set on the probe object itself, so the published group carries it
                // to observers.
                db.state = 2
                itemsLiveData.value = group
                db.check()
                val isLastItem = (currentIndex == totalCount - 1)
                if (isLastItem) {
                    // Keep the whole sequence visible for at least MIN_DISPLAY_MS
                    val elapsed = System.currentTimeMillis() - startTime
                    // For example, if three probes are checked within 1200 ms, the loop waits
                    // another 1800 ms before the last one is marked 3.
                    if (elapsed < MIN_DISPLAY_MS) {
                        delay(MIN_DISPLAY_MS - elapsed)
                    }
                }
                db.state = 3
                itemsLiveData.value = group
                // The index is zero-based, so the final call is (totalCount, totalCount - 1,
                // true).
                callback.accept(totalCount, currentIndex, true)
            }
        }

    }

    private val loadingStateSource = MutableLiveData<Boolean>()

    /**
     * Starts out as the private source but is a var, so a host can swap in its own LiveData.
     * ViewLoader.load observes whatever it holds at the time of the call.
     */
    var loadingState : MutableLiveData<Boolean> = loadingStateSource

    /**
     * Read and written by the host through currentState() and setState(). The load paths move it
     * among WAITING, READY and LOADING.
     */
    var pendingState: NavState = NavState.NONE

    /**
     * READY and FAILED both set LOADING and answer true; READY also reports an event. IDLE only
     * reports an event.
     */
    private fun handleLoadState(callback: SingleConsumer<Boolean>?, state: BatteryViewModel?) {
        when (state) {
            BatteryViewModel.IDLE -> {
                EventReporter.trackEvent69()
            }
            BatteryViewModel.READY -> {
                this.pendingState = NavState.LOADING
                EventReporter.trackEvent54()
                callback?.accept(true)
            }
            BatteryViewModel.FAILED -> {
                this.pendingState = NavState.LOADING
                callback?.accept(true)
            }
            else -> {
            }
        }

    }

    /**
     * Records the state with StatusValue and logs the prefixed name with the value. IDLE and READY
     * then report events that carry the current page's title, and READY and FAILED both answer
     * true.
     */
    private fun onResolvedAnimationState(
        name: String,
        callback: SingleConsumer<Boolean>,
        value: BatteryViewModel?
    )  {
        StatusValue.factory.recordState(value)
        val tag = NativeStringDecoder.decodeString(
            byteArrayOf(),
            213
        )
        val builder = StringBuilder()
        builder.append(AppEnvironment.prefix())
        TextDecoder.appendDecoded(byteArrayOf(), 189, builder, name)
        Logger2.logInfo(
            tag,
            builder.append(StringDecoder.decodeString(byteArrayOf(), 98)).append(value).toString()
        )
        when (value) {
            BatteryViewModel.IDLE -> {
                EventReporter.trackEvent51(
                    assetName,
                    requireCurrentState().settings.title

                )
            }
            BatteryViewModel.READY -> {
                EventReporter.trackEvent16(requireCurrentState().settings.title)
                callback.accept(true)
            }
            BatteryViewModel.FAILED -> {
                callback.accept(true)
            }
            else -> {}
        }
    }

    // The page state as the clean page's steps read and set it (NONE, WAITING, READY, ACTIVE).
    fun source(): String = assetName

    fun pageInfo(): Notice = getCurrentDetails()

    /**
     * Returns the NavState held in pendingState, not the BaseFlowPage held in the field of the
     * same name.
     */
    fun currentState(): NavState = pendingState

    fun setState(state: NavState) {
        pendingState = state
    }

    /** Prefetches the page's ad ([loadByName]) and tells [listener] its states; a completed one makes the page ready. */
    fun onChange(listener: (ViewState<LoadInfo>) -> Unit) = loadByName { state ->
        if (state.status == ActionItemDefaults.COMPLETED) pendingState = NavState.READY
        // The listener sees every state, and it sees it after pendingState has been updated.
        listener(state)
    }

    /** Answers at once whether the page's ad is cached, so that the page waits for it to complete. */
    fun checkSubscription(context: Context?, callback: (Boolean) -> Unit) =
        callback(LaunchHelper.instance.isCached(StringDecoder.decodeString(byteArrayOf(), 77)))

    /** [getCurrentDetails] as the pages read it. */
    val currentDetails: Notice
        @JvmName("currentDetailsValue") get() = getCurrentDetails()

    /** [getItems] as the pages read it: the next pages to offer. */
    val items: List<BaseFlowPage>?
        @JvmName("itemsValue") get() = getItems()

    /** Which types have shown their result card ([app.battery.hint.ChargingStatusFragment]). */
    val defaultEntry: DefaultEntry
        get() = DefaultEntry

    /** The host's loader of the current page: its three steps, then the result page when the flow finishes. */
    val viewLoader = ViewLoader()

    /**
     * An inner class, so that it can read the controller's currentState page and loadingState.
     */
    inner class ViewLoader {
        /**
         * Runs the page's steps one after another in [container] ([BaseFlowPage.showWithSupport],
         * [BaseFlowPage.showInHost], [BaseFlowPage.showIn]) and hands the last step's result to
         * [callback]; a step that fails ends the run. When [loadingState] turns true (the host's
         * work is done) the result page takes the container. Without a page it answers false.
         */
        fun load(activity: FragmentActivity, container: ViewGroup, callback: SingleConsumer<Boolean>) {
            // currentState is lateinit, so reading it before applyConfig has found a page throws;
            // the catch turns that into a false answer.
            val page = try {
                currentState
            } catch (e: UninitializedPropertyAccessException) {
                callback.accept(false)
                return
            }
            // Bound to the activity's lifecycle. The tag lookup adds the result fragment only
            // once, it is skipped while the activity is finishing, and commitAllowingStateLoss
            // lets the commit go through even after state has been saved.
            loadingState.observe(activity) { finished ->
                val fm = activity.supportFragmentManager
                if (finished == true && !activity.isFinishing && fm.findFragmentByTag(AdError2.stringKey) == null) {
                    fm.beginTransaction().replace(container.id, AdError2.create { }, AdError2.stringKey)
                        .commitAllowingStateLoss()
                }
            }
            // Each step gets a callback wrapped by once, so a step that answers twice cannot start
            // the next step twice or call the outer callback again.
            page.showWithSupport(activity, container, once { first ->
                if (!first) callback.accept(false)
                else page.showInHost(activity, container, once { second ->
                    if (!second) callback.accept(false) else page.showIn(activity, container, once(callback::accept))
                })
            })
        }

        // Treats a null result as false. Each wrapper has its own done flag, so steps do not share
        // one.
        private fun once(next: (Boolean) -> Unit): SingleConsumer<Boolean> {
            var done = false
            return SingleConsumer { result ->
                if (!done) {
                    done = true
                    next(result ?: false)
                }
            }
        }
    }

    /**
     * These overloads convert ActionItemDefaults through BatteryViewModel.of, so both status types
     * go through the same branches.
     */
    private fun handleLoadState(callback: SingleConsumer<Boolean>?, status: ActionItemDefaults?) =
        handleLoadState(callback, BatteryViewModel.of(status))

    private fun onResolvedAnimationState(name: String, callback: SingleConsumer<Boolean>, status: ActionItemDefaults?) =
        onResolvedAnimationState(name, callback, BatteryViewModel.of(status))

    companion object {
        // @JvmField exposes TAG to Java callers as a plain static field instead of through a
        // getter.
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 148)
        // The least time, in milliseconds, between the loop's start and the last probe being
        // marked done.
        const val MIN_DISPLAY_MS = 3000L
    }

}
