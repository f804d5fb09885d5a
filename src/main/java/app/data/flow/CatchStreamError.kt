/*
 * Generic form of the error handler, usable on a flow of any ValueHolder type because it only
 * emits named values and never a present one.
 */
package app.data.flow

import app.common.text.codec.strings.StringDecoder
import app.lifecycle.rx.ValueHolder
import app.log.logEmergency
import app.storage.util.NetworkHelper
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<ValueHolder<T>>.catchStreamError(
    cause: Throwable,
) {
    cause.printStackTrace()
    "${NativeStringDecoder.decode(byteArrayOf(), 214)}${cause.message}".logEmergency()
    // One branch runs per call, so exactly one value is emitted.
    if (NetworkHelper.isNetworkConnected()) {
        emit(ValueHolder.Named(StringDecoder.decode(byteArrayOf(), 252)))
    } else {
        emit(ValueHolder.Named(StringDecoder.decode(byteArrayOf(), 81)))
    }
}
