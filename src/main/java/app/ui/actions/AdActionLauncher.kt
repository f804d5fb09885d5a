package app.ui.actions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.binding.generated.AnalyticsLogger

/**
 * Reports what the feed pages do with their ads and content: which page is attached and resumed,
 * list loading and load results, card/full/banner ad requests, and opened ad pages. Keeps the
 * pages that are attached so that reports of detached pages are dropped.
 */
object AdActionLauncher {

    private val attachedPages = LinkedHashSet<String>()
    private val loadingPages = HashMap<String, Boolean>()

    @JvmStatic
    fun attach(pageKey: String) {
        synchronized(attachedPages) { attachedPages.add(pageKey) }
        report("page_attach", mapOf("page" to pageKey))
    }

    @JvmStatic
    fun detach(pageKey: String) {
        synchronized(attachedPages) { attachedPages.remove(pageKey) }
        loadingPages.remove(pageKey)
    }

    @JvmStatic
    fun resume(pageKey: String) {
        if (isAttached(pageKey)) report("page_resume", mapOf("page" to pageKey))
    }

    @JvmStatic
    fun isAttached(pageKey: String): Boolean = synchronized(attachedPages) { pageKey in attachedPages }

    /** A list page starts loading: [refresh] for the first page, else the next one. */
    @JvmStatic
    fun setLoading(query: String, type: Int, refresh: Boolean) {
        loadingPages[query] = true
        report("list_load", mapOf("query" to query, "type" to type, "refresh" to refresh))
    }

    /** A list page finished loading; [idle] tells whether the source answered normally. */
    @JvmStatic
    fun setLoadResult(query: String, type: Int, refresh: Boolean, idle: Boolean) {
        loadingPages[query] = false
        report("list_result", mapOf("query" to query, "type" to type, "refresh" to refresh, "idle" to idle))
    }

    @JvmStatic
    fun isLoading(query: String): Boolean = loadingPages[query] == true

    @JvmStatic
    fun showCard(scene: String, activity: FragmentActivity, config: Any?) = show("card", scene, activity, config)

    @JvmStatic
    fun showFull(scene: String, activity: FragmentActivity, config: Any?) = show("full", scene, activity, config)

    @JvmStatic
    fun showBanner(scene: String, activity: FragmentActivity, config: Any?) = show("banner", scene, activity, config)

    private fun show(kind: String, scene: String, activity: FragmentActivity, config: Any?) {
        if (activity.isFinishing) return
        report("ad_show", mapOf("kind" to kind, "scene" to scene, "config" to config?.toString()))
    }

    @JvmStatic
    fun openUrl(placement: Any?, context: Context, config: Any?) = open("url", placement, config)

    @JvmStatic
    fun openUrlInApp(placement: Any?, context: Context, config: Any?) = open("url_in_app", placement, config)

    @JvmStatic
    fun openAdDetail(placement: Any?, context: Context, item: Any?) = open("ad_detail", placement, item)

    @JvmStatic
    fun openAd(placement: Any?, context: Context, item: Any?) = open("ad", placement, item)

    private fun open(kind: String, placement: Any?, target: Any?) {
        report("ad_open", mapOf("kind" to kind, "placement" to placement?.toString(), "target" to target?.toString()))
    }

    private fun report(event: String, params: Map<String, Any?>) {
        AnalyticsLogger.logEvent(event, params)
    }

    /** The content SDK's sub-channel for a content channel, and clicks/results on its items. */
    object SubChannelResolver {
        @JvmStatic
        fun resolve(id: String): String = app.ui.actions.SubChannelResolver.resolve(id)

        @JvmStatic
        fun reportClick(title: String?, context: Context?, item: Any?) {
            report("content_click", mapOf("title" to title, "item" to item?.toString()))
        }

        @JvmStatic
        fun reportResult(title: String?, context: Context?, item: Any?) {
            report("content_result", mapOf("title" to title, "item" to item?.toString()))
        }
    }
}
