/*
 * Holds one ad configuration that Gson fills from JSON, with each field bound to a key by its
 * SerializedName. Most values stay as raw strings. A few getters parse those strings into numbers
 * and fall back to fixed defaults when the text is not an integer. The SDK checks compare sdkType
 * by exact, case-sensitive equality against strings decoded at the time of each call. The
 * companion exposes three further decoded keys as static Java fields.
 */
package app.ads.config

import app.common.text.codec.strings.StringDecoder
import app.fontscale.config.session.CpuAdSetting
import com.y.nativecodec.NativeStringDecoder
import com.google.gson.annotations.SerializedName

class AdParam {

    @SerializedName("appid")
    private var appId = ""

    @SerializedName("code")
    private var code = ""

    @SerializedName("appkey")
    private var appKey = ""

    @SerializedName("t1")
    private var t1Id = ""

    /**
     * The two nested settings stay null unless the parsed JSON supplies them, so callers of their
     * getters must handle null.
     */
    @SerializedName("tt")
    private var ttConfig: CpuAdSetting.AppIdInfo? = null

    @SerializedName("baidu")
    private var baiduConfig: CpuAdSetting.AdAppInfo? = null

    @SerializedName("sdkType")
    private var sdkType = ""

    /**
     * These four defaults come from decoder calls run when the object is constructed. Parsed JSON
     * can replace them, and the matching setters can too.
     */
    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 192)

    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = StringDecoder.decode(byteArrayOf(), 51)

    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = NativeStringDecoder.decode(byteArrayOf(), 125)

    @SerializedName("newsFont")
    private var newsFont: String = StringDecoder.decode(byteArrayOf(), 25)

    @SerializedName("video_base")
    private var videoBase = ""

    @SerializedName("video_back")
    private var videoBack = ""

    @SerializedName("list_msg")
    private var listMsg = ""

    @SerializedName("related_msg")
    private var relatedMsg = ""

    @SerializedName("s1")
    private var s1Id = ""

    fun getCode(): String {
        return code
    }

    fun getAppKey(): String {
        return appKey
    }

    fun setAppKey(appKey: String) {
        this.appKey = appKey
    }

    fun getNewsFont(): String {
        return newsFont
    }

    /**
     * Any text that toIntOrNull rejects yields 1. For example, "2" gives 2, while "2.5" or "abc"
     * give 1.
     */
    fun getNewsFontInt(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    fun setNewsFont(adFont: String) {
        this.newsFont = adFont
    }

    fun getS1Id(): String {
        return s1Id
    }

    fun setS1Id(s1Id: String) {
        this.s1Id = s1Id
    }

    fun getSdkType(): String {
        return sdkType
    }

    fun getT1Id(): String {
        return t1Id
    }

    fun setT1Id(t1Id: String) {
        this.t1Id = t1Id
    }

    fun getUseNewsAd(): String {
        return useNewsAd
    }

    fun setUseNewsAd(interval: String) {
        this.useNewsAd = interval
    }

    /**
     * Only text that parses to exactly 1 counts as enabled. "1" and "01" both give true, while
     * "2", " 1" and "true" give false.
     */
    fun isUseNewsAd(): Boolean {
        return useNewsAd.toIntOrNull() == 1
    }

    fun getNewsFirstAd(): String {
        return newsFirstAd
    }

    /**
     * This uses the same fallback rule as the font getter, so text that does not parse yields 1.
     */
    fun getNewsFirstAdInt(): Int {
        return newsFirstAd.toIntOrNull() ?: 1
    }

    fun setNewsFirstAd(track: String) {
        this.newsFirstAd = track
    }

    fun getNewsAdInterval(): String {
        return newsAdInterval
    }

    /**
     * The fallback applies only to unparseable text. "0" returns 0, not 3, so callers that divide
     * or loop by this value must handle zero themselves.
     */
    fun getNewsAdIntervalInt(): Int {
        return newsAdInterval.toIntOrNull() ?: 3
    }

    fun setNewsAdInterval(interval: String) {
        this.newsAdInterval = interval
    }

    fun getAppId(): String {
        return appId
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun getTtConfig(): CpuAdSetting.AppIdInfo? {
        return ttConfig
    }

    fun getBaiduConfig(): CpuAdSetting.AdAppInfo? {
        return baiduConfig
    }

    fun getVideoBase(): String {
        return videoBase
    }

    fun setVideoBase(videoBase: String) {
        this.videoBase = videoBase
    }

    fun getVideoBack(): String {
        return videoBack
    }

    fun setVideoBack(videoBack: String) {
        this.videoBack = videoBack
    }

    fun getListMsg(): String {
        return listMsg
    }

    fun setListMsg(listMsg: String) {
        this.listMsg = listMsg
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun getRelatedMsg(): String {
        return relatedMsg
    }

    fun setRelatedMsg(msgInfo: String) {
        this.relatedMsg = msgInfo
    }

    fun setSdkType(sdkType: String) {
        this.sdkType = sdkType
    }

    /**
     * Each check decodes its comparison string on every call instead of reusing the companion
     * constants.
     */
    fun isSdkTypeA(): Boolean {
        return sdkType == NativeStringDecoder.decode(byteArrayOf(), 83)
    }

    fun isSdkTypeB(): Boolean {
        return sdkType == StringDecoder.decode(byteArrayOf(), 56)
    }

    fun isSdkTypeC(): Boolean {
        return sdkType == NativeStringDecoder.decode(byteArrayOf(), 20)
    }

    /**
     * The output covers only six fields: sdkType, appId, useNewsAd, newsFirstAd, newsAdInterval
     * and newsFont. It closes with ']', and keys, codes and the nested settings are left out.
     */
    override fun toString(): String {
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), 40))
            .append(sdkType).append(NativeStringDecoder.decode(byteArrayOf(), 75)).append(appId)
            .append(StringDecoder.decode(byteArrayOf(), 110)).append(useNewsAd).append(NativeStringDecoder.decode(byteArrayOf(), 240))
            .append(newsFirstAd).append(StringDecoder.decode(byteArrayOf(), 154))
            .append(newsAdInterval).append(StringDecoder.decode(byteArrayOf(), 104))
            .append(newsFont).append(']').toString()
    }

    companion object {
        @JvmField
        val sdkTypeKeyA: String = NativeStringDecoder.decode(byteArrayOf(), 181)

        @JvmField
        val sdkTypeKeyB: String = NativeStringDecoder.decode(byteArrayOf(), 139)

        @JvmField
        val sdkTypeKeyC: String = NativeStringDecoder.decode(byteArrayOf(), 192)
    }
}
