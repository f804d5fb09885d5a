package app.clean.util.function

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder

/**
 * 状态值（轻量状态容器）：
 * - [code] 状态码（如 [idleCode]/[activeCode]）
 * - [message] 附带信息
 * - [payload] 任意附加数据
 *
 * 提供工厂方法 [of] 与 [ofPayload]。
 */

data class StatusValue<T>(var code: Int, var message: String? = null, var payload: T? = null) {
    /** 是否为空闲态。 */
    fun isIdle(): Boolean = code == idleCode

    /** [isIdle], as the pages read it. */
    val isIdle: Boolean @JvmName("idleValue") get() = isIdle()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 45))
            .append(code)
            .append(StringDecoder.decodeString(byteArrayOf(), 73))
            .append(message)
            .append(StringDecoder.decodeString(byteArrayOf(), 96))
            .append(payload)
        return TextBuilder.appendDecodedAndToString(byteArrayOf(-87), 12, builder)
    }

    companion object {
        /** 空闲态状态码。 */
        val idleCode: Int = 0

        /** [of] 的默认状态码。 */
        val activeCode: Int = 1

        /** 以空闲态创建携带 [payload] 的实例。 */
        fun <T> ofPayload(payload: T): StatusValue<T> =
            StatusValue(idleCode, NativeStringDecoder.decodeString(byteArrayOf(), 147), payload)

        /** 创建不带负载的实例。 */
        fun <T> of(
            code: Int = activeCode,
            message: String? = NativeStringDecoder.decodeString(byteArrayOf(), 69)
        ): StatusValue<T> = StatusValue(code, message)

        /** The companion itself, under the name most callers use. */
        val factory: Companion
            get() = this

        /** A status without payload: the same as [of] with [activeCode]. */
        fun <T> pass(message: String?): StatusValue<T> = of(activeCode, message)

        fun <T> ofError(message: String?): StatusValue<T> = of(activeCode, message)

        fun <T> error(message: String?): StatusValue<T> = of(activeCode, message)

        /** The same as [ofPayload]. */
        fun <T> wrap(payload: T): StatusValue<T> = ofPayload(payload)

        /** The same as [ofPayload]. */
        fun <T> recordState(payload: T): StatusValue<T> = ofPayload(payload)
    }
}
