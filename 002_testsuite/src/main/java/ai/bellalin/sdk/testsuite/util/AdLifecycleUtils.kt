/*
 * Builds the ordered list of callback names that a given ad format is expected to report, with
 * each name wrapped in an AdLifecycleData. Every call creates a new ArrayList, so callers can
 * change the returned list without affecting later calls.
 */
package ai.bellalin.sdk.testsuite.util

import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdLifecycleData

object AdLifecycleUtils {
    /**
     * Banner and MREC share one list of seven names. Interstitial adds display and dismiss
     * callbacks for eight, Rewarded adds onRewardsUnlocked for nine, and Native uses four video
     * callbacks for nine. Every list starts with load success, load failure and impression.
     */
    fun getAdLifecycleMethods(adFormat: AdFormat): MutableList<AdLifecycleData> {
        val adLifecycleMethods: MutableList<AdLifecycleData> = ArrayList<AdLifecycleData>()
        when (adFormat) {
            // The expanded and collapsed entries appear only for these two formats.
            AdFormat.Banner, AdFormat.MREC -> {
                adLifecycleMethods.add(AdLifecycleData("onAdLoadSucceeded"))
                adLifecycleMethods.add(AdLifecycleData("onAdLoadFailed"))
                adLifecycleMethods.add(AdLifecycleData("onAdImpression"))
                adLifecycleMethods.add(AdLifecycleData("onAdExpanded"))
                adLifecycleMethods.add(AdLifecycleData("onAdCollapsed"))
                adLifecycleMethods.add(AdLifecycleData("onAdClicked"))
                adLifecycleMethods.add(AdLifecycleData("onUserLeftApplication"))
            }

            AdFormat.Interstitial -> {
                adLifecycleMethods.add(AdLifecycleData("onAdLoadSucceeded"))
                adLifecycleMethods.add(AdLifecycleData("onAdLoadFailed"))
                adLifecycleMethods.add(AdLifecycleData("onAdImpression"))
                adLifecycleMethods.add(AdLifecycleData("onAdDisplayed"))
                adLifecycleMethods.add(AdLifecycleData("onAdDisplayFailed"))
                adLifecycleMethods.add(AdLifecycleData("onAdClicked"))
                adLifecycleMethods.add(AdLifecycleData("onUserLeftApplication"))
                adLifecycleMethods.add(AdLifecycleData("onAdDismissed"))
            }

            AdFormat.Rewarded -> {
                adLifecycleMethods.add(AdLifecycleData("onAdLoadSucceeded"))
                adLifecycleMethods.add(AdLifecycleData("onAdLoadFailed"))
                adLifecycleMethods.add(AdLifecycleData("onAdImpression"))
                adLifecycleMethods.add(AdLifecycleData("onAdDisplayed"))
                adLifecycleMethods.add(AdLifecycleData("onAdDisplayFailed"))
                // Rewarded is the only format whose list has a reward callback; it sits between
                // display failure and click.
                adLifecycleMethods.add(AdLifecycleData("onRewardsUnlocked"))
                adLifecycleMethods.add(AdLifecycleData("onAdClicked"))
                adLifecycleMethods.add(AdLifecycleData("onUserLeftApplication"))
                adLifecycleMethods.add(AdLifecycleData("onAdDismissed"))
            }

            AdFormat.Native -> {
                adLifecycleMethods.add(AdLifecycleData("onAdLoadSucceeded"))
                adLifecycleMethods.add(AdLifecycleData("onAdLoadFailed"))
                adLifecycleMethods.add(AdLifecycleData("onAdImpression"))
                adLifecycleMethods.add(AdLifecycleData("onVideoStarted"))
                adLifecycleMethods.add(AdLifecycleData("onVideoPaused"))
                adLifecycleMethods.add(AdLifecycleData("onVideoResumed"))
                adLifecycleMethods.add(AdLifecycleData("onVideoCompleted"))
                adLifecycleMethods.add(AdLifecycleData("onAdClicked"))
                adLifecycleMethods.add(AdLifecycleData("onUserLeftApplication"))
            }
            else ->{}
        }
        // Any other format, such as AdFormat.INVALID, reaches the empty else branch and gets an
        // empty list.
        return adLifecycleMethods
    }
}
