/*
 * Holds the SIGNALS config, which JsonMapper maps to and from JSON under its field names.
 */
package ai.bellalin.common.configs

import ai.bellalin.common.utils.json.KeepFieldsAndConstructors
import ai.bellalin.core.ConfigType
import ai.bellalin.core.JsonMapper

import org.json.JSONObject

/**
 * Which signals a bid request carries. [consent]: the consent strings of ConsentStore go along
 * as the request's "signals".
 */
@KeepFieldsAndConstructors
internal class SignalsConfig : Config(ConfigType.SIGNALS) {
    /**
     * Defaults to true, so an answer or cache entry without "consent" keeps consent on.
     */
    var consent: Boolean = true

    override fun toJson(): JSONObject? = serializer.toJson(this)

    companion object {
        val serializer: JsonMapper<SignalsConfig>
            get() = JsonMapper()
    }
}
