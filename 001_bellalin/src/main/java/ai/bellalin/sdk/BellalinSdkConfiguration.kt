package ai.bellalin.sdk

import android.content.Context

/**
 * What BellalinWrap.initialize needs: a context and the app id the configs are fetched for.
 */
class BellalinSdkConfiguration(val context: Context?, val appId: String?)
