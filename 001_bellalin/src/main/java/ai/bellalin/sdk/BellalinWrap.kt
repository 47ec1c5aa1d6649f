/*
 * Public entry point of the wrap SDK, exposed through a companion object that extends
 * BaseBellalinInit. initialize first lets processInit accept or reject the configuration. Only if
 * it is accepted does initialize pass the two location permissions to printGrantedPermissions and
 * then hand the work to ConfigInitializer. The version and init-state queries delegate to
 * WrapSdk.wrapper and ConfigInitializer, and setPPMVersion stores its value in PpmVersionHolder.
 */
package ai.bellalin.sdk

import ai.bellalin.common.sdk.BaseBellalinInit
import ai.bellalin.core.PpmVersionHolder
import ai.bellalin.wrap.ConfigInitializer
import ai.bellalin.wrap.WrapSdk

import android.Manifest

class BellalinWrap {

    companion object : BaseBellalinInit() {

        override fun initialize(configuration: BellalinSdkConfiguration, listener: BellalinSdkInitializationListener?) {
            if (processInit(configuration, listener)) {
                // processInit has rejected a configuration without a context, so the !! holds.
                printGrantedPermissions(
                    configuration.context!!,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                // The same listener goes on to ConfigInitializer, so the caller is reached through
                // it once config setup is done.
                ConfigInitializer.initialize(configuration, listener)
            }
        }

        override fun getSDKVersion(): String {
            return WrapSdk.wrapper.sdkVersion()
        }

        fun setPPMVersion(version: String?) {
            PpmVersionHolder.setVersion(version)
        }

        /**
         * Reports ConfigInitializer's state rather than anything kept in this class.
         */
        override fun isSDKInitialized(): Boolean {
            return ConfigInitializer.isInitialized()
        }
    }
}
