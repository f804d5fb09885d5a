package app.session.holder.service.operator

/** Told the SIM operator code the app reads once the SDK state changes (registered by name in ValueStore). */
fun interface OperatorUpdateHandler {
    fun updateSimOperator(operator: String)
}
