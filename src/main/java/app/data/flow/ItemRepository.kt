package app.data.flow

import app.geo.model.ApiResponse
import app.geo.model.Item
import app.lifecycle.rx.ValueHolder
import app.logging.Logger2
import app.storage.util.NetworkHelper
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ItemRepository {


    object InstanceFactory : () -> ItemRepository {
        override fun invoke(): ItemRepository = ItemRepository()
    }

    private fun loadingFlow(): Flow<ValueHolder<Item>> = flow {
        emit(ValueHolder.Named(StringDecryptor.decodeString(byteArrayOf(   ), 175)))
    }

    // Logs the failure and emits a message that depends on whether the network is reachable.
    private suspend fun FlowCollector<ValueHolder<Item>>.handleError(e: Throwable) {
        e.printStackTrace()
        Logger2.logEmergency(StringDecryptor.decodeString(byteArrayOf(   ), 149) + e.message)
        if (NetworkHelper.isNetworkConnected()) {
            emit(ValueHolder.Named(StringDecoder.decodeString(byteArrayOf(   ), 128)))
        } else {
            emit(ValueHolder.Named(StringDecryptor.decodeString(byteArrayOf(   ), 170)))
        }
    }

    private fun resultFlow(block: suspend () -> ApiResponse): Flow<ValueHolder<Any>> = flow {
        val apiObjectResponse = block()
        if (apiObjectResponse.isSuccess && apiObjectResponse.isComplete)
            emit(ValueHolder.Present(apiObjectResponse.data!!))
    }

}
