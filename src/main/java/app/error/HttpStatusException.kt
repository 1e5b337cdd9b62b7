/*
 * Exception carrying an HTTP status code and an optional response string.
 */
package app.error

class HttpStatusException(val statusCode: Int, val response: String? = null) : Exception()
