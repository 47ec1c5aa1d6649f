package ai.bellalin.common.configs

import ai.bellalin.core.ConfigType

import org.json.JSONObject

/**
 * One config as the config server sends it. A subclass maps its fields with JsonMapper, so it
 * needs a no-argument constructor.
 */
internal abstract class Config(@Transient private val configType: ConfigType) {

    /**
     * The type name, e.g. "ROOT".
     */
    open val type: String
        get() = configType.typeName()

    /**
     * The check every config shares. There is nothing to check at this level, so it passes; each
     * type adds its own rules by overriding.
     */
    open fun isValid(): Boolean = true

    /**
     * The config as JSON, as it is kept in the local cache; null when it can't be written.
     */
    abstract fun toJson(): JSONObject?
}
