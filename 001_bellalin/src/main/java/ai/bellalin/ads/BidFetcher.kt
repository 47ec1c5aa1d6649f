/*
 * Fetches one bid at a time for an ad unit and reports it through a listener. fetchBid first runs
 * synchronous checks for SDK setup and the root config's disable switch, and reports any failure
 * at once on the calling thread. Otherwise it launches a coroutine on an IO scope that builds the
 * request, calls the ad fetcher with the WRAP config timeout, normalizes the result and posts it
 * to the listener on the main thread. cancelBidFetch and destroy clear the listener and cancel
 * work, and destroy's scope cancellation is final.
 */
package ai.bellalin.ads

import ai.bellalin.ads.core.protocol.BellalinWrapAdResponse
import ai.bellalin.common.configs.RootConfig
import ai.bellalin.common.configs.SignalsConfig
import ai.bellalin.common.core.configs.WrapConfig
import ai.bellalin.common.core.protocol.AdRequest
import ai.bellalin.common.core.protocol.AdResponse
import ai.bellalin.common.utils.Logger
import ai.bellalin.core.BidInfoFormatter
import ai.bellalin.core.ConfigType
import ai.bellalin.core.RequestUtils
import ai.bellalin.sdk.BidResponse
import ai.bellalin.sdk.BellalinBidFetchListener
import ai.bellalin.wrap.ConfigInitializer
import ai.bellalin.wrap.WrapAdFetcher
import ai.bellalin.wrap.WrapComponents
import ai.bellalin.wrap.WrapConfigProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BidFetcher(val adUnitId: String) {

    companion object {
        private const val TAG = "[Bellalin]"
    }

    private var listener: BellalinBidFetchListener? = null
    private var bidResponse: BidResponse? = null

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    private var fetchJob: Job? = null

    var mAdExtras: HashMap<String, String> = hashMapOf()
    open var mAdSize: AdSize? = null

    open fun fetchBid(bidFetchListener: BellalinBidFetchListener) {
        // A job that is running, or cancelled but still finishing, blocks new requests, and the
        // existing listener is kept.
        if (fetchJob != null && (fetchJob!!.isActive || fetchJob!!.isCancelled && !fetchJob!!.isCompleted)) {
            Logger.log(
                1,
                TAG,
                "A bid Request is already in progress. Please wait for the bid to be returned before requesting for another bid."
            )
            return
        }
        // The listener is replaced before the checks below, so a failed check reports to the new
        // one.
        listener = bidFetchListener
        if (!ConfigInitializer.sdkInitializer.isSdkInitialized()) {
            listener?.onBidFetchCompleted(
                Error(BellalinAdRequestStatus.SdkNotInitialized.message),
                null
            )
            return
        }
        val configProvider = WrapConfigProvider.configProvider
        val rootConfig = configProvider.getConfig(ConfigType.ROOT) as RootConfig
        if (rootConfig.disableSDK()) {
            listener?.onBidFetchCompleted(
                Error(BellalinAdRequestStatus.MonetizationDisabled.message),
                null
            )
            return
        }
        val wrapConfig = configProvider.getConfig(ConfigType.WRAP) as WrapConfig
        val signalsConfig = configProvider.getConfig(ConfigType.SIGNALS) as SignalsConfig
        val rootConfig1 = configProvider.getConfig(ConfigType.ROOT) as RootConfig
        // Throws when the WRAP config has no getBid section or timeout.
        val timeout: Int = (wrapConfig.getBid?.timeout)!!

        fetchJob = scope.launch {

            val adFetcher = WrapAdFetcher()
            val request = AdRequest(
                adUnitId,
                mAdSize,
                RequestUtils.getBaseURL(mAdExtras),
                WrapComponents.deviceInfo.getUserAgent(),
                signalsConfig,
                rootConfig1
            )

            val (baseResponse: AdResponse?, status: BellalinAdRequestStatus?) =
                adFetcher.fetchAd(request, timeout)

            val (adResponse, adStatus) = handleAdFetchResult(baseResponse, status)
            // Stops here if cancelBidFetch or destroy ran during the fetch, so no response is
            // stored or delivered.
            ensureActive()
            bidResponse = if (adResponse == null) {
                BidResponse(null, adStatus?.message)
            } else {
                // The cast holds because handleAdFetchResult returns a non-null response only when
                // it is a BellalinWrapAdResponse.
                BidResponse(BidInfoFormatter().formatBidInfo(adResponse as BellalinWrapAdResponse), null)
            }
            withContext(Dispatchers.Main) {
                // The listener is read at delivery time, so one cleared by cancelBidFetch receives
                // nothing.
                listener?.onBidFetchCompleted(
                    bidResponse?.errorMessage?.let { Error(it) }, bidResponse?.bidInfo
                )
            }
        }
    }

    fun cancelBidFetch() {
        listener = null
        fetchJob?.cancel()
    }

    /**
     * Maps the fetcher's pair to exactly one of a response or a status. A response of the wrong
     * type, or a pair of two nulls, becomes an InternalError, and a response wins over a status.
     */
    private fun handleAdFetchResult(
        ad: AdResponse?, status: BellalinAdRequestStatus?
    ): Pair<AdResponse?, BellalinAdRequestStatus?> {

        when {
            ad != null -> {
                if (ad !is BellalinWrapAdResponse) {
                    return Pair(
                        null,
                        BellalinAdRequestStatus.InternalError("AdResponse is not of type BellalinAdResponse")
                    )
                } else return Pair(ad, null)
            }
            status != null -> return Pair(null, status)
            else -> return Pair(
                null,
                BellalinAdRequestStatus.InternalError("BellalinAdRequestStatus not found")
            )
        }
    }

    /**
     * Destroy bid fetcher explicitly after using it. Also, do remember to remove the references of this
     * instance in your code
     */
    open fun destroy() {
        listener = null
        scope.cancel()
    }
}
