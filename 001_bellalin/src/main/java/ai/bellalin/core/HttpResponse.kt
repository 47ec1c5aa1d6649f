package ai.bellalin.core

/**
 * The outcome of an [HttpCall]: the status [code] (0 when no answer came), the body, and the
 * failure when there was one.
 */
class HttpResponse(val code: Int, private val body: String, private val error: ApiError?) {

    /**
     * True when the call failed: an I/O error, a timeout, or a status of 400 or more.
     */
    fun isFailed(): Boolean = error != null

    /**
     * The body, "" when there was none. A failed status keeps the server's error body here.
     */
    fun body(): String = body

    /**
     * The failure, or null when the call worked.
     */
    fun error(): ApiError? = error
}
