/*
 * Collects four user signals (PPID, GPID, consent and extras) from SDK singletons and stores each
 * as a title, value and status record. fetchData overwrites the four record fields. Until it runs,
 * all four hold the same defaultData instance. Extras and consent are shown as a list of their
 * keys, while PPID and GPID show the raw value.
 */
package ai.bellalin.sdk.testsuite.data

import ai.bellalin.core.ConsentStore
import ai.bellalin.core.DeviceInfo
import ai.bellalin.core.SdkState
import ai.bellalin.sdk.BellalinSdk
import ai.bellalin.sdk.testsuite.util.UrlUtils
import org.json.JSONObject

class UserData {

    data class Data(var title: String, var value: String, var status: String)

    /**
     * Set as a side effect of getEXTRASData and getConsentUserSignals. These fields keep the last
     * fetched objects.
     */
    var extras: JSONObject? = null
    var regsObj: JSONObject? = null

    /**
     * The four record fields start as this single mutable instance, so a change made through one
     * of them before fetchData shows up in all four.
     */
    var defaultData = Data(
            VALUE_USERDATA,
            VALUE_NONE,
            VALUE_NOT_FOUND
    )

    var ppidData: Data = defaultData
    var consentData: Data = defaultData
    var gpidData: Data = defaultData
    var extrasData: Data = defaultData


    fun fetchData() {

        ppidData = getPPIDData()
        gpidData = getGPIDData()
        consentData = getConsentUserSignals()
        extrasData = getEXTRASData()
    }

    private fun getEXTRASData(): Data {
        extras = BellalinSdk.getExtras()
        // Removes the test-suite request key so it is not listed. The removal acts on the object
        // returned by getExtras.
        if (extras?.has(UrlUtils.KEY_TESTSUITE_REQ) == true)
            extras?.remove(UrlUtils.KEY_TESTSUITE_REQ)
        val list = mutableListOf<String>()
        extras?.keys()?.forEach {
            list.add(it)
        }
        // Keys a and b give "+ a:{...}\n+ b:{...}". With no keys the result is still "+ :{...}",
        // which is why the value is replaced below.
        var value = list.joinToString(
                prefix = "+ ",
                separator = ":{...}\n+ ",
                postfix = ":{...}"
        )

        if (extras == null || extras?.length() == 0)
            value = defaultData.value

        var status = defaultData.status
        // The status becomes Found only when the object exists and has at least one key.
        if (extras != null && extras?.length() != 0)
            status = VALUE_FOUND
        return Data(
                OTHER_EXTRAS,
                value,
                status
        )
    }

    private fun getConsentUserSignals(): Data {
        regsObj = ConsentStore.getInstance().consentData()
        val list = mutableListOf<String>()
        regsObj?.keys()?.forEach {
            list.add(it)
        }
        var value = list.joinToString(
                prefix = "+ ",
                separator = ":{...}\n+ ",
                postfix = ":{...}"
        )

        if (regsObj == null || regsObj?.length() == 0)
            value = defaultData.value

        var status = defaultData.status
        if (regsObj != null && regsObj?.length() != 0)
            status = VALUE_FOUND
        return Data(
                CONSENT,
                value,
                status
        )
    }

    private fun getGPIDData(): Data {
        var status = defaultData.status
        var deviceInfo: DeviceInfo? = SdkState.getInstance().deviceInfo()
        // A null DeviceInfo or a null device id both lead to None and Not Found.
        var value: String? = deviceInfo?.deviceId()

        if (value != null)
            status = VALUE_FOUND
        if (value == null)
            value = defaultData.value
        return Data(
                GPID,
                value,
                status
        )
    }

    private fun getPPIDData(): Data {
        var status = defaultData.status
        // A null PPID falls back to None and keeps the status Not Found.
        var value = BellalinSdk.getPPID()

        if (value != null)
            status = VALUE_FOUND
        if (value == null)
            value = defaultData.value
        return Data(
                PPID,
                value,
                status
        )
    }


    companion object {

        const val GPID = "GPID"
        const val PPID = "PPID"
        const val CONSENT = "CONSENT"
        const val OTHER_EXTRAS = "Other Extras"

        /**
         * These strings are the status and value texts used when a signal is found, missing or
         * absent.
         */
        const val VALUE_FOUND = "Found"
        const val VALUE_NOT_FOUND = "Not Found"
        const val VALUE_NONE = "None"
        const val VALUE_USERDATA = "UserData"
    }

}
