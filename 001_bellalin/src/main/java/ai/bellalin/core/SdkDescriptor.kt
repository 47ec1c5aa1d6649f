/*
 * Immutable holder of an SDK's name, version and id; each getter returns its constructor value
 * unchanged.
 */
package ai.bellalin.core

/**
 * Name, version and id of an SDK, as the config server and the user agent are told them.
 */
internal class SdkDescriptor(private val name: String, private val version: String, private val id: String) {
    fun sdkName(): String = name

    fun sdkVersion(): String = version

    fun sdkId(): String = id
}
