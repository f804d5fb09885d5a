/*
 * Provides a cold flow that emits a single decoded named value, then completes, each time it is
 * collected.
 */
package app.data.flow

import app.geo.model.GeoAddress
import app.lifecycle.rx.ValueHolder
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun startFlow(): Flow<ValueHolder<GeoAddress>> {
    return flow {
        emit(ValueHolder.Named(NativeStringDecoder.decode(byteArrayOf(), 211)))
    }
}
