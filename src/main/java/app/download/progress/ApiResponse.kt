package app.download.progress

/** A result posted to the screen: code 0 on success with its data, -1 on failure with the message. */
data class ApiResponse<T>(
    val code: Int,
    val message: String?,
    val data: T? = null,
)
