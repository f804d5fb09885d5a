/*
 * Turns a failure in a geo-address flow into a log entry and one emitted named value, picked by
 * whether the network is connected.
 */
package app.data.flow

import app.common.text.codec.strings.StringDecoder
import app.geo.model.GeoAddress
import app.lifecycle.rx.ValueHolder
import app.log.logEmergency
import app.storage.util.NetworkHelper
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ValueHolder<GeoAddress>>.catchFlowError(cause: Throwable) {
    cause.printStackTrace()
    "${NativeStringDecoder.decode(byteArrayOf(), 112)}${cause.message}".logEmergency()
    // Connectivity is checked when the error is handled, not when the flow started.
    if (NetworkHelper.isNetworkConnected()) {
        emit(ValueHolder.Named(StringDecoder.decode(byteArrayOf(), 169)))
    } else {
        emit(ValueHolder.Named(NativeStringDecoder.decode(byteArrayOf(), 83)))
    }
}
