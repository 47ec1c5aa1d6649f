/*
 * Holds the ROOT config: where configs are fetched from, and whether monetization is off.
 * JsonMapper fills and writes its fields by name, so the JSON keys are "url" and "disableSDK".
 */
package ai.bellalin.common.configs

import ai.bellalin.common.utils.json.KeepFieldsAndConstructors
import ai.bellalin.core.ConfigType
import ai.bellalin.core.JsonMapper

import org.json.JSONObject

/**
 * The app-wide config. [url] is where the configs are fetched from.
 */
@KeepFieldsAndConstructors
internal class RootConfig(var url: String? = null) : Config(ConfigType.ROOT) {
    /**
     * JsonMapper still maps this private field, since it reads declared fields by reflection; a
     * missing key leaves it false.
     */
    private var disableSDK: Boolean = false

    /**
     * True when the server has switched monetization off for this app; bid fetches then report
     * MonetizationDisabled.
     */
    fun disableSDK(): Boolean = disableSDK

    /**
     * Needs a non-empty url.
     */
    override fun isValid(): Boolean = super.isValid() && !url.isNullOrEmpty()

    override fun toJson(): JSONObject? = serializer.toJson(this)

    companion object {
        // Makes a new mapper on each access, with no list adapters registered.
        val serializer: JsonMapper<RootConfig>
            get() = JsonMapper()
    }
}
