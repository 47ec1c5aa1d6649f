// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// Renders a NativeAd into the views a layout registers by id, then reports the impression.
package ai.bellalin.ads.containers

import ai.bellalin.ads.NativeAd
import ai.bellalin.ads.listeners.BellalinNativeAdListener

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

open class BellalinNativeAdContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var titleId = View.NO_ID
    private var descriptionId = View.NO_ID
    private var ctaId = View.NO_ID
    private var iconId = View.NO_ID
    private var mediaId = View.NO_ID
    private var adChoicesId = View.NO_ID
    private var listener: BellalinNativeAdListener? = null

    fun setTitleViewId(id: Int) { titleId = id }
    fun setDescriptionViewId(id: Int) { descriptionId = id }
    fun setCTAViewId(id: Int) { ctaId = id }
    fun setIconViewId(id: Int) { iconId = id }
    fun setMediaViewId(id: Int) { mediaId = id }
    fun setAdChoicesViewId(id: Int) { adChoicesId = id }

    fun setNativeAdListener(listener: BellalinNativeAdListener?) {
        this.listener = listener
    }

    /**
     * Fills the registered views found inside this container (ids not found are skipped); a click
     * on the call to action reports a click and that the user left the application. The impression
     * follows on the main thread.
     */
    fun setNativeAd(ad: NativeAd) {
        find<TextView>(titleId)?.text = ad.title
        find<TextView>(descriptionId)?.text = ad.description
        find<TextView>(ctaId)?.apply {
            text = ad.callToAction
            setOnClickListener {
                listener?.onAdClicked(hashMapOf("adUnitId" to ad.adUnitId))
                listener?.onUserLeftApplication()
            }
        }
        find<ImageView>(iconId)?.setImageDrawable(ad.icon)
        find<ImageView>(adChoicesId)?.setImageDrawable(ad.icon)
        find<View>(mediaId)?.background = ad.media
        mainHandler.post { listener?.onAdImpression(ad.adData) }
    }

    fun destroy() {
        mainHandler.removeCallbacksAndMessages(null)
        find<TextView>(ctaId)?.setOnClickListener(null)
        listener = null
    }

    private inline fun <reified T : View> find(id: Int): T? = if (id == View.NO_ID) null else findViewById<View>(id) as? T
}
