/*
 * Outcome callback for initialisation: success carries nothing, while failure carries the status
 * saying why.
 */
package ai.bellalin.sdk

import ai.bellalin.ads.BellalinAdRequestStatus

/**
 * Hears how an initialisation ended. A rejected configuration is reported on the caller's thread,
 * the outcome of a run on the main thread.
 */
interface BellalinSdkInitializationListener {
    fun onInitializationSucceeded()

    fun onInitializationFailed(status: BellalinAdRequestStatus)
}
