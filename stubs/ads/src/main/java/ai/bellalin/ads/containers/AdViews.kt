// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// Views a native ad layout declares for its images; BellalinNativeAdContainer fills them.
package ai.bellalin.ads.containers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

open class BellalinImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs)

/** The media area: the stand-in paints it with a solid colour as its background. */
open class BellalinMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
