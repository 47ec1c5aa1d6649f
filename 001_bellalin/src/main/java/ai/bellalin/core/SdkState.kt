/*
 * Process-wide singleton, reached through getInstance, that records the device info and the last
 * initialisation error. Both fields are volatile because writers and readers may run on different
 * threads. Only the internal setters change them.
 */
package ai.bellalin.core

/**
 * What the SDK knows about its own run: the device it runs on and the last initialisation failure.
 */
class SdkState private constructor() {
    @Volatile
    private var deviceInfo: DeviceInfo? = null

    @Volatile
    private var lastError: ApiError? = null

    /**
     * Set when an initialisation accepts its configuration; null before that.
     */
    fun deviceInfo(): DeviceInfo? = deviceInfo

    /**
     * The failure of the last initialisation run, or null when it succeeded or none has run.
     */
    fun lastError(): ApiError? = lastError

    internal fun setDeviceInfo(deviceInfo: DeviceInfo) {
        this.deviceInfo = deviceInfo
    }

    internal fun setLastError(error: ApiError?) {
        lastError = error
    }

    companion object {
        private val instance = SdkState()

        @JvmStatic
        fun getInstance(): SdkState = instance
    }
}
