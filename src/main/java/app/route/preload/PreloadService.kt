/*
 * Router service bound to MarkerApi; class initialization runs four decode calls once, and
 * LogProxy is fetched only when first needed.
 */
package app.route.preload

import app.cache.params.LogProxy
import ads.util.text.codec.strings.StringCodec
import app.router.marker.MarkerApi
import com.didi.drouter.annotation.Service
import com.y.nativecodec.NativeStringDecoder

@Service(function = [MarkerApi::class], cache = 2)
class PreloadService : MarkerApi {

   /**
    * registry is a Lazy object rather than a delegate, so callers read registry.value.
    */
   val registry = lazy { LogProxy.getInstance() }

   companion object {
       init {
           StringCodec.decode(byteArrayOf(), 154)
           StringCodec.decode(byteArrayOf(), 101)
           NativeStringDecoder.decode(byteArrayOf(), 58)
           NativeStringDecoder.decode(byteArrayOf(), 83)
       }
   }

}
