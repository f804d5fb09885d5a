package app.tracking.attribution.api.model

import com.google.gson.annotations.SerializedName

/** Answer of the attribution query: status (0 = found) and the attributed channel. */
class UserInfo {
    @SerializedName("status")
    var status: Int = -1

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("message")
    var message: String? = null
}
