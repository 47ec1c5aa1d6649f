/*
 * Runs under Robolectric with helpers from SuiteTestSupport that initialise the SDK, start the
 * suite activity and poll until a value appears. The tests cover five things: a launch without the
 * needed setup finishes at once; a real start fills the shared view model and marks the SDK's
 * extras; each missing prerequisite puts its own message on the network card; the repository turns
 * the server's answer into data classes or an ApiError; and the interactor keeps observers without
 * duplicates and one line item id per ad unit. Some tests clear private fields through reflection
 * so that state from elsewhere does not decide the result.
 */
package ai.bellalin.sdk.testsuite

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.core.ApiError
import ai.bellalin.core.AppConfig
import ai.bellalin.prime.InteractorProvider
import ai.bellalin.prime.DataFormat
import ai.bellalin.prime.DataObserver
import ai.bellalin.sdk.BellalinSdk
import ai.bellalin.sdk.testsuite.SuiteTestSupport.initSdk
import ai.bellalin.sdk.testsuite.SuiteTestSupport.launch
import ai.bellalin.sdk.testsuite.SuiteTestSupport.start
import ai.bellalin.sdk.testsuite.SuiteTestSupport.text
import ai.bellalin.sdk.testsuite.SuiteTestSupport.waitFor
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.data.NetworkData
import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.repository.TestSuiteRepositoryImpl
import ai.bellalin.sdk.testsuite.util.APICallback
import ai.bellalin.sdk.testsuite.util.UrlUtils
import ai.bellalin.sdk.testsuite.viewmodel.SdkTestSuiteViewModel

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.runBlocking

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The suite's data path: the launch, the fetch for the app and device the SDK knows, the
 * errors that stop it, the repository's parse and the interactor the SDK reaches the suite by.
 */
@RunWith(RobolectricTestRunner::class)
class SuiteLaunchTest {

    /**
     * Does nothing; it only needs an identity to add, count and remove.
     */
    private val observer = object : DataObserver {
        override fun onDataReceived(key: String, dataFormat: DataFormat, data: Any?) {}
    }

    @Test
    fun launchFetchesIntoTheSharedViewModelWhileExtrasAreMarked() {
        // This launch, given an empty JSONObject and made before initSdk, must finish at once
        // instead of showing a screen.
        assertTrue(launch(JSONObject()).isFinishing)

        initSdk()
        // level is set before the start, so the test can check later that the suite adds its
        // marker beside it and removes the marker without touching level.
        BellalinSdk.setExtras(JSONObject().put("level", 3))
        val suite = start()
        // Taking the model from the activity's provider gives the instance the screens hold, so
        // its LiveData is the one they fill.
        val viewModel = ViewModelProvider(suite.get())[SdkTestSuiteViewModel::class.java]
        val data = waitFor("data") { viewModel.testSuiteLiveData.value }
        // The server's data for the default app has five networks and six ad units, and the
        // network ids must arrive in this order.
        assertEquals(listOf("alpha", "bravo", "charlie", "delta", "echo"), data.networks.map { it.id })
        assertEquals(6, data.adUnits.size)
        // While the suite is open, the marker key must hold the Boolean true.
        assertEquals(true, BellalinSdk.getExtras()!!.opt("x-testsuite-req"))

        // Leaving the suite unmarks the extras and releases what the screens left in the interactor.
        val interactor = viewModel.interactor!!
        interactor.addDataObserver(observer)
        interactor.putLineItemId("banner-1", "li-alpha-banner")
        // After destroy, the extras must equal exactly the original object, so the marker has gone
        // and nothing else changed.
        suite.destroy()
        assertEquals("{\"level\":3}", BellalinSdk.getExtras().toString())
        assertTrue(interactor.getDataObservers().isEmpty())
        assertNull(interactor.getLineItemId("banner-1"))
    }

    @Test
    fun missingIdsAndARecordedSdkErrorShowOnTheErrorCard() {
        // Each call launches a new suite and polls until the network card's description is
        // non-empty, then returns that text.
        fun error() = launch().let { suite ->
            waitFor("error") { text(suite, R.id.cvNetwork, R.id.tvDescription).takeIf { it.isNotEmpty() } }
        }
        // For an app id the server cannot configure, init reports ConfigFetchFailed, and the suite
        // then shows the error the SDK recorded.
        assertTrue(initSdk("broken-app") is BellalinAdRequestStatus.ConfigFetchFailed)
        assertEquals("Invalid WRAP config", error())

        // Init still succeeds without a device id, so this message comes from the suite's own
        // check.
        assertEquals("ok", initSdk(deviceId = null))
        assertEquals("DeviceId is null.", error())

        // A process in which the SDK was never initialised; the app id is checked first.
        AppConfig::class.java.getDeclaredField("appId").apply { isAccessible = true }.set(AppConfig.getInstance(), null)
        assertEquals("AppId is null.", error())
    }

    @Test
    fun repositoryParsesTheServerResponseAndPassesOnItsError() {
        initSdk()
        // Runs the repository's suspend call to completion in runBlocking and returns whichever
        // callback fired, so a missing callback shows up as null.
        fun fetch(appId: String): Any? {
            var outcome: Any? = null
            runBlocking {
                TestSuiteRepositoryImpl().fetchTestSuiteData(appId, "device-1", object : APICallback<TestSuiteData?> {
                    override fun onSuccess(data: TestSuiteData?) { outcome = data }
                    override fun onFailure(error: ApiError?) { outcome = error }
                })
            }
            return outcome
        }
        val data = fetch("demo-app") as TestSuiteData
        val banner = AdUnitData("banner-1", "Home Banner", 2)
        assertEquals(NetworkData(
            "alpha", "AlphaAds", "com.alphaads.bellalin.AlphaAdapter", "https://ts.adhost.example/logos/alpha.png", 0,
            "SDK", activeBidder = true, supportsTestMode = true, credentialsSetup = true, enabled = true,
            lineItems = listOf(
                LineItemData("li-alpha-banner", "Alpha Banner 1.50", 2, "display", banner, listOf("banner-1", "nobid-1")),
                LineItemData("li-alpha-inter", "Alpha Interstitial 4.00", 1, "video",
                    AdUnitData("inter-1", "Level End Interstitial", 1), listOf("inter-1")))
        ), data.networks[0])
        assertEquals(banner, data.adUnits[0])
        // One typeId per ad unit in server order; 2 appears twice because two units share the
        // banner format, as the ad unit screen groups them.
        assertEquals(listOf(2, 4, 1, 3, 5, 2), data.adUnits.map { it.typeId })

        // An unknown app id must come back as an HTTP_ERROR carrying the server's message text.
        val error = fetch("nobody") as ApiError
        assertEquals(ApiError.ErrorType.HTTP_ERROR, error.type)
        assertEquals("unknown app id", error.message)

        // A test environment that the demo app stored moves the suite's requests to its host.
        UrlUtils::class.java.getDeclaredField("keyValueStore").apply { isAccessible = true }.set(null, null)
        val demoApp = RuntimeEnvironment.getApplication().getSharedPreferences("bellalin-demo-app-details", Context.MODE_PRIVATE)
        demoApp.edit().putString("demo_env", "staging").commit()
        try {
            assertEquals("https://ts.staging.adhost.example/test-suite", UrlUtils.getTestSuiteAPIURL())
        } finally {
            // Removed in finally, so the key does not outlive the assertion whether it passes or
            // fails.
            demoApp.edit().remove("demo_env").commit()
        }
    }

    @Test
    fun interactorFromTheProviderKeepsObserversOnceAndTheLastLineItemPerAdUnit() {
        // The provider must hand out the suite's own implementation; comparing classes with
        // assertSame also rules out subclasses.
        val interactor = InteractorProvider.getInteractor()!!
        assertSame(TestSuiteInteractorImpl::class.java, interactor.javaClass)
        // Cleared first, so the count below starts from zero whatever was added before.
        interactor.clearDataObservers()
        interactor.addDataObserver(observer)
        // A second add of the same observer must not create a second entry.
        interactor.addDataObserver(observer)
        assertEquals(listOf(observer), interactor.getDataObservers())
        interactor.removeDataObserver(observer)
        assertTrue(interactor.getDataObservers().isEmpty())

        interactor.putLineItemId("banner-1", "li-alpha-banner")
        // A later id for the same ad unit replaces the earlier one; an ad unit that was never put,
        // like inter-1 below, returns null.
        interactor.putLineItemId("banner-1", "li-delta-banner")
        interactor.putLineItemId("mrec-1", "li-bravo-mrec")
        assertEquals("li-delta-banner", interactor.getLineItemId("banner-1"))
        assertNull(interactor.getLineItemId("inter-1"))
        interactor.clearLineItemIds()
        assertNull(interactor.getLineItemId("mrec-1"))
    }
}
