/*
 * Logs a failed geo-address flow's cause behind a decoded prefix and emits one named value, whose
 * text differs between connected and offline states.
 */
package app.data.flow

import app.geo.model.GeoAddress
import app.lifecycle.rx.ValueHolder
import app.log.logEmergency
import app.storage.util.NetworkHelper
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ValueHolder<GeoAddress>>.catchStatusError(cause: Throwable) {
    cause.printStackTrace()
    "${NativeStringDecoder.decode(byteArrayOf(), 12)}${cause.message}".logEmergency()
    if (NetworkHelper.isNetworkConnected()) {
        emit(ValueHolder.Named(NativeStringDecoder.decode(byteArrayOf(), 235)))
    } else {
        emit(ValueHolder.Named(NativeStringDecoder.decode(byteArrayOf(), 21)))
    }
}
