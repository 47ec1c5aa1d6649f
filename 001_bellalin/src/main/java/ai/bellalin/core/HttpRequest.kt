package ai.bellalin.core

/**
 * One HTTP request, performed by [HttpCall]. [headerMap] holds the request headers and [headerParams]
 * the URL query parameters; [body] is sent as JSON. [timeoutMs] bounds the connect and each read
 * (0 means no limit, as in HttpURLConnection).
 */
class HttpRequest(
    val type: Method,
    val baseURL: String,
    val headerMap: Map<String, String> = emptyMap(),
    val headerParams: Map<String, String> = emptyMap(),
    val body: String? = null,
    val timeoutMs: Int = 15000
) {
    /**
     * The request method: [a] is POST, [b] is GET.
     */
    enum class Method { a, b }
}
