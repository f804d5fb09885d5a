/*
 * Supplies configuration (rules, app settings, activation status, display settings, version lists)
 * from three sources: a lazily built Retrofit service, JSON asset files named from AppSdk.partner,
 * and key-value caches whose keys start with cachePrefix. Network methods take a parameter list
 * from RequestSigner, turn it into a signed query string, call the service and await the result.
 * Any exception becomes ApiResponse.error carrying the exception message. Asset methods run on
 * Dispatchers.IO. They return the loader's message when the text is empty, and otherwise normalize
 * the text and parse it with one shared Gson. Save methods write through CacheStore, while cached
 * reads go through SettingsStore.
 */
package app.network.remote

import app.analytics.core.assets.AssetLoader
import app.cache.store2.CacheStore
import app.storage.util.AppHolder
import app.log.logSetting
import app.core.RetrofitCreator
import app.core.net.auth.signature.SettingsStore
import app.device.RomUtils
import app.binding.generated.AnalyticsLogger
import app.binding.generated.AppSdk
import app.binding.generated.CacheMarker
import app.config.ActionReport
import app.config.AppConfig
import app.config.ConfigData
import app.config.ErrorMapper
import app.config.RankDelay
import app.config.RuleConfig
import app.config.ShowConfig
import app.config.facade.RemoteConfig
import app.log.TaggedLogger
import app.network.ConfigApi
import app.network.BatteryFragment as RequestSigner
import app.network.coroutine.SuspendConfigApi
import app.net.response.ApiResponse
import app.net.response.RefreshEvent
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteApi : SuspendConfigApi {

    /**
     * The service is built on first use and then reused by every network method. baseUrl is read
     * only at that moment, so later changes to AppSdk.deviceModel do not reach the built service.
     */
    private val cacheDaoLazy = lazy {
        RetrofitCreator.createService(baseUrl, ConfigApi::class.java)
    }

    /**
     * Only loadCachedAppConfig calls this, to choose between two values for one extra request
     * parameter.
     */
    private fun checkNetwork(): Boolean = RemoteConfig.isAvailable()

    /**
     * One Gson instance is created on first parse and shared. Each parser passes an anonymous
     * TypeToken so the generic ApiResponse<T> data is read as T instead of a plain map.
     */
    private val gsonLazy = lazy { Gson() }
    private fun getGson(): Gson = gsonLazy.value

    /**
     * Builds the answer locally with no I/O: a RuleConfig holding five RankDelay entries and a
     * response code of 200.
     */
    override suspend fun fetchDsrConfig(): ApiResponse<RuleConfig> {
        val ruleConfig = RuleConfig()
        val rankResult: MutableList<RankDelay> = mutableListOf()
        rankResult.add(RankDelay(NativeStringDecoder.decode(byteArrayOf(), 194), NativeStringDecoder.decode(byteArrayOf(), 36)))
        // Delays are stored as decimal seconds strings: 1 hour gives "3600", 12 hours "43200", 24
        // hours "86400" and 48 hours "172800".
        rankResult.add(RankDelay(StringDecoder.decode(byteArrayOf(), 141), "${TimeUnit.HOURS.toSeconds(1)}"))
        rankResult.add(RankDelay(StringDecoder.decode(byteArrayOf(), 52), "${TimeUnit.HOURS.toSeconds(12)}"))
        rankResult.add(RankDelay(StringDecoder.decode(byteArrayOf(), 70), "${TimeUnit.HOURS.toSeconds(24)}"))
        rankResult.add(RankDelay(StringDecoder.decode(byteArrayOf(), 18), "${TimeUnit.HOURS.toSeconds(48)}"))
        // The list is handed over in the order it was built.
        ruleConfig.setDelayRanks(rankResult)
        val response = ApiResponse<RuleConfig>()
        response.code = 200
        response.message = StringDecoder.decode(byteArrayOf(), 226)
        response.data = ruleConfig
        return response
    }

    /**
     * Loads an asset whose name is built from AppSdk.partner. Unlike loadAppConfig, it logs both
     * the raw loader result and the normalized JSON before parsing.
     */
    override suspend fun fetchAppConfig(): ApiResponse<AppConfig> = withContext(Dispatchers.IO) {
        val configValue =
            AssetLoader.loadResource(
                AppHolder.getContext(),
                TextBuilder.buildDecoded(byteArrayOf(), 90, StringBuilder().append(AppSdk.partner)),
                StringDecoder.decode(byteArrayOf(), 36)
            )
        TaggedLogger.logSetting(StringDecoder.decode(byteArrayOf(), 79), NativeStringDecoder.decode(byteArrayOf(), 19) + configValue)

        val json = configValue.getData()

        // Null or empty content returns early with the loader's own message. A failure in
        // normalizing or parsing returns the fixed message from the catch block instead.
        if (json.isNullOrEmpty()) {
            return@withContext ApiResponse.error(message = configValue.getMessageOrNull())
        }

        try {
            // Normalization runs before Gson, so an exception from either step ends up in the same
            // catch.
            val normalized = RetrofitCreator.ApiClient.normalizeJson(json)
            TaggedLogger.logSetting(StringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 171) + normalized)
            val gson = getGson()
            val type = object : TypeToken<ApiResponse<AppConfig>>() {}.type
            gson.fromJson(normalized, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.error(message = StringDecoder.decode(byteArrayOf(), 101))
        }
    }

    /**
     * For partner "abc" this reads "abc_function.json" as UTF-8 and parses it like fetchAppConfig,
     * but without logging.
     */
    override suspend fun loadAppConfig(): ApiResponse<AppConfig> = withContext(Dispatchers.IO) {
        val configValue =
            AssetLoader.loadResource(AppHolder.getContext(), "${AppSdk.partner}_function.json", "utf-8")
        val json = configValue.getData()

        if (json.isNullOrEmpty()) {
            return@withContext ApiResponse.error(message = configValue.getMessageOrNull())
        }

        try {
            val normalized = RetrofitCreator.ApiClient.normalizeJson(json)
            val gson = getGson()
            val type = object : TypeToken<ApiResponse<AppConfig>>() {}.type
            gson.fromJson(normalized, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.error(message = "App Config load err")
        }
    }

    /**
     * Stores the whole response, code and message included, under "<cachePrefix>-app" and always
     * returns true.
     */
    override suspend fun saveAppConfig(config: ApiResponse<AppConfig>): Boolean = withContext(Dispatchers.IO) {
        CacheStore.saveValue("${cachePrefix}-app", config)
        true
    }

    /**
     * Fetches app config from the service. The common parameters get one extra pair whose value
     * depends on RemoteConfig.isAvailable(), and the query is signed with buildSignedQuery,
     * passing CacheMarker.isActive() first. Whatever the response contains, it is returned
     * unchanged unless an exception occurs.
     */
    override suspend fun loadCachedAppConfig(): ApiResponse<AppConfig> = withContext(Dispatchers.IO) {
        val common = RequestSigner.getCommonParams()
        common.add(StringDecoder.decode(byteArrayOf(), 142) to
            (if (checkNetwork()) NativeStringDecoder.decode(byteArrayOf(), 80) else StringDecoder.decode(byteArrayOf(), 46)))
        val data: String = RequestSigner.buildSignedQuery(CacheMarker.isActive(), common)
        // These event name and key strings are prepared before the request, so a response that has
        // data can be logged without further work.
        val basePayload = StringDecoder.decode(
            byteArrayOf(89, 103, 100, 48, 74, 107, 69, 84, 88, 112, 98, 90, 50, 52, 57, 47, 85, 65, 61, 61, 10),
            130
        )
        val basePayload2 = StringDecoder.decode(byteArrayOf(), 54)
        val basePayload3 = NativeStringDecoder.decode(byteArrayOf(), 132)

        try {
            val response = cacheDaoLazy.value.getAppConfig(data).await()

            if (response.data != null) {
                // If params is null, a decoded default takes its place, so the logged map never
                // holds the text "null" for it.
                val basePayload0 = response.data?.params ?: NativeStringDecoder.decode(byteArrayOf(), 101)
                AnalyticsLogger.logEvent(basePayload,  HashMap<String, String>().apply {
                    put(basePayload2, "$basePayload0")
                    put(basePayload3, "${response.code}")
                })
            } else {
                // A response without data is logged under one of two events, depending on whether
                // its status counts as success.
                if (response.isStatusSuccess()) {
                    AnalyticsLogger.logEvent(
                        StringDecoder.decode(byteArrayOf(), 91),
                        ErrorMapper.mapOfMessage(NativeStringDecoder.decode(byteArrayOf(), 48))
                    )
                } else {
                    AnalyticsLogger.logEvent(
                        NativeStringDecoder.decode(
                            byteArrayOf(-99, -13, -99, -7, -97, -60, -119, 65, 14, 12, 88, -88, -121, -110, -107, 112, -126, 117, -91),
                            233
                        ),
                        ErrorMapper.mapOfMessage(NativeStringDecoder.decode(byteArrayOf(), 248))
                    )
                }
                // Only codes 408 and 412 send an extra message. Any other code sends nothing more.
                when (response.code) {
                    408 -> {
                        AnalyticsLogger.sendMessage(
                            NativeStringDecoder.decode(
                                byteArrayOf(-16, -103, -24, -114, -39, -120, -10, 30, 81, 83, 7, -9, -40, -37, -55, 28, -16, 7, -58, -56),
                                193
                            )
                        )
                    }
                    412 -> {
                        AnalyticsLogger.sendMessage(
                            NativeStringDecoder.decode(
                                byteArrayOf(-12, -99, -20, -118, -35, -116, -14, 26, 85, 87, 3, -13, -36, -46, -43, 52, -35, 38, -31, -58, 98, 27, -118, 34),
                                187
                            )
                        )
                    }
                }
            }
            response
        } catch (e: Exception) {
            // The failure is logged with ErrorMapper details. If the exception has no message,
            // toString() on null gives the text "null".
            AnalyticsLogger.logEvent(NativeStringDecoder.decode(byteArrayOf(), 38), ErrorMapper.mapOfError(e))
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Reads an ActionReport from "<cachePrefix>-active", the same key saveActiveStatus writes. A
     * missing object returns the error "No Data", and an exception returns its message.
     */
    override suspend fun readActiveStatus(): ApiResponse<ActionReport> = withContext(Dispatchers.IO) {
        try {
            val cfg = SettingsStore.getInstance("")
                .loadObject("${cachePrefix}-active", ActionReport::class.java)
            if (cfg != null) {
                return@withContext ApiResponse.success(cfg)
            }
            return@withContext ApiResponse.error(message = "No Data")
        } catch (e: Exception) {
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Only the data part is stored. When data is null nothing is written, but the method still
     * returns true.
     */
    override suspend fun saveActiveStatus(status: ApiResponse<ActionReport>): Boolean = withContext(Dispatchers.IO) {
        status.data?.let { CacheStore.saveValue("${cachePrefix}-active", it) }
        true
    }

    /**
     * Adds the ROM info value to the common parameters and signs them with encodeSignedQuery, not
     * buildSignedQuery.
     */
    override suspend fun fetchActiveStatus(): ApiResponse<ActionReport> = withContext(Dispatchers.IO) {
        val dataMap = RequestSigner.getCommonParams()
        dataMap.add(NativeStringDecoder.decode(byteArrayOf(), 26) to RomUtils.getRomInfo().value)
        val data: String = RequestSigner.encodeSignedQuery(dataMap)

        try {
            val response = cacheDaoLazy.value.getActiveStatus(data).await()
            response
        } catch (e: Exception) {
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Loads an asset named from AppSdk.partner through appendDecoded and parses it as
     * ApiResponse<ActionReport>.
     */
    override suspend fun loadActiveStatus(): ApiResponse<ActionReport> = withContext(Dispatchers.IO) {
        val configValue = AssetLoader.loadResource(
            AppHolder.getContext(),
            TextBuilder.appendDecoded(byteArrayOf(), 179, StringBuilder().append(AppSdk.partner)),
            StringDecoder.decode(byteArrayOf(), 11)
        )
        val json = configValue.getData()

        if (json.isNullOrEmpty()) {
            return@withContext ApiResponse.error(message = configValue.getMessageOrNull())
        }

        try {
            val normalized = RetrofitCreator.ApiClient.normalizeJson(json)
            val gson = getGson()
            val type = object : TypeToken<ApiResponse<ActionReport>>() {}.type
            gson.fromJson(normalized, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.error(message = NativeStringDecoder.decode(byteArrayOf(), 229))
        }
    }

    /**
     * Starts from getBaseParams instead of getCommonParams and adds nothing else before signing.
     */
    override suspend fun fetchAdvanceConfig(): ApiResponse<ShowConfig> = withContext(Dispatchers.IO) {
        val dataMap = RequestSigner.getBaseParams()
        val data: String = RequestSigner.encodeSignedQuery(dataMap)

        try {
            val response = cacheDaoLazy.value.getAdvanceConfig(data).await()
            response
        } catch (e: Exception) {
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Same pattern as readActiveStatus, using the "<cachePrefix>-sps" key that saveDsrConfig
     * writes.
     */
    override suspend fun loadCachedDsrConfig(): ApiResponse<RuleConfig> = withContext(Dispatchers.IO) {
       try {
           val cfg = SettingsStore.getInstance("")
               .loadObject("${cachePrefix}-sps", RuleConfig::class.java)
           if (cfg != null) {
               return@withContext ApiResponse.success(cfg)
           }
           return@withContext ApiResponse.error(message = "No Data")
       } catch (e: Exception) {
           ApiResponse.error(message = e.message.toString())
       }
    }

    override suspend fun saveDsrConfig(config: ApiResponse<RuleConfig>): Boolean = withContext(Dispatchers.IO) {
        config.data?.let { CacheStore.saveValue("${cachePrefix}-sps", it) }
        true
    }

    /**
     * Returns true without storing the config.
     */
    override suspend fun saveAdvanceConfig(config: ApiResponse<ShowConfig>): Boolean = withContext(Dispatchers.IO) {
        true
    }

    /**
     * For partner "abc" this reads "abc_advance.json" and parses it as ApiResponse<ShowConfig>.
     */
    override suspend fun loadAdvanceConfig(): ApiResponse<ShowConfig> = withContext(Dispatchers.IO) {
        val configValue =
            AssetLoader.loadResource(AppHolder.getContext(), "${AppSdk.partner}_advance.json", "utf-8")
        val json = configValue.getData()

        if (json.isNullOrEmpty()) {
            return@withContext ApiResponse.error(message = configValue.getMessageOrNull())
        }

        try {
            val normalized = RetrofitCreator.ApiClient.normalizeJson(json)
            val gson = getGson()
            val type = object : TypeToken<ApiResponse<ShowConfig>>() {}.type
            gson.fromJson(normalized, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.error(message = "Advance load err")
        }
    }

    /**
     * Returns a success response with an empty string as data. The events list is not read.
     */
    override suspend fun uploadEvents(events: List<ConfigData>): ApiResponse<Any> = withContext(Dispatchers.IO) {
        ApiResponse.success("")
    }

    /**
     * Sends only the common parameters, signed with encodeSignedQuery.
     */
    override suspend fun loadAppVersions(): ApiResponse<List<RefreshEvent>> = withContext(Dispatchers.IO) {
        val common = RequestSigner.getCommonParams()
        val data: String = RequestSigner.encodeSignedQuery(common)

        try {
            val response = cacheDaoLazy.value.getAppVersions(data).await()
            response
        } catch (e: Exception) {
            ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Returns the updatedAt of one CacheStore entry, or 0 when the entry or its updatedAt is null.
     */
    override fun getLastFetchTime(): Long {
        return CacheStore.getEntry(NativeStringDecoder.decode(byteArrayOf(), 30))?.updatedAt ?: 0L
    }

    /**
     * Calls the service's getDsrConfig with the common parameters plus AppSdk.clientInfo and
     * returns a RuleConfig response.
     */
    override suspend fun fetchHeaders(): ApiResponse<RuleConfig> = withContext(Dispatchers.IO) {
        val common = RequestSigner.getCommonParams()
        common.add(StringDecoder.decode(byteArrayOf(), 78) to AppSdk.clientInfo)
        val data: String = RequestSigner.encodeSignedQuery(common)

        try {
            val response = cacheDaoLazy.value.getDsrConfig(data).await()
            response
        } catch (e: Exception) {
            ApiResponse.error(message = e.message.toString())
        }
    }

    companion object {
        val baseUrl get() = AppSdk.deviceModel
        @JvmField
        val cachePrefix: String = StringDecoder.decode(byteArrayOf(), 184)
        private val cacheFileName = StringDecoder.decode(byteArrayOf(), 37)
        private val loggerTag = NativeStringDecoder.decode(byteArrayOf(), 33)

        private val headerName = StringDecoder.decode(byteArrayOf(), 30)
        private val tokenKey = StringDecoder.decode(byteArrayOf(), 45)

    }

}
