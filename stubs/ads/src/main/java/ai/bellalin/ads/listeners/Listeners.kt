// Stand-in for the ad-rendering SDK, written for this project so the test suite can run.
// Listener base classes: every method is an open no-op, so overrides may call super.
package ai.bellalin.ads.listeners

import ai.bellalin.ads.BellalinAdData
import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.ads.BellalinBanner
import ai.bellalin.ads.BellalinInterstitial
import ai.bellalin.ads.NativeAd

abstract class BellalinBannerAdListener {
    open fun onAdLoadSucceeded(ad: BellalinBanner) {}
    open fun onAdLoadFailed(ad: BellalinBanner, status: BellalinAdRequestStatus) {}
    open fun onAdClicked(ad: BellalinBanner, params: HashMap<String, Any>) {}
    open fun onAdImpression(ad: BellalinBanner, bellalinAdData: BellalinAdData?) {}
    open fun onUserLeftApplication(ad: BellalinBanner) {}
    open fun onAdExpanded(ad: BellalinBanner) {}
    open fun onAdCollapsed(ad: BellalinBanner) {}
}

abstract class BellalinInterstitialAdListener {
    open fun onAdLoadSucceeded(ad: BellalinInterstitial) {}
    open fun onAdLoadFailed(ad: BellalinInterstitial, status: BellalinAdRequestStatus) {}
    open fun onAdClicked(ad: BellalinInterstitial, params: HashMap<String, Any>) {}
    open fun onAdImpression(ad: BellalinInterstitial, bellalinAdData: BellalinAdData?) {}
    open fun onUserLeftApplication(ad: BellalinInterstitial) {}
    open fun onAdDisplayed(ad: BellalinInterstitial) {}
    open fun onAdDismissed(ad: BellalinInterstitial) {}
    open fun onAdDisplayFailed(ad: BellalinInterstitial) {}
    open fun onRewardsUnlocked(ad: BellalinInterstitial, rewards: Map<Any, Any>?) {}
}

abstract class BellalinNativeAdLoadListener {
    open fun onAdLoadSucceeded(ad: NativeAd) {}
    open fun onAdLoadFailed(status: BellalinAdRequestStatus) {}
}

abstract class BellalinNativeAdListener {
    open fun onAdClicked(params: HashMap<String, Any>) {}
    open fun onAdImpression(bellalinAdData: BellalinAdData?) {}
    open fun onVideoStarted() {}
    open fun onVideoPaused() {}
    open fun onVideoResumed() {}
    open fun onVideoCompleted() {}
    open fun onUserLeftApplication() {}
}
