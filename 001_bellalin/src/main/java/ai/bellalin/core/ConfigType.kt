/*
 * Names the config kinds; typeName is used both as the JSON key and as the cache key suffix.
 */
package ai.bellalin.core

/**
 * The kinds of config the config server hands out.
 */
internal enum class ConfigType {
    ROOT, WRAP, SIGNALS;

    /**
     * The name the config server and the local cache use, e.g. "WRAP".
     */
    fun typeName(): String = name
}
