// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// It serves no real ads and makes no network calls: every outcome is computed from the ad unit id.
package ai.bellalin.ads

import ai.bellalin.ads.core.protocol.BellalinAdResponse
import ai.bellalin.prime.DataFormat
import ai.bellalin.prime.InteractorProvider
import ai.bellalin.sdk.BellalinWrap

import android.graphics.Color

internal object StandInAdService {

    /**
     * The load result for an ad unit: null means the ad loads. The SDK must be initialised; a
     * blank id fails, and an id containing "fail" or "nobid" (any case) gets no bid.
     */
    fun failureFor(adUnitId: String): BellalinAdRequestStatus? {
        val id = adUnitId.lowercase()
        return when {
            !BellalinWrap.isSDKInitialized() -> BellalinAdRequestStatus.SdkNotInitialized
            adUnitId.isBlank() -> BellalinAdRequestStatus.InternalError("Ad unit id is blank")
            "fail" in id || "nobid" in id -> BellalinAdRequestStatus.NoBid
            else -> null
        }
    }

    /**
     * Called on the main thread after a successful load. Hands the registered data observers the
     * targeting group of the ad unit; its segment names the line item the test suite put for the
     * ad unit, and is null when there is none.
     */
    fun reportLoaded(adUnitId: String): BellalinAdData {
        val interactor = InteractorProvider.getInteractor()
        val lineItemId = interactor?.getLineItemId(adUnitId)
        val group = BellalinAdResponse.TargetingGroupResp(
            "Test group $adUnitId",
            lineItemId?.let { BellalinAdResponse.Segment("Line item $it") },
            lineItemId
        )
        interactor?.getDataObservers()?.toList()?.forEach { it.onDataReceived(adUnitId, DataFormat.a, group) }
        return BellalinAdData(adUnitId, lineItemId)
    }

    /** A solid colour derived from the ad unit id, so each ad unit draws the same way each time. */
    fun colorFor(adUnitId: String, shift: Int = 0): Int =
        Color.HSVToColor(floatArrayOf(((adUnitId.hashCode() + shift) and 0xffff) % 360f, 0.45f, 0.85f))
}
