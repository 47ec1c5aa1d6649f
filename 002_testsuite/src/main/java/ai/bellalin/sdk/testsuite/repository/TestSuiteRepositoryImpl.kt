/*
 * Fetches test suite data over HTTP and reports it through the callback rather than returning it.
 * The body is read as a JSONObject and mapped to TestSuiteData by the converter TestSuiteData
 * supplies.
 */
package ai.bellalin.sdk.testsuite.repository

import ai.bellalin.core.ApiError
import ai.bellalin.core.HttpCall
import ai.bellalin.core.HttpRequest
import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.util.APICallback
import ai.bellalin.sdk.testsuite.util.UrlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TestSuiteRepositoryImpl : TestSuiteRepository
{
    private fun parseResponse(jsonResponse: JSONObject): TestSuiteData? {
        return TestSuiteData.getConverter().fromJson(
            jsonResponse,
            TestSuiteData::class.java
        )
    }

    override suspend fun fetchTestSuiteData(
        appId: String,
        deviceId: String,
        apiCallback: APICallback<TestSuiteData?>
    ) {
        // The app id and device id go into two separate maps, which HttpRequest receives as
        // distinct arguments.
        val headerMap = mutableMapOf<String, String>()
        headerMap[UrlUtils.KEY_APP_ID] = appId
        val headerParams = mutableMapOf<String, String>()
        headerParams[UrlUtils.KEY_DEVICE_ID] = deviceId
        val testSuiteRequest = HttpRequest(
            type = HttpRequest.Method.b,
            baseURL = UrlUtils.getTestSuiteAPIURL(),
            headerMap = headerMap,
            headerParams = headerParams
        )

        // execute() runs on Dispatchers.Default so the caller's thread is not blocked; the
        // callbacks below run back in the caller's context.
        val httpResponse = withContext(Dispatchers.Default) { HttpCall(testSuiteRequest).execute() }
        // Only a non-blank body is parsed; a blank body or a failed response goes to onFailure with
        // its error().
        if (!httpResponse.isFailed() && httpResponse.body().isNotBlank())
        {
            // A body that is not valid JSON makes JSONObject throw, and the exception leaves this
            // method without either callback being called.
            val jsonResponse = JSONObject(httpResponse.body())
            val parsedResponse = parseResponse(jsonResponse)
            // A body that parses but converts to null is reported as NETWORK_IO_ERROR.
            if (parsedResponse != null)
                apiCallback.onSuccess(parsedResponse)
            else
                apiCallback.onFailure(ApiError(ApiError.ErrorType.NETWORK_IO_ERROR, "NETWORK_IO_ERROR"))
        }
        else
        {
            apiCallback.onFailure(httpResponse.error())
        }
    }
}
