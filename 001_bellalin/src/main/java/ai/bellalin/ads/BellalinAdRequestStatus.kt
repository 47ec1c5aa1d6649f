/*
 * Lists the outcomes that a failed initialisation or bid request reports to its listener, each
 * with its message. Fixed causes are single objects, while InternalError, NetworkError and
 * ConfigFetchFailed are made for each failure so they can carry their own text. For example,
 * ConfigFetchFailed(null) reads "Config fetch failed: no valid configs".
 */
package ai.bellalin.ads

import ai.bellalin.core.ApiError

/**
 * Why an initialisation or a bid request did not succeed; [message] is what the listener is given.
 */
sealed class BellalinAdRequestStatus(val message: String) {

    object SdkNotInitialized : BellalinAdRequestStatus("SDK is not initialized")

    object MonetizationDisabled : BellalinAdRequestStatus("Monetization is disabled for this app")

    class InternalError(msg: String) : BellalinAdRequestStatus(msg)

    /**
     * The configs could not be fetched, or what came is not valid; [error] is the fetch's failure
     * when there was one.
     */
    class ConfigFetchFailed(val error: ApiError?) :
        BellalinAdRequestStatus("Config fetch failed: " + (error?.message ?: "no valid configs"))

    object NoBid : BellalinAdRequestStatus("No bid")

    class NetworkError(msg: String) : BellalinAdRequestStatus(msg)

    object Timeout : BellalinAdRequestStatus("Bid request timed out")

    object InvalidResponse : BellalinAdRequestStatus("Invalid bid response")
}
