package app.access.gate

import android.content.Context
import android.content.Intent
import android.os.Build
import app.base.service.locator.TextBuilder
import app.core.registry.IntentHandler
import app.router.privacy.gate.PrivacyGate
import app.router.privacy.gate.PrivacyGateHandler
import com.x.tabs.PermissionActivity

class PermissionRouter : IntentHandler {

    // Service lookup with an empty alias, so the alias is never applied.
    private val navigatorLazy = lazy {
        val alias = ""
        val builder = TextBuilder.create(PrivacyGate::class.java, "", alias, "alias", PrivacyGate::class.java)
        if (alias.isNotEmpty()) {
            builder.options.alias = alias
        }
        builder.build() as PrivacyGate?
    }

    private val helperLazy = lazy {
        val alias = ""
        val builder = TextBuilder.create(PrivacyGateHandler::class.java, "", alias, "alias", PrivacyGateHandler::class.java)
        if (alias.isNotEmpty()) {
            builder.options.alias = alias
        }
        builder.build() as PrivacyGateHandler?
    }

    private val helper: PrivacyGateHandler?
        get() = helperLazy.value

    private val navigator: PrivacyGate?
        get() = navigatorLazy.value

    /**
     * Starts the handler. Below API 33 it is only started when [PrivacyGateHandler.isGranted]
     * reports true.
     */
    override fun onStart(context: Context): Int {
        val h = helper ?: return failureCode
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            h.start()
            successCode
        } else {
            if (!h.isGranted(context)) return failureCode
            h.start()
            successCode
        }
    }

    // ── Core: handle the intent ────────────────────────────────────────────────

    override fun handleIntent(context: Context, intent: Intent?): Int {
        val nav = navigator ?: return failureCode
        if (nav.isAvailable(context)) return failureCode
        nav.isSupported(context)
        return successCode
    }

    // ── Core: can this handler deal with the current world state? ─────────────

    override fun canHandle(context: Context): Boolean =
        navigator?.isAvailable(context) ?: false

    override fun handleFallback(context: Context, intent: Intent?): Int {
        val fallback = Intent(context, PermissionActivity::class.java)
        intent?.data?.let { fallback.data = it }
        context.startActivity(fallback)
        return 0
    }

    private val failureCode: Int = -1
    private var successCode: Int = 0
}
