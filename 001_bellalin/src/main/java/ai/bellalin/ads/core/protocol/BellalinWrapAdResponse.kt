/*
 * Holds the five mes_ string fields of a wrap ad response, and treats the response as usable only
 * when every one of them is non-null.
 */
package ai.bellalin.ads.core.protocol

import ai.bellalin.common.core.protocol.AdResponse
import ai.bellalin.common.utils.json.KeepFieldsAndConstructors

@KeepFieldsAndConstructors
internal class BellalinWrapAdResponse : AdResponse() {
    /**
     * Only null fails this check, so empty strings still pass.
     */
    fun isValid(): Boolean {
        return (mes_request_id != null
                && mes_info != null
                && mes_hbbin != null
                && mes_bid != null
                && mes_type != null)
    }

    var mes_info: String? = null
    var mes_type: String? = null
    var mes_request_id: String? = null
    var mes_hbbin: String? = null
    var mes_bid: String? = null
}
