/*
 * An IllegalStateException that also carries a status code and detail text.
 */
package app.config

class ApiStateException(
    message: String?,
    val statusCode: Int,
    val detail: String,
) : IllegalStateException(message)
