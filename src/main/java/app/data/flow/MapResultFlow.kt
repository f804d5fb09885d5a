/*
 * Runs the given request each time the flow is collected and maps the response to at most one
 * geo-address value.
 */
package app.data.flow

import app.common.text.codec.strings.StringDecoder
import app.geo.model.ApiResponse
import app.geo.model.GeoAddress
import app.geo.model.GeoResponse
import app.lifecycle.rx.ValueHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun mapResultFlow(block: suspend () -> ApiResponse<*>): Flow<ValueHolder<GeoAddress>> =
    flow{
        val res = block()
        // Unsuccessful or info-less responses, and null data below, complete the flow empty.
        if (res.isSuccess().not() || res.hasInfo().not()) return@flow
        val geoRes = res.data as GeoResponse<*>? ?: return@flow
        if (geoRes.infocode == StringDecoder.decode(byteArrayOf(), 106)) {
            val address = geoRes.regeocode
            // A matching code without an address also emits nothing.
            if (address != null) {
                emit(ValueHolder.Present(address))
            }
        } else {
            emit(ValueHolder.Named(StringDecoder.decode(byteArrayOf(), 95)))
        }
    }
