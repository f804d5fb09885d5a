/*
 * Exception type for I/O failures that also carries an HTTP status code.
 */
package app.net.logging

import java.io.IOException

class HttpStatusException(
    val statusCode: Int,
    message: String?,
    cause: Throwable?
) : IOException(message, cause)
