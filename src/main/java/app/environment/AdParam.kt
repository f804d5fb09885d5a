/*
 * Adds a Gson-mapped "date" string, empty by default, to cold-risk items.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class AdParam : HealthProfile.ColdRiskItem() {
    @SerializedName("date")
    var date: String = ""
}
