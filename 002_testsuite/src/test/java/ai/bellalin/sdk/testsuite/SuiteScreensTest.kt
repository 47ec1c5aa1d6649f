/*
 * Drives the suite's screens through SuiteTestSupport helpers: open the home screen, click a
 * card's button or a row, go back, and read every shown text in order. Each test compares the full
 * list of visible texts. Where rows show a status, it also compares the drawable in that row's
 * icon view, then checks the navigation destination after going back. The last test stops the
 * server to reach the error state and restarts it in finally, so other tests get data again.
 */
package ai.bellalin.sdk.testsuite

import ai.bellalin.sdk.BellalinSdk
import ai.bellalin.sdk.testsuite.SuiteTestSupport.back
import ai.bellalin.sdk.testsuite.SuiteTestSupport.click
import ai.bellalin.sdk.testsuite.SuiteTestSupport.clickRow
import ai.bellalin.sdk.testsuite.SuiteTestSupport.destination
import ai.bellalin.sdk.testsuite.SuiteTestSupport.icon
import ai.bellalin.sdk.testsuite.SuiteTestSupport.initSdk
import ai.bellalin.sdk.testsuite.SuiteTestSupport.launch
import ai.bellalin.sdk.testsuite.SuiteTestSupport.launchHome
import ai.bellalin.sdk.testsuite.SuiteTestSupport.pullToRefresh
import ai.bellalin.sdk.testsuite.SuiteTestSupport.shownTexts
import ai.bellalin.sdk.testsuite.SuiteTestSupport.text
import ai.bellalin.sdk.testsuite.SuiteTestSupport.waitFor

import android.content.Context
import android.view.View
import android.widget.TextView

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StubServer

/**
 * The suite's screens, opened as a user does from the home screen of
 * the suite that the host launched, with the stand-in server's data for demo-app.
 */
@RunWith(RobolectricTestRunner::class)
class SuiteScreensTest {

    /**
     * Drawable ids compared with what icon() reads from a row: checked marks a passing status,
     * error a failing one.
     */
    private val checked = R.drawable.ic_ts_checked
    private val error = R.drawable.ic_ts_error

    @Test
    fun homeShowsTheThreeCardsAndTheSdkVersion() {
        initSdk()
        val suite = launchHome()
        // The count line follows from the network data: four of the five networks fail at least
        // one status, and the fifth is the only one that shows a checked icon in the network list
        // test.
        assertEquals(listOf("Test Suite", "Integration overview",
            "Networks", "Something needs attention", "4 of 5 networks have integration issues.", "Review issues",
            "Ad Units", "Your ad units", "Request test ads for each ad unit, grouped by format.", "Review",
            "User Data", "User data and extras", "The PPID, GPID, consent and extras the SDK sends.", "Review",
            "Bellalin SDK version 1.0.0"), shownTexts(suite))
    }

    @Test
    fun networkListSplitsBiddersWithCountsAndStatusIcons() {
        initSdk()
        val suite = launchHome()
        click(suite, R.id.cvNetwork, R.id.btnReview)
        // Three networks are bidders, listed under the first header with their count, then the two
        // non-bidders under theirs; each row shows its name and then its type.
        assertEquals(listOf("Networks", "Real-Time Bidders", "3", "AlphaAds", "SDK", "BravoExchange", "S2S",
            "EchoMobile", "SDK", "Non-Bidders", "2", "CharlieMedia", "SDK", "DeltaNet", "S2S"), shownTexts(suite))
        // Icons follow the row order shown above, and only the second bidder shows the checked
        // icon.
        assertEquals(listOf(error, checked, error, error, error),
            listOf("AlphaAds", "BravoExchange", "EchoMobile", "CharlieMedia", "DeltaNet").map { icon(suite, it, R.id.ivChecked) })
        back(suite)
        // Back from the list must return to home rather than leave the suite.
        assertEquals(R.id.testSuiteHomeFragment, destination(suite))
    }

    @Test
    fun networkDetailShowsStatusesLineItemsPerFormatAndTheBidderType() {
        initSdk()
        val suite = launchHome()
        click(suite, R.id.cvNetwork, R.id.btnReview)
        clickRow(suite, "AlphaAds")
        // No adapter of the app is on the class path, so the SDK rows fail; one row per associated ad unit.
        assertEquals(listOf("AlphaAds", "Real-Time Bidder", "Integration status", "Network enabled", "Credentials set up",
            "SDK Adapter Found", "Adapter com.alphaads.bellalin.AlphaAdapter not found", "Network SDK included",
            "Banner", "2", "Alpha Banner 1.50", "display", "Home Banner", "Alpha Banner 1.50", "display", "No Fill Banner",
            "Interstitial", "1", "Alpha Interstitial 4.00", "video", "Level End Interstitial"), shownTexts(suite))
        // Enabled and credentials pass, matching the server's true flags for this network; the two
        // class-path checks fail, matching the adapter-not-found line.
        assertEquals(listOf(checked, checked, error, error),
            listOf("Network enabled", "Credentials set up", "SDK Adapter Found", "Network SDK included").map { icon(suite, it, R.id.ivStatus) })
        back(suite)
        assertEquals(R.id.networkListFragment, destination(suite))

        clickRow(suite, "BravoExchange")
        // Only the first seven texts are compared, ending at this network's first format header,
        // so its line item rows are left out.
        assertEquals(listOf("BravoExchange", "S2S", "Real-Time Bidder", "Integration status", "Network enabled",
            "Credentials set up", "Native"), shownTexts(suite).take(7))
    }

    @Test
    fun adUnitListGroupsTheUnitsPerFormatWithCounts() {
        initSdk()
        val suite = launchHome()
        click(suite, R.id.cvAdUnit, R.id.btnReview)
        // Units are grouped by format in this order, with a count per header; each unit shows its
        // name and then its id, and Banner counts 2 for banner-1 and nobid-1.
        assertEquals(listOf("Ad Units", "Banner", "2", "Home Banner", "banner-1", "No Fill Banner", "nobid-1",
            "Interstitial", "1", "Level End Interstitial", "inter-1", "Rewarded", "1", "Extra Life Rewarded", "rewarded-1",
            "Native", "1", "Feed Native", "native-1", "MREC", "1", "Article MREC", "mrec-1"), shownTexts(suite))
        back(suite)
        assertEquals(R.id.testSuiteHomeFragment, destination(suite))
    }

    @Test
    fun userDataShowsWhatTheSdkHoldsAndOpensConsentAndExtrasAsJson() {
        initSdk()
        val app = RuntimeEnvironment.getApplication()
        // The default preference file is emptied and given one TCF string, so CONSENT lists
        // exactly that key.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear().putString("IABTCF_TCString", "CP1").commit()
        // With no PPID set, its row must show Not Found and None.
        BellalinSdk.setPPID(null)
        BellalinSdk.setExtras(JSONObject().put("level", 3))
        val suite = launchHome()
        click(suite, R.id.cvExtras, R.id.btnReview)
        // Each JSON entry is collapsed to key:{...}, and its full content appears only in the
        // dialog.
        assertEquals(listOf("User Data", "GPID", "Found", "device-1", "PPID", "Not Found", "None",
            "CONSENT", "Found", "+ IABTCF_TCString:{...}", "Other Extras", "Found", "+ level:{...}"), shownTexts(suite))

        // Clicks an item on a card and returns the latest alert dialog's title and the text of its
        // extras view.
        fun dialog(card: Int, item: Int): List<String> {
            click(suite, card, item)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            return listOf(shadowOf(dialog).title.toString(), dialog.findViewById<TextView>(R.id.tvUserExtras).text.toString())
        }
        // The dialog text must match the JSON formatted with an indent of three spaces.
        assertEquals(listOf("CONSENT", JSONObject().put("IABTCF_TCString", "CP1").toString(3)), dialog(R.id.cvUserDataGDPR, R.id.userDataGDPR))
        assertEquals(listOf("Other Extras", JSONObject().put("level", 3).toString(3)), dialog(R.id.cvUserDataExtras, R.id.userDataExtras))
        // The suite is still open, so SDK requests stay marked.
        assertEquals(true, BellalinSdk.getExtras()!!.opt("x-testsuite-req"))
        back(suite)
        assertEquals(R.id.testSuiteHomeFragment, destination(suite))
    }

    @Test
    fun aServerErrorShowsTheErrorCardAndPullToRefreshBringsTheData() {
        initSdk()
        // With the server stopped the first fetch is refused; start in finally runs even if the
        // wait times out, so other tests are not left without a server.
        StubServer.stop()
        val suite = try {
            launch().also { suite ->
                waitFor<String>("error") { text(suite, R.id.cvNetwork, R.id.tvDescription).takeIf { it.isNotEmpty() } }
            }
        } finally {
            StubServer.start()
        }
        // subList(2, 6) skips the first two texts and takes the network card's four: title,
        // headline, error text and button label.
        assertEquals(listOf("Test suite setup", "Something needs attention", "Connection refused", "Review issues"),
            shownTexts(suite).subList(2, 6))
        // The ad unit card stays hidden while only the error is shown.
        assertEquals(View.GONE, suite.findViewById<View>(R.id.cvAdUnit).visibility)

        pullToRefresh(suite)
        // The wait ends when the description starts with the count line, not merely when it is
        // non-empty, because the error text is non-empty too.
        waitFor("data") { text(suite, R.id.cvNetwork, R.id.tvDescription).takeIf { it.startsWith("4 of 5") } }
        assertEquals(View.VISIBLE, suite.findViewById<View>(R.id.cvAdUnit).visibility)
        // Once data arrives, the same card goes back to its Networks title and issue count.
        assertEquals(listOf("Networks", "Something needs attention", "4 of 5 networks have integration issues.", "Review issues"),
            shownTexts(suite).subList(2, 6))
    }
}
