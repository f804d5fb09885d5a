/*
 * Fetches tab lists and per-tab message pages from a MessageApi service, and caches each section's
 * items as JSON on disk. Every network method moves to Dispatchers.IO, stops early when
 * FontScaleConfig has no currentState, and sends identity fields from SessionManager's appInfo.
 * Request failures and empty responses come back as a StatusValue carrying a decoded message
 * rather than as exceptions. Cache writes and reads both key on a tab's second value through
 * cacheFileFor, so a section saved for a tab is found again by that tab. Reading the cache back
 * also depends on the config's visible flag.
 */
package app.cpu.ad.impl

import app.cpu.ads.CardSection
import app.cpu.ads.FeedItem
import app.cpu.ads.GenericHelper
import app.cpu.ads.Section
import app.cpu.ads.StatusInfo
import app.clean.util.function.StatusValue
import app.core.SessionManager
import app.download.api.ApiClient
import app.fontscale.config.session.CpuAdSetting
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.StringPair
import app.fontscale.config.store.DefaultStringStore
import app.feed.remote.FontScaleConfig
import app.network.api.message.MessageApi
import app.network.api.message.dao.MessageDao
import app.storage.util.AppHolder
import app.storage.util.DigestHelper
import app.storage.util.FileHelper
import app.storage.util.FileManager
import app.storage.util.JsonUtils
import app.common.text.codec.strings.StringDecoder
import com.google.gson.reflect.TypeToken
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageRepository : MessageDao {

    /**
     * Kotlin's lazy synchronizes by default, so getInstance hands every caller the same
     * PageRepository.
     */
    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 134)

        private val lazyInstance: PageRepository by lazy { PageRepository() }

        @JvmStatic
        fun getInstance(): PageRepository = lazyInstance
    }

    /**
     * The service is built on first use, so the config label read here stays fixed for the life of
     * the singleton.
     */
    private val service: MessageApi by lazy {
        ApiClient.createService(
            FontScaleConfig.getInstance().label,
            MessageApi::class.java
        )
    }

    /**
     * Gets the tab list, keeps only rows that pass filterValidPages and returns them as name/code
     * pairs. If the config state is missing, the request fails or the data is empty, it returns a
     * message result instead.
     */
    override suspend fun loadItemsPage(page: Int): StatusValue<List<StringPair>> {
        return withContext(Dispatchers.IO) {
            val result: StatusValue<List<StringPair>>? = run {
                val settings = FontScaleConfig.getInstance()
                if (settings.currentState == null) {
                    return@run StatusValue.factory.of(message = StringDecoder.decode(byteArrayOf(), 53))
                }

                val appInfo = SessionManager.getInstance().appInfo
                // Any failure while sending or awaiting the request becomes null, and the null
                // check below turns that into a message result.
                val response = try {
                    service.fetchTabs(
                        appInfo.imei,
                        appInfo.version,
                        appInfo.manufacturer,
                        appInfo.channel,
                        appInfo.appId
                    ).await()
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                    null
                }

                if (response == null) {
                    return@run StatusValue.factory.of(message = StringDecoder.decode(byteArrayOf(), 210))
                }
                val statusRows = response.data
                // A null list and an empty list give the same message result.
                if (statusRows.isNullOrEmpty()) {
                    return@run StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 111))
                }
                val pages = filterValidPages(statusRows)
                StatusValue.factory.ofPayload(pages)
            }
            result ?: StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 228))
        }
    }

    /**
     * When visible is false it returns null without touching the disk. The visibility value is
     * logged either way.
     */
    override suspend fun insertItem(tab: StringPair): Section? {
        val visible = FontScaleConfig.getInstance().visible
        DefaultStringStore.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 205),
            StringDecoder.decode(byteArrayOf(), 250) + visible
        )
        return if (visible) readCachedPage(tab) else null
    }

    /**
     * tab.second is the only tab-specific value sent, and it is also the cache key that
     * readCachedPage uses for this tab.
     */
    override suspend fun updateItem(anchor: String?, tab: StringPair, limit: Int): StatusValue<Section> {
        return withContext(Dispatchers.IO) {
            val settings = FontScaleConfig.getInstance()
            if (settings.currentState == null) {
                return@withContext StatusValue.factory.of(message = StringDecoder.decode(byteArrayOf(), 84))
            }

            val response = try {
                val appInfo = SessionManager.getInstance().appInfo
                service.fetchMessages(
                    appInfo.imei,
                    appInfo.version,
                    tab.second,
                    appInfo.manufacturer,
                    appInfo.channel,
                    appInfo.appId
                ).await()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
                null
            }

            buildPageResult(tab, response)
        }
    }

    /**
     * Despite the name, this writes the section's items to its tab's cache file and returns
     * whether that write succeeded.
     */
    override suspend fun deleteItem(item: Section): Boolean {
        return savePageOnIo(item)
    }

    override suspend fun findItemById(itemId: String?, limit: Int): StatusValue<Section> {
        return withContext(Dispatchers.IO) {
            val settings: CpuAdSetting? = FontScaleConfig.getInstance().currentState
            if (settings == null) {
                return@withContext StatusValue.factory.of(message = StringDecoder.decode(byteArrayOf(), 62))
            }
            // The fixed-tab list is fetched only when the settings contain this id; otherwise a
            // message result is returned before any request.
            if (!settings.hasId(NativeStringDecoder.decodeString(byteArrayOf(), 252))) {
                return@withContext StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 199))
            }

            val appInfo = SessionManager.getInstance().appInfo
            val response = try {
                service.fetchQihooList(
                    appInfo.imei,
                    appInfo.version,
                    appInfo.manufacturer,
                    appInfo.channel,
                    appInfo.appId
                ).await()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
                null
            }

            // The fixed pair is used as the tab, so a cached copy is keyed on its second value.
            buildPageResult(
                StringPair(StringDecoder.decode(byteArrayOf(), 185), StringDecoder.decode(byteArrayOf(), 178)),
                response
            )
        }
    }

    /**
     * Returns false, and writes nothing, if the items are null or empty, the group is null, or
     * serialization yields null. An older cache file for that tab is then left as it is.
     */
    private suspend fun savePageOnIo(page: Section): Boolean {
        return withContext(Dispatchers.IO) {
            val items = page.items
            if (!items.isNullOrEmpty()) {
                val tabName = page.group
                if (tabName != null) {
                    val json = JsonUtils.toJson2(items)
                    if (json != null) {
                        val cacheFile: File = cacheFileFor(tabName.second)
                        FileHelper.writeTextFile(cacheFile.path, json)
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * A missing or empty cache read gives null. Otherwise the items are wrapped in a new Section
     * whose group is the requested tab, matching how savePageOnIo keys the file.
     */
    private suspend fun readCachedPage(tab: StringPair): Section? {
        return withContext(Dispatchers.IO) {
            val cacheFile: File = cacheFileFor(tab.second)
            val cachedJson = FileHelper.readTextFile(cacheFile.path)

            if (cachedJson.isNullOrEmpty()) {
                null
            } else {
                // The cast is unchecked, so the list's element types are not checked here.
                val cachedItems = JsonUtils.fromJsonWithType(cachedJson, object : TypeToken<List<MediaItem?>?>() {}.type) as List<MediaItem>?
                val section = Section(StringDecoder.decode(byteArrayOf(), 34))
                section.group = tab
                section.items = cachedItems
                section
            }
        }
    }

    // The cache file is named after a hash of the tab key
    private fun cacheFileFor(tabName: String): File {
        // The name is a hash of the key, so the same tab always maps to the same file in the app's
        // cache directory.
        return File(
            FileManager.getCacheFile(AppHolder.context),
            DigestHelper.hashStringAlt(tabName)
        )
    }

    /**
     * A null response and a response whose data or res is null or empty each map to their own
     * message. Only a non-empty res becomes a CardSection payload.
     */
    private fun buildPageResult(tab: StringPair, response: GenericHelper<List<FeedItem>>?): StatusValue<Section> {
        return when {
            response == null ->
                StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 102))

            response.data?.res.isNullOrEmpty() ->
                StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 46))

            else -> {
                val section = CardSection(StringDecoder.decode(byteArrayOf(), 210))
                // orEmpty only satisfies nullability, because the branch above has already ruled
                // out a null or empty res.
                section.buildSection(tab, response.data?.res.orEmpty())
                StatusValue.factory.ofPayload(section)
            }
        }
    }

    /**
     * Keeps input order and drops rows whose hasStatusCode is false. For example, rows A (true)
     * and B (false) give [(A.name, A.code)].
     */
    private fun filterValidPages(rows: List<StatusInfo?>): List<StringPair> {
        val pages: MutableList<StringPair> = ArrayList()
        for (row in rows) {
            if (row!!.hasStatusCode()) {
                pages.add(StringPair(row.getName(), row.getCode()))
            }
        }
        return pages
    }
}
