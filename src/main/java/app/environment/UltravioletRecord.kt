/*
 * Gson-mapped ultraviolet index entry that adds a date string to UltravioletItem.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class UltravioletRecord: HealthProfile.UltravioletItem() {

    @SerializedName("date")
    var date = ""

}
