/*
 * Gives SDK entry classes a shared start-up step. An initialize implementation can call
 * processInit, which checks the configuration and then fills the process-wide holders
 * ContextProvider, AppConfig and SdkState. ConfigManager cannot fetch until the context is set,
 * and a rejected configuration leaves all three holders as they were.
 */
package ai.bellalin.common.sdk

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.common.utils.Logger
import ai.bellalin.core.AppConfig
import ai.bellalin.core.ContextProvider
import ai.bellalin.core.DeviceInfo
import ai.bellalin.core.SdkState
import ai.bellalin.sdk.BellalinSdkConfiguration
import ai.bellalin.sdk.BellalinSdkInitializationListener

import android.content.Context
import android.content.pm.PackageManager

/**
 * The public entry of an SDK: initialise, version, state.
 */
abstract class BaseBellalinInit {

    /**
     * The listener may be null, in which case processInit reports a failure only to the log.
     */
    abstract fun initialize(configuration: BellalinSdkConfiguration, listener: BellalinSdkInitializationListener?)

    abstract fun getSDKVersion(): String

    abstract fun isSDKInitialized(): Boolean

    /**
     * Rejects a configuration without a context or with a blank app id: the listener is told at
     * once and false comes back. Otherwise keeps the context, the app id and the device info for
     * the rest of the SDK and gives true.
     */
    protected fun processInit(configuration: BellalinSdkConfiguration, listener: BellalinSdkInitializationListener?): Boolean {
        val context = configuration.context
        val appId = configuration.appId
        // The conditions are tried in order, so a configuration with neither a context nor an app
        // id reports "no context".
        val problem = when {
            context == null -> "no context"
            appId.isNullOrBlank() -> "no app id"
            else -> null
        }
        // Testing context here too lets the compiler treat it as non-null below; a blank app id
        // such as "  " is caught through problem.
        if (context == null || problem != null) {
            Logger.log(1, TAG, "Invalid configuration: $problem")
            listener?.onInitializationFailed(BellalinAdRequestStatus.InternalError("Invalid configuration: $problem"))
            return false
        }
        // This must come first, because DeviceInfo is built from ContextProvider's context, which
        // is the application context this call stores.
        ContextProvider.setContext(context)
        AppConfig.getInstance().setAppId(appId)
        SdkState.getInstance().setDeviceInfo(DeviceInfo(ContextProvider.getContext()))
        return true
    }

    /**
     * Logs, one line each, whether [permissions] are granted to the app.
     */
    protected fun printGrantedPermissions(context: Context, permissions: Array<String>) {
        for (permission in permissions) {
            // A permission the app never declared also reports false.
            val granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            Logger.iLog(TAG, "$permission granted: $granted")
        }
    }

    private companion object {
        const val TAG = "[Bellalin]"
    }
}
