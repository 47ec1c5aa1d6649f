package ai.bellalin.sdk

import ai.bellalin.common.WrapSdkInfo
import ai.bellalin.common.core.configs.ConfigTypes
import ai.bellalin.common.core.configs.WrapConfigManager
import ai.bellalin.common.sdk.AbstractInitManager
import android.content.Context

internal object InitManager : AbstractInitManager() {
    override suspend fun startComponents() : Boolean {

        // Start all the components that are necessary for the Wrap SDK to function properly

        WrapConfigManager.start()


        // Check required configurations and fetch them if necessary
        WrapConfigManager.checkRequiredConfigOtherwiseRequest(requiredConfig())

        // Validate required configurations received or not
        if (!WrapConfigManager.haveAllRequiredConfigs(requiredConfig())) {
            // Fails before the version check when any type from requiredConfig() is still absent
            // after the fetch attempt.
            return false
        }

        // Check whether the publisher is on the latest SDK version
        WrapConfigManager.isPubOnLatestSDKVersion()

        // The version check never changes the result; startup succeeds once required configs are
        // present.
        return true
    }

    override fun requiredConfig(): Array<ConfigTypes> {
        // No config types are required from the fetch step.
        return emptyArray()
    }

    override suspend fun initPrimaryComponents(context: Context?): Boolean {

        if (!initComponent(context)) {
            return false
        }

        // Set only after initComponent succeeds; a failed init leaves the flag untouched.
        setPrimaryComponentStarted(true)
        return true
    }

    override suspend fun stopPrimaryComponents() {
        WrapConfigManager.stop()
    }

    override fun getSdkAndVersion(): String {
        // Joined as "<name>-<version>".
        return WrapSdkInfo.name + "-" + WrapSdkInfo.version
    }
}
