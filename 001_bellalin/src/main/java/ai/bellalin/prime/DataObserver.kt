/*
 * Single callback receiving data per ad unit id, tagged with its format.
 */
package ai.bellalin.prime

/**
 * Observes data the SDK learns about an ad unit: [key] is the ad unit id, [dataFormat] says what
 * [data] is.
 */
interface DataObserver {
    fun onDataReceived(key: String, dataFormat: DataFormat, data: Any?)
}
