/*
 * Maps format codes 1 to 5 to named formats; toEnum returns INVALID for any other code, such as 0
 * or 7.
 */
package ai.bellalin.sdk.testsuite.data

enum class AdFormat(var value: Int) {

    INVALID(0),
    Interstitial(1),
    Banner(2),
    Rewarded(3),
    MREC(4),
    Native(5);

    fun toInt(): Int {
        return value
    }

    companion object {
        fun toEnum(value: Int) = when (value) {
            1 -> Interstitial
            2 -> Banner
            3 -> Rewarded
            4 -> MREC
            5 -> Native
            else -> INVALID
        }
    }
}
