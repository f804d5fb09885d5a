/*
 * Gson-mapped comfort index entry that adds a date string to ComfortItem.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class ComfortRecord: HealthProfile.ComfortItem() {

    @SerializedName("date")
    var date = ""

}
