package ai.bellalin.core

import android.content.Context

/**
 * Fetches configs from a config server for a [ConfigManager]. [context] is the app's context and
 * [proxy] the config URL that the ROOT config names.
 */
internal abstract class ConfigAdapter(protected val context: Context, protected val proxy: String) {

    /**
     * Asks for [types]; a successful answer's body maps each type name to that config's JSON.
     */
    abstract fun fetch(types: List<ConfigType>, sdkId: String, sdkVersion: String): HttpResponse
}
