/*
 * Builds and sends one bid request, then turns the HTTP result into either a parsed ad response or
 * a failure status. The JSON body holds the ad unit id, the size when known, the PPM version and
 * the SDK extras. When consent signals are on, it also holds consent data. Headers hold the user
 * agent and, when set, the app id.
 */
package ai.bellalin.wrap

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.core.protocol.BellalinWrapAdResponse
import ai.bellalin.common.core.protocol.AdRequest
import ai.bellalin.common.core.protocol.AdResponse
import ai.bellalin.core.ApiError
import ai.bellalin.core.AppConfig
import ai.bellalin.core.ConsentStore
import ai.bellalin.core.HttpCall
import ai.bellalin.core.HttpRequest
import ai.bellalin.core.JsonMapper
import ai.bellalin.core.PpmVersionHolder
import ai.bellalin.sdk.BellalinSdk

import org.json.JSONObject

internal class WrapAdFetcher {

    /**
     * Posts the bid request for [request] and waits up to [timeout] ms for the connection and for
     * each read. Gives the parsed response, or the status: NoBid for a 204, Timeout, NetworkError
     * for any other failed call, InvalidResponse for a body that is not a complete bid.
     */
    fun fetchAd(request: AdRequest, timeout: Int): Pair<AdResponse?, BellalinAdRequestStatus?> {
        val body = JSONObject().put("adUnitId", request.adUnitId)
        // Width and height are written only when the request has a size; otherwise the body
        // carries neither.
        request.adSize?.let { body.put("width", it.width).put("height", it.height) }
        PpmVersionHolder.getVersion()?.let { body.put("ppmVersion", it) }
        // The app's SDK extras, with the test suite's x-testsuite-req mark while the suite is open.
        BellalinSdk.getExtras()?.let { body.put("extras", it) }
        // Signals are added only when the config enables consent and ConsentStore has data to
        // give.
        if (request.signalsConfig.consent) {
            ConsentStore.getInstance().consentData()?.let { body.put("signals", it) }
        }
        val headers = mutableMapOf("User-Agent" to request.userAgent)
        AppConfig.getInstance().appId()?.let { headers["app-id"] = it }

        val response = HttpCall(HttpRequest(HttpRequest.Method.a, request.url, headers, body = body.toString(), timeoutMs = timeout)).execute()
        val error = response.error()
        // Order matters here. A timeout is tested before other errors so it is not reported as
        // NetworkError. A 204 is tested before parsing, so its empty body gives NoBid rather than
        // InvalidResponse.
        return when {
            error?.type == ApiError.ErrorType.TIMEOUT -> Pair(null, BellalinAdRequestStatus.Timeout)
            error != null -> Pair(null, BellalinAdRequestStatus.NetworkError(error.message ?: "Bid request failed"))
            response.code == 204 -> Pair(null, BellalinAdRequestStatus.NoBid)
            else -> parse(response.body())
        }
    }

    private fun parse(body: String): Pair<AdResponse?, BellalinAdRequestStatus?> {
        // Malformed JSON or a mapping failure becomes null here, and parse reports it as
        // InvalidResponse, as it does a body that fails isValid.
        val ad = try {
            JsonMapper<BellalinWrapAdResponse>().fromJson(JSONObject(body), BellalinWrapAdResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return if (ad != null && ad.isValid()) Pair(ad, null) else Pair(null, BellalinAdRequestStatus.InvalidResponse)
    }
}
