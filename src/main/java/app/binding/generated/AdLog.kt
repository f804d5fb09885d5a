package app.binding.generated

/** The ad-report logger: hands its events to [AnalyticsLogger]. */
object AdLog {
    fun logEvent(event: String, params: Map<String, Any?>) {
        AnalyticsLogger.logEvent(event, params)
    }
}
