/*
 * Immutable holder for JSON bid info and an error message, both nullable.
 */
package ai.bellalin.sdk

import org.json.JSONObject

class BidResponse(
        val bidInfo: JSONObject?,
        val errorMessage: String?
)
