/*
 * Carries an integer status code with an optional message and payload; success always uses code 0,
 * while failure defaults to -1 and leaves data null.
 */
package app.analytics.core

import com.y.nativecodec.NativeStringDecoder

data class Result2<T>(val code: Int, val message: String? = null, @get:JvmName("data") val data: T? = null) {
    fun getData(): T? = data

    fun getMessageOrNull(): String? = message

    companion object {
        const val NO_CODE = -1

        const val CODE_SUCCESS = 0

        fun <T> success(data: T): Result2<T> {
            return Result2(CODE_SUCCESS, NativeStringDecoder.decode(byteArrayOf(), 223), data)
        }

        fun <T> failure(code: Int = NO_CODE, message: String? = null): Result2<T> {
            return Result2(code, message)
        }
    }
}
