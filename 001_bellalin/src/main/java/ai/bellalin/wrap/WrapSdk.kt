/*
 * Fixed descriptor for this SDK, created once when the object is first used.
 */
package ai.bellalin.wrap

import ai.bellalin.core.SdkDescriptor
import ai.bellalin.sdk.BuildConfig

internal object WrapSdk {
    /**
     * This SDK's name, version (the build's VERSION_NAME) and id.
     */
    val wrapper = SdkDescriptor("BellalinWrap", BuildConfig.VERSION_NAME, "bellalin-wrap")
}
