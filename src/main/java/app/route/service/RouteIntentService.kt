/*
 * Router IntentFactory that joins a decoded prefix, the package name and the host id into a URI
 * string, which DeepLinkOpener turns into an Intent, or into null.
 */
package app.route.service

import android.content.Context
import android.content.Intent
import app.binding.layout.DeepLinkOpener
import app.text.build.StringBuilders
import app.router.intent.IntentFactory
import com.didi.drouter.annotation.Service
import com.norlevo.DeepLinkActivity
import com.y.nativecodec.NativeStringDecoder

/**
 * 构建打开 DeepLinkActivity 的 Intent
 */
@Service(function = [IntentFactory::class], cache = 2)
class RouteIntentService: IntentFactory {

    override fun buildIntent(context: Context, hostId: Int): Intent? {
        val packageName = context.packageName
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 113))
            .append(packageName)
        val resultUri = StringBuilders.appendDecoded(byteArrayOf(), 122, builder, hostId)
        return DeepLinkOpener(UriConsumer.INSTANCE).buildIntent(resultUri, context.applicationContext)?.apply {
            // action 由 id 与当前时间组成
            action = "$hostId-${System.currentTimeMillis()}"
            // Overrides any component DeepLinkOpener set, pointing the intent at DeepLinkActivity
            // in the caller's package.
            setClass(context, DeepLinkActivity::class.java)
        }
    }

}
