/*
 * Builds the bid info JSON handed to the publisher from a wrap response.
 */
package ai.bellalin.core

import ai.bellalin.ads.core.protocol.BellalinWrapAdResponse

import org.json.JSONObject

internal class BidInfoFormatter {

    /**
     * The bid info handed to the publisher: the response's five mes_* fields under their own names.
     */
    fun formatBidInfo(response: BellalinWrapAdResponse): JSONObject {
        // org.json's put removes the key when given a null value, so a null field is simply absent
        // from the result.
        return JSONObject()
            .put("mes_request_id", response.mes_request_id)
            .put("mes_info", response.mes_info)
            .put("mes_hbbin", response.mes_hbbin)
            .put("mes_bid", response.mes_bid)
            .put("mes_type", response.mes_type)
    }
}
