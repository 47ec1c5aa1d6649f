// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
package ai.bellalin.ads

/** What the stand-in knows about a loaded ad: its ad unit and the line item the test suite put for it. */
class BellalinAdData(val adUnitId: String, val lineItemId: String?)
