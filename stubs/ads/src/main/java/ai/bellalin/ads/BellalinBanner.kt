// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// A loaded banner is a plain coloured box with a text label; nothing is fetched or tracked.
package ai.bellalin.ads

import ai.bellalin.ads.listeners.BellalinBannerAdListener

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class BellalinBanner(context: Context, private val adUnitId: String) : FrameLayout(context) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: BellalinBannerAdListener? = null
    private var size = AdSize(320, 50)
    private var loaded = false

    init {
        // A click counts only on a loaded banner: it reports the click and, as an ad click opens
        // the advertiser's page, that the user left the application.
        setOnClickListener {
            if (loaded) {
                listener?.onAdClicked(this, hashMapOf("adUnitId" to adUnitId))
                listener?.onUserLeftApplication(this)
            }
        }
    }

    fun setAdListener(listener: BellalinBannerAdListener?) {
        this.listener = listener
    }

    fun setBannerSize(size: AdSize) {
        this.size = size
    }

    /** Results arrive later on the main thread: load failed, or the box shown, load succeeded, impression. */
    fun load() {
        loaded = false
        mainHandler.post {
            val failure = StandInAdService.failureFor(adUnitId)
            if (failure != null) {
                removeAllViews()
                listener?.onAdLoadFailed(this, failure)
                return@post
            }
            val data = StandInAdService.reportLoaded(adUnitId)
            showBox()
            loaded = true
            listener?.onAdLoadSucceeded(this)
            listener?.onAdImpression(this, data)
        }
    }

    fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
        listener = null
        loaded = false
        removeAllViews()
    }

    private fun showBox() {
        val density = resources.displayMetrics.density
        val label = TextView(context).apply {
            text = "Test banner ${size.width}x${size.height}"
            gravity = Gravity.CENTER
            setBackgroundColor(StandInAdService.colorFor(adUnitId))
        }
        removeAllViews()
        addView(label, LayoutParams((size.width * density).toInt(), (size.height * density).toInt()))
    }
}
