package ai.bellalin.ads

/**
 * The size of an ad slot in dp, e.g. 320 x 50 for a banner.
 */
class AdSize(val width: Int, val height: Int)
