/*
 * Holds one lifecycle method's name, its call status and optional error text.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class AdLifecycleData(
    var method: String,
    var status: AdLifecycleMethodStatus = AdLifecycleMethodStatus.NOT_CALLED,
    var error: String? = null
) : Serializable
