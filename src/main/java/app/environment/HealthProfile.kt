/*
 * Gson model for five indices, each an index number with a description. Every property has a
 * default, so a JSON key that is absent leaves the default in place. The nested item classes are
 * open so the dated record classes can subclass them and add a date field.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class HealthProfile {

    @SerializedName("ultraviolet")
    var ultraviolet = UltravioletItem()
    @SerializedName("comfort")
    var comfort = ComfortItem()
    @SerializedName("carWashing")
    var carWash = CarWashItem()
    @SerializedName("dressing")
    var dressing = DressingItem()
    @SerializedName("coldRisk")
    var coldRisk = ColdRiskItem()

    open class ColdRiskItem {
        @SerializedName("index")
        var index = 0
        @SerializedName("desc")
        var desc: String? = null
    }

    open class DressingItem {
        @SerializedName("index")
        var index = 0
        @SerializedName("desc")
        var desc: String? = null
    }

    open class CarWashItem {
        @SerializedName("index")
        var index = 0
        @SerializedName("desc")
        var desc: String? = null
    }

    open class ComfortItem {
        @SerializedName("index")
        var index = 0
        /**
         * Unlike the other items, desc here is non-null and defaults to an empty string.
         */
        @SerializedName("desc")
        var desc = ""
    }

    open class UltravioletItem {
        @SerializedName("index")
        var index = 0
        @SerializedName("desc")
        var desc: String? = null
    }

}
