/*
 * Serves each SDK's configs through getConfig, backed by one in-memory map. loadConfigs fills the
 * map from the cache, and fetchConfigs replaces entries using the URL of the ROOT config held at
 * that moment. hasValidConfigs then judges the result, and processConfigs writes the map back.
 * getConfig and lastFetchError read without the lock, so awaitConfigs is how a caller waits for a
 * fetch to end.
 */
package ai.bellalin.core

import ai.bellalin.common.configs.Config
import ai.bellalin.common.configs.RootConfig
import ai.bellalin.common.utils.Logger

import android.content.Context

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONObject

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps an SDK's configs: read from the local cache, fetched from the config server, checked and
 * cached again. The cache is one SharedPreferences entry of JSON per app id and type. A type with
 * no config yet is served as its default ([createConfig]).
 */
internal abstract class ConfigManager {
    /**
     * Concurrent because fetchConfigs writes to it on a coroutine's thread while other callers use
     * getConfig.
     */
    private val configs = ConcurrentHashMap<ConfigType, Config>()
    /**
     * Lets only one fetch run at a time; awaitConfigs uses it only to wait.
     */
    private val fetchLock = Mutex()

    @Volatile
    private var fetchError: ApiError? = null

    /**
     * The manager the fetchers read configs from: this one.
     */
    val configProvider: ConfigManager
        get() = this

    /**
     * These types are loaded from the cache and required by hasValidConfigs unless they are
     * optional.
     */
    abstract fun getInitConfigTypes(): Array<ConfigType>

    abstract fun getFetchConfigTypes(): Array<ConfigType>

    /**
     * These types are exempt from the hasValidConfigs check even when listed as required.
     */
    abstract fun getOptionalConfigTypes(): Array<ConfigType>

    abstract fun createAdapter(context: Context, proxy: String): ConfigAdapter

    abstract fun parseConfig(configType: ConfigType, configJson: JSONObject): Config?

    abstract fun getSdkId(): String

    abstract fun getSdkVersion(): String

    abstract fun createConfig(configType: ConfigType): Config

    /**
     * Throws IllegalArgumentException for a name it doesn't know, and fetchConfigs skips that
     * name.
     */
    abstract fun parseConfigType(configTypeString: String): ConfigType

    /**
     * Replaces the configs in memory with those cached for the current app id. A type with no
     * entry, or one that doesn't parse, is left out.
     */
    fun loadConfigs() {
        // The map is cleared first, so with no context or no cache it stays empty and getConfig
        // serves defaults.
        configs.clear()
        val cache = cache() ?: return
        for (type in (getInitConfigTypes() + getFetchConfigTypes()).distinct()) {
            val json = cache.getString(cacheKey(type), null) ?: continue
            val config = try {
                parseConfig(type, JSONObject(json))
            } catch (e: Exception) {
                null
            }
            if (config != null) configs[type] = config
        }
    }

    /**
     * Fetches the fetch types and [required] from the URL the ROOT config names. Each config that
     * comes replaces the one in memory, valid or not; a failed call, an unreadable answer or an
     * invalid config is kept as [lastFetchError].
     */
    suspend fun fetchConfigs(required: Array<ConfigType>) = fetchLock.withLock {
        fetchError = null
        val context = ContextProvider.getContext()
        if (context == null) {
            fetchError = ApiError(ApiError.ErrorType.INTERNAL_ERROR, "No context to fetch configs with")
            return@withLock
        }
        val proxy = (getConfig(ConfigType.ROOT) as? RootConfig)?.url.orEmpty()
        // Fetch types [ROOT, WRAP] and required [WRAP, SIGNALS] ask for ROOT, WRAP and SIGNALS,
        // once each.
        val types = (getFetchConfigTypes() + required).distinct()
        val response = createAdapter(context, proxy).fetch(types, getSdkId(), getSdkVersion())
        if (response.isFailed()) {
            fetchError = response.error()
            return@withLock
        }
        try {
            val answer = JSONObject(response.body())
            for (name in answer.keys()) {
                val type = try {
                    parseConfigType(name)
                } catch (e: IllegalArgumentException) {
                    continue
                }
                // A value that is not an object throws and ends the loop at the catch; configs
                // read before it stay replaced.
                val config = parseConfig(type, answer.getJSONObject(name))
                if (config != null) configs[type] = config
                // When several configs are invalid, the error names the last one read, e.g.
                // "Invalid WRAP config".
                if (config == null || !config.isValid()) {
                    fetchError = ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Invalid $name config")
                }
            }
        } catch (e: Exception) {
            fetchError = ApiError(ApiError.ErrorType.INVALID_RESPONSE, "Unreadable configs: ${e.message}")
        }
    }

    /**
     * True when every init type and every [required] type, the optional ones aside, has a config
     * that passes its isValid.
     */
    fun hasValidConfigs(required: Array<ConfigType>): Boolean {
        val optional = getOptionalConfigTypes()
        // Reads the map itself, so a type served only by its default counts as invalid. For
        // example, init [ROOT], required [WRAP, SIGNALS] and optional [SIGNALS] checks only ROOT
        // and WRAP.
        return (getInitConfigTypes() + required)
            .filter { it !in optional }
            .all { configs[it]?.isValid() == true }
    }

    /**
     * Writes the configs in memory to the local cache, for the next start to load.
     */
    fun processConfigs() {
        val editor = cache()?.edit() ?: return
        for ((type, config) in configs) {
            // A config whose toJson gives null keeps its previous cache entry.
            config.toJson()?.let { editor.putString(cacheKey(type), it.toString()) }
        }
        editor.apply()
    }

    fun onInitComplete() {
        Logger.iLog(TAG, "Configs ready: " + configs.keys.joinToString { it.typeName() })
    }

    /**
     * Waits until a fetch under way has ended.
     */
    suspend fun awaitConfigs() {
        // Taking and releasing the lock returns once a running fetch ends, or at once when none is
        // running.
        fetchLock.withLock { }
    }

    /**
     * The failure of the last fetch, or null when it brought valid configs.
     */
    fun lastFetchError(): ApiError? = fetchError

    fun getConfig(type: ConfigType): Config = configs[type] ?: createConfig(type)

    private fun cache() = ContextProvider.getContext()?.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)

    /**
     * App id "app1" and type WRAP give the key "app1:WRAP".
     */
    private fun cacheKey(type: ConfigType) = AppConfig.getInstance().appId() + ":" + type.typeName()

    private companion object {
        const val TAG = "[Bellalin]"
        const val CACHE_NAME = "bellalin-configs"
    }
}
