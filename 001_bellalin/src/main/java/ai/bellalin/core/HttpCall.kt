/*
 * Sends one request and turns every outcome into an HttpResponse. execute builds the URL from
 * baseURL and headerParams, sets the method, timeouts and headers, and writes any body. It then
 * reads the status and the matching stream, with errorText supplying the message for failed
 * statuses. A connection, once opened, is disconnected in finally.
 */
package ai.bellalin.core

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

/**
 * Performs one [HttpRequest] over HttpURLConnection. This is the one HTTP client of the SDK: the
 * config and bid fetchers and the test suite all call through it.
 */
class HttpCall(private val request: HttpRequest) {

    /**
     * Blocks the calling thread until the answer is read. Failures come back inside the response,
     * never as exceptions; a status of 400 or more becomes an HTTP_ERROR whose message is the
     * body's "error" text when it has one.
     */
    fun execute(): HttpResponse {
        var connection: HttpURLConnection? = null
        return try {
            val url = RequestUtils.withQuery(request.baseURL, request.headerParams)
            connection = URL(url).openConnection() as HttpURLConnection
            // Method.a means POST; any other value means GET.
            connection.requestMethod = if (request.type == HttpRequest.Method.a) "POST" else "GET"
            // The same limit applies to connecting and to each read, 15000 ms by default.
            connection.connectTimeout = request.timeoutMs
            connection.readTimeout = request.timeoutMs
            request.headerMap.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            request.body?.let { body ->
                connection.doOutput = true
                // Set after headerMap, so it replaces any Content-Type given there; every header
                // must be set before outputStream connects.
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading the status sends the request if it has not been sent yet, then waits for the
            // answer.
            val code = connection.responseCode
            // A status of 400 or more has its body on errorStream, which may be null, in which
            // case the body is "".
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.bufferedReader()?.use { it.readText() } ?: ""
            HttpResponse(code, body, if (code >= 400) ApiError(ApiError.ErrorType.HTTP_ERROR, errorText(code, body)) else null)
        } catch (e: SocketTimeoutException) {
            // Caught before Exception so that a timeout is told apart from other I/O errors.
            HttpResponse(0, "", ApiError(ApiError.ErrorType.TIMEOUT, "Timed out after ${request.timeoutMs} ms"))
        } catch (e: Exception) {
            HttpResponse(0, "", ApiError(ApiError.ErrorType.NETWORK_IO_ERROR, e.message ?: e.toString()))
        } finally {
            connection?.disconnect()
        }
    }

    private fun errorText(code: Int, body: String): String {
        val text = try {
            // optString gives "" when there is no "error" key, and a body that is not JSON also
            // gives "". A 404 with body "Not found" gives "HTTP 404", while {"error":"bad app"}
            // gives "bad app".
            JSONObject(body).optString("error")
        } catch (e: Exception) {
            ""
        }
        return text.ifEmpty { "HTTP $code" }
    }
}
