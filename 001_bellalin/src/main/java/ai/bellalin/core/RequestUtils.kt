/*
 * Builds the bid request URL from the WRAP config's getBid url. It falls back to
 * BuildConfig.AD_SERVER_URL when there is no WrapConfig, no getBid url or an empty one. The ad's
 * extras are then appended as a URL-encoded query.
 */
package ai.bellalin.core

import ai.bellalin.common.core.configs.WrapConfig
import ai.bellalin.sdk.BuildConfig
import ai.bellalin.wrap.WrapConfigProvider

import java.net.URLEncoder

internal object RequestUtils {

    /**
     * The bid URL: the WRAP config's getBid url (BuildConfig.AD_SERVER_URL when it has none), with
     * the ad's [extras] as query parameters.
     */
    fun getBaseURL(extras: Map<String, String>): String {
        val wrapConfig = WrapConfigProvider.configProvider.getConfig(ConfigType.WRAP) as? WrapConfig
        val url = wrapConfig?.getBid?.url?.takeIf { it.isNotEmpty() } ?: BuildConfig.AD_SERVER_URL
        return withQuery(url, extras)
    }

    /**
     * [url] with [params] appended, URL-encoded; [url] itself when there are none.
     */
    fun withQuery(url: String, params: Map<String, String>): String {
        if (params.isEmpty()) return url
        val query = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        // The separator depends on whether a query already exists: "h/bid" with {"k":"a b"} gives
        // "h/bid?k=a+b", and "h/bid?v=2" gives "h/bid?v=2&k=a+b".
        return url + (if ('?' in url) "&" else "?") + query
    }
}
