/*
 * Gson-mapped car-wash index entry that adds a date string to CarWashItem.
 */
package app.environment

import com.google.gson.annotations.SerializedName

/**
 * 洗车指数
 */
class CarWashRecord: HealthProfile.CarWashItem() {

    @SerializedName("date")
    var date = ""

}
