package app.device.model

import app.binding.generated.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Tracks the events of this session: [logger] hands each one to the analytics logger and keeps it
 * in [sessionStore]; [scope] runs background work of the session.
 */
class SessionTracker private constructor() {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val sessionStore: SessionStore = SessionStore()

    /** The events tracked in this session, oldest first. */
    class SessionStore {
        private val events = mutableListOf<String>()

        fun add(name: String) {
            synchronized(events) { events.add(name) }
        }

        /** A cold flow of the events tracked so far. */
        val logger: Flow<String>
            get() = synchronized(events) { events.toList() }.asFlow()
    }

    class EventTracker internal constructor(private val store: SessionStore) {
        fun track(name: String, params: Map<String, String>) {
            store.add(name)
            AnalyticsLogger.trackEvent(name, params)
        }
    }

    companion object {
        @JvmStatic
        val instance: SessionTracker = SessionTracker()

        @JvmStatic
        val logger: EventTracker = EventTracker(instance.sessionStore)
    }
}
