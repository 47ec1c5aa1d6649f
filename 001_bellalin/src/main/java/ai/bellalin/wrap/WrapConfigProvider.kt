/*
 * Gives ConfigManager its wrap-specific choices. ROOT, WRAP and SIGNALS are both loaded at init
 * and fetched, and none are optional. Each type maps to its own class for default creation, for
 * JSON parsing through that class's serializer, and for name matching through typeName. Network
 * access goes through a WrapConfigAdapter, and the SDK id and version come from WrapSdk.wrapper.
 */
package ai.bellalin.wrap

import ai.bellalin.common.configs.Config
import ai.bellalin.common.configs.RootConfig
import ai.bellalin.common.configs.SignalsConfig
import ai.bellalin.common.core.configs.WrapConfig
import ai.bellalin.core.ConfigAdapter
import ai.bellalin.core.ConfigManager
import ai.bellalin.core.ConfigType

import android.content.Context

import org.json.JSONObject

internal object WrapConfigProvider : ConfigManager() {
    override fun getInitConfigTypes(): Array<ConfigType> {
        return arrayOf(ConfigType.ROOT, ConfigType.WRAP, ConfigType.SIGNALS)
    }

    override fun getFetchConfigTypes(): Array<ConfigType> {
        return arrayOf(ConfigType.ROOT, ConfigType.WRAP, ConfigType.SIGNALS)
    }

    override fun getOptionalConfigTypes(): Array<ConfigType> {
        return arrayOf()
    }

    override fun createAdapter(context: Context, proxy: String): ConfigAdapter {
        return WrapConfigAdapter(context, proxy)
    }

    override fun parseConfig(configType: ConfigType, configJson: JSONObject): Config? {
        // Unknown types yield null here, whereas createConfig and parseConfigType throw for them.
        return when (configType) {
            ConfigType.ROOT -> RootConfig.serializer.fromJson(configJson, RootConfig::class.java)
            ConfigType.SIGNALS -> SignalsConfig.serializer.fromJson(configJson, SignalsConfig::class.java)
            // WrapConfig's serializer carries the adapter that turns the adUnits array into AdUnit
            // objects.
            ConfigType.WRAP -> WrapConfig.serializer.fromJson(configJson, WrapConfig::class.java)
            else -> null
        }
    }

    override fun getSdkId(): String {
        return WrapSdk.wrapper.sdkId()
    }

    override fun getSdkVersion(): String {
        return WrapSdk.wrapper.sdkVersion()
    }

    override fun createConfig(configType: ConfigType): Config {
        return when (configType) {
            // ROOT is the only default config built with an argument, its fixed configs endpoint.
            ConfigType.ROOT -> RootConfig("https://config.adsdk.example/configs")
            ConfigType.SIGNALS -> SignalsConfig()
            ConfigType.WRAP -> WrapConfig()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Matching is an exact string comparison against each type's typeName, and any other string
     * throws.
     */
    @Throws(IllegalArgumentException::class)
    override fun parseConfigType(configTypeString: String): ConfigType {
        return when {
            configTypeString == ConfigType.SIGNALS.typeName() -> ConfigType.SIGNALS
            configTypeString == ConfigType.WRAP.typeName() -> ConfigType.WRAP
            configTypeString == ConfigType.ROOT.typeName() -> ConfigType.ROOT
            else -> throw IllegalArgumentException("Invalid Config Type")
        }
    }
}
