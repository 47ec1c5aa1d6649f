/*
 * Keeps a banner bid fresh by repeating the inherited fetch on a main-thread loop. fetchBid checks
 * SDK setup, registers for foreground changes, rereads the refresh settings and starts the loop.
 * Each pass of the loop calls the base fetch and forwards its result to the stored listener. Going
 * to the background cancels the loop and any in-flight fetch, and returning to the foreground
 * starts it again. destroy cancels both the inherited scope and this loop's scope, so the instance
 * cannot fetch afterwards.
 */
package ai.bellalin.ads

import ai.bellalin.common.core.configs.WrapConfig
import ai.bellalin.common.utils.Logger
import ai.bellalin.core.AppStateTracker
import ai.bellalin.core.ConfigType
import ai.bellalin.core.ContextProvider
import ai.bellalin.sdk.BellalinBidFetchListener
import ai.bellalin.wrap.ConfigInitializer
import ai.bellalin.wrap.WrapConfigProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class BannerBidFetcher(adUnitId: String, adSize: AdSize) : BidFetcher(adUnitId),
    AppStateTracker.ForegroundListener {

    /**
     * Read anew on every access, so each use sees the provider's current WRAP config.
     */
    private val config: WrapConfig
        get(): WrapConfig {
            return WrapConfigProvider.configProvider.getConfig(ConfigType.WRAP) as WrapConfig
        }
    private var refreshEnabled = config.isRefreshEnabled(adUnitId)
    /**
     * Used as milliseconds by delay; both refresh values are set at construction and reloaded on
     * every fetchBid.
     */
    private var refreshInterval = config.getRefreshInterval(adUnitId)

    // flag to check if app went to background
    private var paused = false

    // listener provided by user
    private var fetchListener: BellalinBidFetchListener? = null
    private val refreshScope = CoroutineScope(Dispatchers.Main + Job())
    private var refreshJob: Job? = null

    init {
        this.mAdSize = adSize
    }

    override fun fetchBid(bidFetchListener: BellalinBidFetchListener) {
        if (!ConfigInitializer.sdkInitializer.isSdkInitialized()) {
            bidFetchListener.onBidFetchCompleted(
                Error(BellalinAdRequestStatus.SdkNotInitialized.message),
                null
            )
            return
        }
        AppStateTracker.registerForFgBgChanges(ContextProvider.getContext(), this)

        // reload refresh settings from the current config
        refreshEnabled = config.isRefreshEnabled(adUnitId)
        refreshInterval = config.getRefreshInterval(adUnitId)

        // A job that is running, or cancelled but not yet finished, counts as busy. The loop
        // sleeps a full interval after each fetch, so calls made during that wait are dropped too.
        if (refreshJob != null && (refreshJob!!.isActive || refreshJob!!.isCancelled && !refreshJob!!.isCompleted)) {
            Logger.log(
                1,
                "[Bellalin]",
                "A bid Request refresh is already in progress. new bid request on the same instance will be dropped while refresh in progress"
            )
            return
        }
        fetchListener = bidFetchListener
        startRefresh()
    }

    override fun onForegroundChanged(isAppInForeground: Boolean) {
        if (isAppInForeground) {
            paused = false
            startRefresh()
        } else {
            paused = true
            refreshJob?.cancel()
            // Also drops the in-flight base fetch and its callback.
            cancelBidFetch()
        }
    }

    override fun destroy() {
        super.destroy()
        if (ContextProvider.getContext() != null) {
            AppStateTracker.unregisterFgBgListener(this)
        }
        fetchListener = null
        // Cancelling the scope is permanent, so jobs launched from it later start already
        // cancelled.
        refreshScope.cancel()
        refreshJob = null
    }

    private fun startRefresh() {
        refreshJob = refreshScope.launch {
            // The first pass always fetches; with refresh disabled the job fetches once, waits
            // refreshInterval, then ends.
            do {
                ensureActive()
                super.fetchBid(object : BellalinBidFetchListener {
                    override fun onBidFetchCompleted(error: Error?, bidInfo: JSONObject?) {
                        fetchListener?.onBidFetchCompleted(error, bidInfo)
                    }
                })
                delay(refreshInterval.toLong())
            } while (!WrapConfig.disableRefresh && refreshEnabled && !paused)
        }
    }
}
