/*
 * Runs the host side as a chain of callbacks. onCreate starts initialisation, its success callback
 * fetches one bid for AD_UNIT_ID, and the bid callback launches the test suite whether or not a
 * bid came back. A failed initialisation is only logged, so the suite then never opens. The
 * BidFetcher is kept in a field so onDestroy can release it.
 */
package ai.bellalin.example

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.BidFetcher
import ai.bellalin.prime.InteractorProvider
import ai.bellalin.sdk.BellalinBidFetchListener
import ai.bellalin.sdk.BellalinSdkConfiguration
import ai.bellalin.sdk.BellalinSdkInitializationListener
import ai.bellalin.sdk.BellalinWrap
import ai.bellalin.sdk.testsuite.TestSuiteInteractorImpl

import android.app.Activity
import android.os.Bundle
import android.util.Log

import org.json.JSONObject

/**
 * The host app's part and no more: initialise the Wrap SDK with the app id, fetch one header bid
 * and log its bid info, then open the SDK test suite through the interactor.
 */
class HostActivity : Activity() {

    private var bidFetcher: BidFetcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BellalinWrap.initialize(
            BellalinSdkConfiguration(applicationContext, APP_ID),
            object : BellalinSdkInitializationListener {
                override fun onInitializationSucceeded() {
                    Log.i(TAG, "Wrap SDK ${BellalinWrap.getSDKVersion()} initialised")
                    fetchBid()
                }

                override fun onInitializationFailed(status: BellalinAdRequestStatus) {
                    Log.e(TAG, "Wrap SDK not initialised: ${status.message}")
                }
            })
    }

    private fun fetchBid() {
        bidFetcher = BidFetcher(AD_UNIT_ID).apply {
            fetchBid(object : BellalinBidFetchListener {
                override fun onBidFetchCompleted(error: Error?, bidInfo: JSONObject?) {
                    // Logs bidInfo when present, otherwise the error's message; when both are null
                    // it logs "null".
                    Log.i(TAG, "Bid for $AD_UNIT_ID: ${bidInfo ?: error?.message}")
                    launchTestSuite()
                }
            })
        }
    }

    private fun launchTestSuite() {
        // as? gives null when no interactor is registered or it is of another type, and the ?.
        // call then does nothing.
        val interactor = InteractorProvider.getInteractor() as? TestSuiteInteractorImpl
        interactor?.launchTestSuite(this, JSONObject().put("appId", APP_ID))
    }

    override fun onDestroy() {
        bidFetcher?.destroy()
        super.onDestroy()
    }

    companion object {
        const val TAG = "ExampleHost"
        const val APP_ID = "demo-app"
        const val AD_UNIT_ID = "banner-1"
    }
}
