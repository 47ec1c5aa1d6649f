/*
 * Callback for a finished bid fetch, passing a nullable error and nullable JSON bid info.
 */
package ai.bellalin.sdk

import org.json.JSONObject

interface BellalinBidFetchListener {
    fun onBidFetchCompleted(error: Error?, bidInfo: JSONObject?)
}
