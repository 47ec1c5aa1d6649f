/*
 * Rewarded bid fetcher that reuses the base single-bid fetch with no changes.
 */
package ai.bellalin.ads

internal class RewardedBidFetcher(adUnitId: String) : BidFetcher(adUnitId)
