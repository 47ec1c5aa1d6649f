// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
package ai.bellalin.ads.core.protocol

class BellalinAdResponse {

    /** The targeting group the stand-in reports to data observers when an ad unit loads. */
    class TargetingGroupResp(val name: String?, val segment: Segment?, val lineItemId: String?)

    class Segment(val name: String?)
}
