// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// Nothing is drawn: show() reports the display, impression and dismissal in turn.
package ai.bellalin.ads

import ai.bellalin.ads.listeners.BellalinInterstitialAdListener

import android.content.Context
import android.os.Handler
import android.os.Looper

class BellalinInterstitial(context: Context, private val adUnitId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: BellalinInterstitialAdListener? = null
    private var data: BellalinAdData? = null

    fun setAdListener(listener: BellalinInterstitialAdListener?) {
        this.listener = listener
    }

    fun load() {
        data = null
        handler.post {
            val failure = StandInAdService.failureFor(adUnitId)
            if (failure != null) {
                listener?.onAdLoadFailed(this, failure)
            } else {
                data = StandInAdService.reportLoaded(adUnitId)
                listener?.onAdLoadSucceeded(this)
            }
        }
    }

    /**
     * A loaded ad shows once. An ad unit whose id contains "rewarded" also unlocks its reward
     * before the dismissal. Showing with no loaded ad reports a display failure.
     */
    fun show() {
        val shown = data
        data = null
        handler.post {
            val l = listener ?: return@post
            if (shown == null) {
                l.onAdDisplayFailed(this)
                return@post
            }
            l.onAdDisplayed(this)
            l.onAdImpression(this, shown)
            if ("rewarded" in adUnitId.lowercase()) {
                l.onRewardsUnlocked(this, mapOf("adUnitId" to adUnitId, "amount" to 1))
            }
            l.onAdDismissed(this)
        }
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        data = null
    }
}
