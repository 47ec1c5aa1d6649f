/*
 * Maps an ad format to its ad-unit icon drawable resource.
 */
package ai.bellalin.sdk.testsuite.util

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat

object ResourceUtils {

    /**
     * Any other format, such as AdFormat.INVALID, gets the platform's ic_menu_gallery drawable
     * instead of an app icon.
     */
    fun getAdUnitIconsByFormat(adFormat: AdFormat): Int = when (adFormat){
        AdFormat.Banner -> R.drawable.ic_ts_ad_unit_banner
        AdFormat.MREC -> R.drawable.ic_ts_ad_unit_mrec
        AdFormat.Native -> R.drawable.ic_ts_ad_unit_native
        AdFormat.Interstitial -> R.drawable.ic_ts_ad_unit_interstitial
        AdFormat.Rewarded -> R.drawable.ic_ts_ad_unit_rewarded
        else -> android.R.drawable.ic_menu_gallery
    }

}
