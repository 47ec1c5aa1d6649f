/*
 * Drives the SDK through its public API against StubServer, which is started before each test. The
 * app id passed to init decides which outcome the server's config leads to. Listener and bid
 * callbacks arrive on the main looper, which Robolectric runs only when idled, so the helpers poll
 * with await.
 */
package ai.bellalin.sdk

import ai.bellalin.ads.AdSize
import ai.bellalin.ads.BannerBidFetcher
import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.BidFetcher
import ai.bellalin.common.configs.RootConfig
import ai.bellalin.common.configs.SignalsConfig
import ai.bellalin.common.core.protocol.AdRequest
import ai.bellalin.core.SdkState
import ai.bellalin.wrap.WrapAdFetcher

import android.content.Context
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import com.sun.net.httpserver.HttpServer

import stubs.server.StubServer

import java.net.InetSocketAddress
import java.time.Duration

/**
 * The Wrap SDK through its public API, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class WrapSdkTest {

    @Before
    fun startServer() = StubServer.start()

    /** Runs the main looper until [value] gives non-null. */
    private fun <T : Any> await(value: () -> T?): T {
        // Ten-second limit. Each pass idles the main looper, checks the value, then sleeps 10 ms
        // so background threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** "ok" on success, else the failure status. */
    private fun init(appId: String?, context: Context? = RuntimeEnvironment.getApplication()): Any {
        // Set by whichever listener method runs. Rejected configurations report on the caller's
        // thread and finished runs on the main thread; await covers both.
        var outcome: Any? = null
        BellalinWrap.initialize(
            BellalinSdkConfiguration(context, appId),
            object : BellalinSdkInitializationListener {
                override fun onInitializationSucceeded() { outcome = "ok" }
                override fun onInitializationFailed(status: BellalinAdRequestStatus) { outcome = status }
            })
        return await { outcome }
    }

    private class Result(val error: Error?, val bidInfo: JSONObject?, val onMain: Boolean)

    private fun fetch(fetcher: BidFetcher): Result {
        var result: Result? = null
        fetcher.fetchBid(object : BellalinBidFetchListener {
            override fun onBidFetchCompleted(error: Error?, bidInfo: JSONObject?) {
                // Records whether the callback came on the main looper, which
                // bidDeliveredOnMainThread checks.
                result = Result(error, bidInfo, Looper.myLooper() == Looper.getMainLooper())
            }
        })
        return await { result }
    }

    @Test
    fun initialisesFromFetchedConfigs() {
        // demo-app is an id the server accepts, so the run succeeds and lastError is set to null.
        assertEquals("ok", init("demo-app"))
        assertTrue(BellalinWrap.isSDKInitialized())
        assertNull(SdkState.getInstance().lastError())
    }

    @Test
    fun rejectsBadConfiguration() {
        // A blank app id is rejected like a missing one and reported as an InternalError with a
        // fixed message.
        val noAppId = init(" ") as BellalinAdRequestStatus.InternalError
        assertEquals("Invalid configuration: no app id", noAppId.message)
        val noContext = init("demo-app", context = null) as BellalinAdRequestStatus.InternalError
        assertEquals("Invalid configuration: no context", noContext.message)
    }

    @Test
    fun failedFetchReportsConfigFetchFailed() {
        // The server rejects this id, so the status is ConfigFetchFailed, and the same ApiError
        // message appears in SdkState.lastError.
        val status = init("unknown-app") as BellalinAdRequestStatus.ConfigFetchFailed
        assertEquals("unknown app id", status.error?.message)
        assertFalse(BellalinWrap.isSDKInitialized())
        assertEquals("unknown app id", SdkState.getInstance().lastError()?.message)
    }

    @Test
    fun versionPpmVersionAndExtrasCarriedInBidRequest() {
        assertEquals("1.0.0", BellalinWrap.getSDKVersion())
        init("demo-app")
        BellalinWrap.setPPMVersion("7.1")
        BellalinSdk.setExtras(JSONObject().put("x-testsuite-req", true))
        var body: String? = null
        // Port 0 lets the system pick a free port; the handler captures the raw request body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/bid") { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            // A 204 with length -1 sends no body, which fetchAd reports as NoBid.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/bid"
            val request = AdRequest("banner-1", AdSize(320, 50), url, "ua", SignalsConfig(), RootConfig())
            assertEquals(BellalinAdRequestStatus.NoBid, WrapAdFetcher().fetchAd(request, 2000).second)
        } finally {
            // Resets the PPM version and extras even when an assertion fails, so later tests build
            // requests without them.
            server.stop(0)
            BellalinWrap.setPPMVersion(null)
            BellalinSdk.setExtras(null)
        }
        // Checks that fetchAd copied the PPM version and the extras, including x-testsuite-req,
        // into the request body.
        assertEquals("7.1", JSONObject(body!!).getString("ppmVersion"))
        assertTrue(JSONObject(body!!).getJSONObject("extras").getBoolean("x-testsuite-req"))
    }

    @Test
    fun bidDeliveredOnMainThread() {
        init("demo-app")
        // Setting mAdSize after construction gives the request its 320x50 size.
        val result = fetch(BidFetcher("banner-1").apply { mAdSize = AdSize(320, 50) })
        assertNull(result.error)
        assertTrue(result.onMain)
        // The expected values are those the server returns for banner-1 at 320x50.
        assertEquals("1.57", result.bidInfo!!.getString("mes_bid"))
        assertEquals("1.50", result.bidInfo.getString("mes_hbbin"))
        assertEquals("banner-1 320x50", result.bidInfo.getString("mes_info"))
    }

    @Test
    fun notInitialisedDisabledAndNoBid() {
        // Each init replaces the previous state, so the same unit gives SdkNotInitialized, then
        // MonetizationDisabled, then NoBid for nobid-1.
        init("unknown-app")
        assertEquals(BellalinAdRequestStatus.SdkNotInitialized.message, fetch(BidFetcher("banner-1")).error?.message)
        init("disabled-app")
        assertEquals(BellalinAdRequestStatus.MonetizationDisabled.message, fetch(BidFetcher("banner-1")).error?.message)
        init("demo-app")
        assertEquals(BellalinAdRequestStatus.NoBid.message, fetch(BidFetcher("nobid-1")).error?.message)
    }

    @Test
    fun bannerRefreshStopsInBackgroundAndRestarts() {
        init("refresh-app") // banner-1 refreshes every 200 ms
        var bids = 0
        val fetcher = BannerBidFetcher("banner-1", AdSize(320, 50))
        fetcher.fetchBid(object : BellalinBidFetchListener {
            override fun onBidFetchCompleted(error: Error?, bidInfo: JSONObject?) {
                if (bidInfo != null) bids++
            }
        })
        val looper = shadowOf(Looper.getMainLooper())
        // The first bid comes from the initial fetch, before any refresh.
        await { bids.takeIf { it == 1 } }
        Thread.sleep(100) // lets the finished fetch job complete
        // Advances the main looper's clock by one refresh period so the scheduled refresh fires.
        looper.idleFor(Duration.ofMillis(200))
        await { bids.takeIf { it == 2 } }

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // ON_START comes first so that ON_STOP is a real move down from STARTED, which process
        // lifecycle observers hear as the app going to the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        Thread.sleep(100)
        // Two seconds spans ten refresh periods; bids staying at 2 shows that refresh stopped in
        // the background.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(2, bids)

        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Returning to the foreground restarts refresh, which gives the third bid.
        await { bids.takeIf { it == 3 } }
        fetcher.destroy()
    }
}
