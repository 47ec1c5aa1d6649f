// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// Its texts are made from the ad unit id, and its images are solid colours.
package ai.bellalin.ads

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

class NativeAd internal constructor(val adUnitId: String, internal val adData: BellalinAdData) {
    val title: String = "Test native ad $adUnitId"
    val description: String = "Stand-in native ad for ad unit $adUnitId"
    val callToAction: String = "Learn more"

    val icon: Drawable get() = ColorDrawable(StandInAdService.colorFor(adUnitId))
    val media: Drawable get() = ColorDrawable(StandInAdService.colorFor(adUnitId, 120))
}
