package app.desk.notify

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.desk.notify.status.NotificationStatusChecker
import app.desk.notify.time.WidgetUpdater
import app.fentavia.clear.ClearCacheService
import app.route.service.RouteIntentService
import app.router.callback.ToggleCallback
import app.router.intent.IntentFactory
import app.router.privacy.gate.PrivacyGate
import app.router.privacy.gate.PrivacyGateHandler
import com.didi.drouter.api.DRouter
import com.didi.drouter.store.ServiceKey

/**
 * Registers, at start, the DRouter services of the widgets, the keep-alive notification and the
 * deep links (their `@Service` annotations, `cache = 2`: one instance each; DRouter's build-time
 * table is missing here): the battery widget's gate [PrivacyGate] ([WidgetUpdater]), the
 * notification gate [PrivacyGateHandler] ([NotificationStatusChecker]), the widget and notification
 * buttons' intents [IntentFactory] ([RouteIntentService]) and the privacy withdraw's
 * [ToggleCallback] ([ClearCacheService]). A module of app.clean.sdk.init.ModuleManager, listed after
 * the one that sets the application the services read (app.databinding.battery.AppInitializer).
 */
class DeskRoutes : AppInitializer {

    override fun getPriority(): Int = 0

    override fun onAttachApp(app: Application) {
    }

    override fun onCreateApp(app: Application) {
        DRouter.register(ServiceKey.build(PrivacyGate::class.java), WidgetUpdater(app))
        DRouter.register(ServiceKey.build(PrivacyGateHandler::class.java), NotificationStatusChecker())
        DRouter.register(ServiceKey.build(IntentFactory::class.java), RouteIntentService())
        DRouter.register(ServiceKey.build(ToggleCallback::class.java), ClearCacheService())
    }

    override fun initWithPriority(app: Application, priority: Int) {
    }

    override fun initWithContext(app: Application, baseContext: Context, isDebuggable: Boolean) {
    }

    override fun initWithDebug(app: Application, isDebug: Boolean) {
    }
}
