package app.net.response

import com.google.gson.annotations.SerializedName

/** The envelope of the config server's answers: code 200 with data, or a message. */
class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    @get:JvmName("data")
    var data: T? = null

    fun isSuccess(): Boolean = code == SUCCESS

    /** The status alone (an answer may succeed and carry no data). */
    fun isStatusSuccess(): Boolean = isSuccess()

    fun getData(): T? = data

    override fun toString(): String = "ApiResponse(code=$code, message=$message, data=$data)"

    companion object {
        const val SUCCESS = 200
        const val ERROR = -1

        @JvmStatic
        fun <T> success(data: T?): ApiResponse<T> = ApiResponse<T>().apply {
            code = SUCCESS
            this.data = data
        }

        @JvmStatic
        fun <T> error(code: Int = ERROR, message: String?): ApiResponse<T> = ApiResponse<T>().apply {
            this.code = code
            this.message = message
        }
    }
}
