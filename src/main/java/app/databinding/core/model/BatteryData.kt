/*
 * Mutable battery record whose fields all have defaults, so it can be created empty and filled one
 * field at a time.
 */
package app.databinding.core.model

data class BatteryData(
    var level: String = "",
    var health: String = "",
    var status: String = "",
    var source: String = "",
    var technology: String = "",
    var present: String = "",
    var temperature: String = "",
    var voltage: String = "",
    var average: String = "",
    var powerProfile: String = "",
    var healthStatus: Int = 2,
    var levelValue: Int = 100,
    var chargeStatus: Int = 1
)
