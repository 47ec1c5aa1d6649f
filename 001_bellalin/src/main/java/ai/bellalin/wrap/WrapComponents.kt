/*
 * Supplies device info, preferring the instance stored in SdkState; until one is stored, every
 * read builds a fresh DeviceInfo.
 */
package ai.bellalin.wrap

import ai.bellalin.core.ContextProvider
import ai.bellalin.core.DeviceInfo
import ai.bellalin.core.SdkState

internal object WrapComponents {
    /**
     * The device info recorded at initialisation, or one over the current context before that.
     */
    val deviceInfo: DeviceInfo
        get() = SdkState.getInstance().deviceInfo() ?: DeviceInfo(ContextProvider.getContext())
}
