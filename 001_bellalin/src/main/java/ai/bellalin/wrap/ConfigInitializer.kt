/*
 * Runs wrap SDK startup as an SdkInitializer. initializeFetch loads the stored configs and fetches
 * new ones. If the configs are valid, it processes them and signals completion; otherwise it
 * returns false with a ConfigFetchFailed status carrying the last fetch error. Because no config
 * types are required, the fetch and validity checks are given an empty array. awaitPrepare waits
 * on WrapConfigProvider's configs.
 */
package ai.bellalin.wrap

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.core.ConfigType
import ai.bellalin.core.SdkDescriptor
import ai.bellalin.core.SdkInitializer

import android.content.Context

internal object ConfigInitializer : SdkInitializer() {

    override fun getRequiredConfigTypes(): Array<ConfigType> {
        return arrayOf()
    }

    override suspend fun initializeAsync(context: Context?): Pair<Boolean, BellalinAdRequestStatus?> {
        return runInitialization(context)
    }

    override suspend fun prepareAsync() {}

    override suspend fun initializeFetch(context: Context?): Pair<Boolean, BellalinAdRequestStatus?> {
        val configProvider = WrapConfigProvider
        configProvider.loadConfigs()
        configProvider.fetchConfigs(getRequiredConfigTypes())
        return if (!configProvider.hasValidConfigs(getRequiredConfigTypes())) {
            Pair(false, BellalinAdRequestStatus.ConfigFetchFailed(configProvider.lastFetchError()))
        } else {
            // processConfigs runs before onInitComplete, so completion is signalled only after the
            // valid configs have been handled.
            configProvider.processConfigs()
            configProvider.onInitComplete()
            Pair(true, null)
        }
    }

    override suspend fun awaitPrepare() {
        WrapConfigProvider.awaitConfigs()
    }

    override fun getUserAgent(): String {
        val wrapper: SdkDescriptor = WrapSdk.wrapper
        // The agent string is the wrapper's SDK name and version joined by a hyphen.
        return wrapper.sdkName() + '-' + wrapper.sdkVersion()
    }
}
