/*
 * Adapts between the business ad API and the loader layer: mapPlacement turns an ad unit id into
 * the loader's cache key, toAdSource wraps the holder in a request host, and toAdData copies a
 * RequestConfig into AdInfo, with the status code widened to Double. NativeAdService passes each
 * id through mapPlacement before checking, loading or querying, so all three use the same key. In
 * toAdSource, a SimpleActivityHolder whose activity is null throws at the !! operator. A
 * ViewAdContext with no viewGroup yields null, as does any other holder type, and callers treat
 * null as a failed show.
 */
package app.ads

import app.ads.container.ActivityAdContainer
import app.ads.container.ViewGroupAdContainer
import app.ads.listener.ActivityHolder
import app.ads.listener.AdInfo
import app.ads.listener.SimpleActivityHolder
import app.ads.listener.ViewAdContext
import request.lifecycle.RequestHost
import app.common.text.codec.strings.StringDecoder
import app.request.config.RequestConfig
import com.y.nativecodec.StringDecryptor

/**
 * 业务广告适配工具。
 */
object AdHelper {
    /**
     * 把广告位 id 映射成 loader 层使用的缓存 key，未匹配时原样返回。
     */
    fun mapPlacement(placement: String): String = when (placement) {
        // Branch conditions are decoded and compared top to bottom only until one equals
        // placement, and the value paired with the first match is returned.
        StringDecoder.decodeString(byteArrayOf(), 122) -> StringDecryptor.decodeString(byteArrayOf(), 81)
        StringDecryptor.decodeString(byteArrayOf(), 126) -> StringDecryptor.decodeString(byteArrayOf(), 100)
        StringDecoder.decodeString(byteArrayOf(), 81) -> StringDecryptor.decodeString(byteArrayOf(), 35)
        StringDecryptor.decodeString(byteArrayOf(), 162) -> StringDecryptor.decodeString(byteArrayOf(), 146)
        StringDecoder.decodeString(byteArrayOf(), 51) -> StringDecoder.decodeString(byteArrayOf(), 91)
        else -> placement
    }

    /**
     * 根据当前宿主类型创建广告容器。
     */
    fun toAdSource(anchor: ActivityHolder?): RequestHost? = when (anchor) {
        is SimpleActivityHolder -> ActivityAdContainer(anchor.getActivity()!!)
        is ViewAdContext -> anchor.viewGroup?.let { ViewGroupAdContainer(it) }
        else -> null
    }

    /**
     * 把 loader 层的广告数据模型转换为业务 SDK 使用的数据模型。
     */
    fun toAdData(response: RequestConfig): AdInfo = AdInfo(response.statusCode.toDouble(), response.url, response.tag)
}
