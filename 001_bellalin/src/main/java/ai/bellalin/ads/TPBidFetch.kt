/*
 * Contract for fetching a bid for a publisher object of type T.
 */
package ai.bellalin.ads

import ai.bellalin.sdk.BellalinAdFetchListener

interface TPBidFetch<T> {
    fun fetchBid(pubObj: T, bidFetchListener: BellalinAdFetchListener<T>)
}
