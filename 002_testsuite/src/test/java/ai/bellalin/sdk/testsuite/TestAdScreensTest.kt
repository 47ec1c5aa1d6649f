/*
 * Drives each ad format's test screen end to end. A test opens the screen by clicking from home
 * through the network or ad-unit list, requests an ad, and then checks the views, toasts and
 * lifecycle rows that result. The helpers at the bottom read the lifecycle list back as method
 * name to status, decided by the drawable each row's status icon was created from. They also check
 * the targeting group and segment panel. Load results arrive through the main looper, so every
 * request is followed by waitFor or idle before anything is asserted.
 */
package ai.bellalin.sdk.testsuite

import ai.bellalin.ads.BellalinBanner
import ai.bellalin.prime.InteractorProvider
import ai.bellalin.sdk.testsuite.SuiteTestSupport.click
import ai.bellalin.sdk.testsuite.SuiteTestSupport.clickRow
import ai.bellalin.sdk.testsuite.SuiteTestSupport.idle
import ai.bellalin.sdk.testsuite.SuiteTestSupport.initSdk
import ai.bellalin.sdk.testsuite.SuiteTestSupport.launchHome
import ai.bellalin.sdk.testsuite.SuiteTestSupport.startHome
import ai.bellalin.sdk.testsuite.SuiteTestSupport.textsIn
import ai.bellalin.sdk.testsuite.SuiteTestSupport.waitFor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The test-ad screens, reached as a user does from the ad-unit list or from a network's
 * line items, against the ad SDK stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TestAdScreensTest {

    @Before
    fun setUp() {
        initSdk()
        // The interactor outlives a test's activity: drop line items an earlier test put.
        InteractorProvider.getInteractor()?.clearLineItemIds()
    }

    @Test
    fun bannerFromLineItemChecksSizeLoadsTicksClicksAndShowsAudience() {
        val activity = launchHome()
        openLineItem(activity, "AlphaAds", "Alpha Banner 1.50", "Home Banner")
        val request = activity.findViewById<TextView>(R.id.btnRequestBanner)
        val container = activity.findViewById<ViewGroup>(R.id.llAdContainer)

        // A single space counts as empty width. Each rejected input only shows a toast.
        activity.findViewById<EditText>(R.id.etWidth).setText(" ")
        request.performClick()
        idle()
        assertEquals("Width cannot be empty", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etWidth).setText("300")
        activity.findViewById<EditText>(R.id.etHeight).setText("")
        request.performClick()
        idle()
        assertEquals("Height cannot be empty", ShadowToast.getTextOfLatestToast())
        // This value is digits only but above Int's maximum of 2147483647, and the screen still
        // reports it as not a valid number.
        activity.findViewById<EditText>(R.id.etHeight).setText("5000000000")
        request.performClick()
        idle()
        assertEquals("Height must be a valid number", ShadowToast.getTextOfLatestToast())
        // None of the rejected inputs started a request, so the container is still empty and the
        // lifecycle list stays hidden.
        assertEquals(0, container.childCount)
        assertFalse(activity.findViewById<View>(R.id.rvAdLifecycle).isShown)

        activity.findViewById<EditText>(R.id.etHeight).setText("60")
        // There is no idle before these checks, so the in-progress state (spinner and
        // "Requesting…") is seen before the posted result runs.
        request.performClick()
        assertTrue(activity.findViewById<View>(R.id.pb).isShown)
        assertEquals("Requesting…", request.text.toString())
        // The container becomes visible only once the load has succeeded.
        waitFor("the banner") { container.takeIf { it.isShown } }
        val banner = container.getChildAt(0) as BellalinBanner
        assertEquals(listOf("Test banner 300x60"), textsIn(banner))
        assertEquals("Preview", text(activity, R.id.tvBanner))
        // Map equality proves that no other row is ticked or failed yet; the click and
        // left-application rows are still not called.
        assertEquals(mapOf("onAdLoadSucceeded" to OK, "onAdImpression" to OK), calls(activity))

        banner.performClick()
        idle()
        // Only names are compared; the click adds exactly onAdClicked and onUserLeftApplication.
        assertEquals(setOf("onAdLoadSucceeded", "onAdImpression", "onAdClicked", "onUserLeftApplication"),
            calls(activity).keys)
        // The line item chosen on the way in shows as the segment, in the form "Line item " plus
        // its id.
        assertAudience(activity, "Test group banner-1", "Line item li-alpha-banner")
    }

    @Test
    fun mrecFromAdUnitListIsFixedAt320x250AndShowsNaSegment() {
        val activity = launchHome()
        click(activity, R.id.cvAdUnit, R.id.btnReview)
        // Opened from the ad-unit list, so no line item is chosen, and the segment checked below
        // reads NA.
        clickRow(activity, "mrec-1")
        // For an MREC, both size fields are pre-filled and disabled, so 320x250 cannot be changed.
        for ((id, size) in listOf(R.id.etWidth to "320", R.id.etHeight to "250")) {
            val field = activity.findViewById<EditText>(id)
            assertEquals(size, field.text.toString())
            assertFalse(field.isEnabled)
        }
        activity.findViewById<View>(R.id.btnRequestBanner).performClick()
        val container = waitFor("the banner") { activity.findViewById<ViewGroup>(R.id.llAdContainer).takeIf { it.isShown } }
        assertEquals(listOf("Test banner 320x250"), textsIn(container))
        assertAudience(activity, "Test group mrec-1", "NA")
    }

    @Test
    fun failingAdUnitShowsErrorAndRedRequestAgain() {
        val activity = launchHome()
        click(activity, R.id.cvAdUnit, R.id.btnReview)
        // A request for the nobid-1 ad unit ends in a "No bid" failure, which the checks below
        // expect.
        clickRow(activity, "nobid-1")
        val request = activity.findViewById<TextView>(R.id.btnRequestBanner)
        request.performClick()
        waitFor("the error") { activity.findViewById<View>(R.id.llError).takeIf { it.isShown } }
        assertEquals("No bid", text(activity, R.id.tvErrorPlaceHolder))
        assertFalse(activity.findViewById<View>(R.id.llAdContainer).isShown)
        // The two leading spaces are part of the button's label.
        assertEquals("  Request again", request.text.toString())
        assertEquals(activity.getColor(R.color.error), request.backgroundTintList?.defaultColor)
        // A failed row maps to its error text rather than to OK.
        assertEquals(mapOf("onAdLoadFailed" to "No bid"), calls(activity))
    }

    @Test
    fun interstitialAndRewardedLoadShowAndReset() {
        val controller = startHome()
        val activity = controller.get()
        openLineItem(activity, "AlphaAds", "Alpha Interstitial 4.00", "Level End Interstitial")
        requestAndShow(activity)
        assertEquals(setOf("onAdLoadSucceeded", "onAdDisplayed", "onAdImpression", "onAdDismissed"), calls(activity).keys)
        // An interstitial has no reward step, so the onRewardsUnlocked row is absent from the
        // list, not merely unticked.
        assertFalse("onRewardsUnlocked" in rowNames(activity))
        assertAudience(activity, "Test group inter-1", "Line item li-alpha-inter")
        // Pausing and resuming resets the screen: the button reads "Request" again and Show is
        // hidden.
        controller.pause().resume()
        assertEquals("Request", text(activity, R.id.btnRequest))
        assertFalse(activity.findViewById<View>(R.id.btnShow).isShown)

        // Two backs lead from the test screen through the network detail to the network list,
        // which is why the next open passes fromHome = false.
        activity.onBackPressed()
        activity.onBackPressed()
        idle()
        openLineItem(activity, "EchoMobile", "Echo Rewarded 6.00", "Extra Life Rewarded", fromHome = false)
        requestAndShow(activity)
        assertEquals(setOf("onAdLoadSucceeded", "onAdDisplayed", "onAdImpression", "onRewardsUnlocked", "onAdDismissed"),
            calls(activity).keys)
        assertAudience(activity, "Test group rewarded-1", "Line item li-echo-rewarded")
    }

    @Test
    fun nativeLoadsThenShowFillsTheContainerAndALoadLeftPendingEndsWithTheScreen() {
        val controller = startHome()
        val activity = controller.get()
        openLineItem(activity, "BravoExchange", "Bravo Native 0.90", "Feed Native")
        requestAndShow(activity)
        assertTrue(activity.findViewById<View>(R.id.native_ad_container).isShown)
        assertEquals("Test native ad native-1", text(activity, R.id.native_ad_title))
        assertEquals("Stand-in native ad for ad unit native-1", text(activity, R.id.native_ad_desc))
        assertEquals("Learn more", text(activity, R.id.native_ad_cta))
        // The icon and media are only checked for being set, not for their colours.
        assertNotNull(activity.findViewById<ImageView>(R.id.native_ad_icon).drawable)
        assertNotNull(activity.findViewById<View>(R.id.native_ad_media).background)
        // A native load stops at the impression, so no display or dismissal rows are ticked.
        assertEquals(setOf("onAdLoadSucceeded", "onAdImpression"), calls(activity).keys)
        assertAudience(activity, "Test group native-1", "Line item li-bravo-native")

        // The user closes the suite before a new load ends: its result must not reach the gone screen.
        activity.findViewById<View>(R.id.btnRequest).performClick()
        // The screen is destroyed right after the click without idling, so the load is still
        // queued. The idle then runs whatever is left, and the test passes as long as nothing
        // throws.
        controller.pause().stop().destroy()
        idle()
    }

    // ========================= helpers =========================

    /** From the home screen (or the network list) through [network] to the line item [row]'s test screen. */
    private fun openLineItem(activity: Activity, network: String, vararg row: String, fromHome: Boolean = true) {
        if (fromHome) click(activity, R.id.cvNetwork, R.id.btnReview)
        clickRow(activity, network)
        // Each vararg text must appear in the same row, such as the line item's name-and-price
        // label and its ad unit.
        clickRow(activity, *row)
    }

    private fun requestAndShow(activity: Activity) {
        activity.findViewById<View>(R.id.btnRequest).performClick()
        // Show is shown only after a successful load. It is clicked at once, and idle then
        // delivers the display callbacks.
        waitFor("the loaded ad") { activity.findViewById<View>(R.id.btnShow).takeIf { it.isShown } }.performClick()
        idle()
    }

    /**
     * Searches the whole content area, because these ids are unique on a test screen.
     */
    private fun text(activity: Activity, id: Int) = SuiteTestSupport.text(activity, android.R.id.content, id)

    private fun rowNames(activity: Activity): List<String> = lifecycleRows(activity).map { it.first }

    /** The lifecycle rows that are not "not called": method to OK when ticked, else its error text. */
    private fun calls(activity: Activity): Map<String, String> = lifecycleRows(activity)
        .mapNotNull { (name, status) -> status?.let { name to it } }.toMap()

    private fun lifecycleRows(activity: Activity): List<Pair<String, String?>> {
        // Only the RecyclerView's laid-out children are read, so rows scrolled out of view are not
        // seen. An empty result fails the assertTrue below.
        val list = activity.findViewById<RecyclerView>(R.id.rvAdLifecycle)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val status = shadowOf(row.findViewById<ImageView>(R.id.ivStatus).drawable).createdFromResId
            val name = row.findViewById<TextView>(R.id.tvMethod).text.toString()
            // A checked icon maps to OK and an error icon to the row's error text. Any other icon
            // must be the empty check, which maps to null (not called).
            name to when (status) {
                R.drawable.ic_ts_checked -> OK
                R.drawable.ic_ts_error -> row.findViewById<TextView>(R.id.tvError).text.toString()
                else -> null.also { assertEquals(R.drawable.ic_ts_checked_empty, status) }
            }
        }.also { assertTrue("lifecycle rows laid out", it.isNotEmpty()) }
    }

    private fun assertAudience(activity: Activity, group: String, segment: String) {
        assertTrue(activity.findViewById<View>(R.id.llTGSG).isShown)
        assertEquals(group, text(activity, R.id.tvTG))
        assertEquals(segment, text(activity, R.id.tvSegment))
    }

    private companion object {
        /**
         * Stands for a ticked row in the calls() map, where error rows carry their error text
         * instead.
         */
        const val OK = "ticked"
    }
}
