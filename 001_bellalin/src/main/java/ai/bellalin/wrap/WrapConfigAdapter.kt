/*
 * Sends the config request: a JSON body naming the SDK id, the SDK version and the requested
 * config type names. It uses the config user agent and, when set, the app id as headers.
 */
package ai.bellalin.wrap

import ai.bellalin.core.AppConfig
import ai.bellalin.core.ConfigAdapter
import ai.bellalin.core.ConfigType
import ai.bellalin.core.HttpCall
import ai.bellalin.core.HttpRequest
import ai.bellalin.core.HttpResponse
import ai.bellalin.sdk.BuildConfig

import android.content.Context

import org.json.JSONArray
import org.json.JSONObject

/**
 * Posts the config request to [proxy], or to BuildConfig.WRAP_CONFIG_END_POINT when that is
 * blank, with the app id in the "app-id" header and the SDK's user agent.
 */
internal class WrapConfigAdapter(context: Context, proxy: String) : ConfigAdapter(context, proxy) {

    override fun fetch(types: List<ConfigType>, sdkId: String, sdkVersion: String): HttpResponse {
        val body = JSONObject()
            .put("sdkId", sdkId)
            .put("sdkVersion", sdkVersion)
            .put("types", JSONArray(types.map { it.typeName() }))
        val headers = mutableMapOf("User-Agent" to ConfigInitializer.getUserAgent())
        AppConfig.getInstance().appId()?.let { headers["app-id"] = it }
        // ifBlank also catches whitespace, so a proxy of "" or " " sends the request to the
        // built-in endpoint.
        val url = proxy.ifBlank { BuildConfig.WRAP_CONFIG_END_POINT }
        return HttpCall(HttpRequest(HttpRequest.Method.a, url, headers, body = body.toString())).execute()
    }
}
