/*
 * Wrap configuration: a bid endpoint with a timeout (GetBid) and a list of ad units, each with a
 * refresh interval. isValid accepts the whole config only if the base check passes, getBid is
 * present and valid, and every ad unit is valid. The two per-unit lookups search adUnits by id and
 * fall back to refresh being on at 30000 when the id is null, the list is null, or no unit
 * matches. The companion's serializer registers a list adapter so that the JSON adUnits array is
 * parsed into AdUnit objects.
 */
package ai.bellalin.common.core.configs

import ai.bellalin.common.configs.Config
import ai.bellalin.common.utils.json.KeepFieldsAndConstructors
import ai.bellalin.core.ConfigType
import ai.bellalin.core.InstanceFactory
import ai.bellalin.core.JsonFieldKey
import ai.bellalin.core.JsonMapper
import ai.bellalin.core.ListTypeAdapter

import org.json.JSONObject

@KeepFieldsAndConstructors
internal class WrapConfig : Config(ConfigType.WRAP) {
    var adUnits: List<AdUnit>? = null
    var getBid: GetBid? = GetBid()

    @KeepFieldsAndConstructors
    internal class GetBid {
        var url: String? = "https://bid.adsdk.example/bid"
        var timeout: Int? = 15000

        // A timeout of 0 is accepted, but a null or empty url is not.
        fun isValid(): Boolean {
            val url = this@GetBid.url
            val timeout = this@GetBid.timeout
            return (!url.isNullOrEmpty()
                    && timeout != null
                    && timeout >= 0)
        }
    }

    @KeepFieldsAndConstructors
    internal class AdUnit {
        var adUnitId: String? = null
        var refresh: Int? = 30_000

        fun isValid(): Boolean {
            // The local copy lets the null check smart-cast, so refresh can be compared with 0.
            val refresh = refresh
            return (adUnitId != null
                    && refresh != null
                    && refresh >= 0)
        }
    }

    override fun isValid(): Boolean {
        if (!super.isValid()) return false
        val getBid = this@WrapConfig.getBid
        val adUnits = this@WrapConfig.adUnits
        // A null adUnits list fails the check, but an empty list passes because the loop has
        // nothing to reject.
        if (getBid == null || !getBid.isValid() || adUnits == null) return false
        for (adUnit in adUnits) {
            if (!adUnit.isValid()) {
                return false
            }
        }
        return true
    }

    override val type: String
        get() = ConfigType.WRAP.typeName()

    public override fun toJson(): JSONObject? {
        return serializer.toJson(this)
    }

    /**
     * Returns false only for a matching unit whose refresh is 0; a refresh of 30000 gives true.
     * With duplicate ids, the first match decides.
     */
    fun isRefreshEnabled(adUnitId: String?): Boolean {
        if (adUnitId != null) adUnits?.let {
            for (adUnit in it) {
                if (adUnit.adUnitId.equals(adUnitId)) {
                    return (adUnit.refresh!! > 0)
                }
            }
        }
        return true
    }

    /**
     * The 30000 fallback is the same value as AdUnit's default refresh, so an unknown id and an
     * unconfigured unit behave alike.
     */
    fun getRefreshInterval(adUnitId: String?): Int {
        if (adUnitId != null) adUnits?.let {
            for (adUnit in it) {
                if (adUnit.adUnitId.equals(adUnitId)) {
                    return adUnit.refresh!!
                }
            }
        }
        return 30_000
    }

    public companion object {
        var disableRefresh: Boolean = false
        /**
         * Each access builds a new mapper. The mapper registers the adUnits field of WrapConfig
         * with a ListTypeAdapter, which fills an AdUnitListFactory list with AdUnit elements.
         */
        val serializer: JsonMapper<WrapConfig>
            get() {
                return JsonMapper<WrapConfig>()
                    .registerAdapter(
                        JsonFieldKey("adUnits", WrapConfig::class.java),
                        ListTypeAdapter(AdUnitListFactory(), AdUnit::class.java)
                    )
            }
    }

    // Creates the list that the parsed ad units are put into.
    public class AdUnitListFactory : InstanceFactory<MutableList<AdUnit>?> {
        override fun createList(): MutableList<AdUnit>? {
            return ArrayList()
        }
    }
}
