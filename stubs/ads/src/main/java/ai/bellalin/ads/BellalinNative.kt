// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
package ai.bellalin.ads

import ai.bellalin.ads.listeners.BellalinNativeAdLoadListener

import android.app.Activity
import android.os.Handler
import android.os.Looper

class BellalinNative(activity: Activity, private val adUnitId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: BellalinNativeAdLoadListener? = null

    fun setAdListener(listener: BellalinNativeAdLoadListener?) {
        this.listener = listener
    }

    fun load() {
        handler.post {
            val failure = StandInAdService.failureFor(adUnitId)
            if (failure != null) {
                listener?.onAdLoadFailed(failure)
            } else {
                listener?.onAdLoadSucceeded(NativeAd(adUnitId, StandInAdService.reportLoaded(adUnitId)))
            }
        }
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        listener = null
    }
}
