/*
 * Adds a Gson-mapped "date" string, empty by default, to dressing items.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class ItemRecord : HealthProfile.DressingItem() {
    @SerializedName("date")
    var date: String = ""
}
