package ai.bellalin.common.core.protocol

import ai.bellalin.ads.AdSize
import ai.bellalin.common.configs.RootConfig
import ai.bellalin.common.configs.SignalsConfig

/**
 * What one bid request needs: the ad unit and size, the bid URL, the User-Agent to send, and the
 * SIGNALS and ROOT configs in force when the request was made.
 */
internal class AdRequest(
    val adUnitId: String,
    val adSize: AdSize?,
    val url: String,
    val userAgent: String,
    val signalsConfig: SignalsConfig,
    val rootConfig: RootConfig
)
