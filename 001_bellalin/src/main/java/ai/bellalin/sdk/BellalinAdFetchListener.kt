package ai.bellalin.sdk

/**
 * T is the ad type. Both ad and error passed to onComplete may be null.
 */
interface BellalinAdFetchListener<T> {
    /**
     * onComplete will capture the ad object and error
     *
     * @param ad The ad created from the response
     * @param error generated on failure
     */
    fun onComplete(ad: T?, error: Error?)
}
