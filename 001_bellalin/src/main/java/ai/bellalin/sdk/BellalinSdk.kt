/*
 * Process-wide store of publisher extras and PPID. Its fields are volatile so values set on one
 * thread are seen on others. getExtras returns a copy rebuilt from the JSON text, so callers
 * cannot alter the stored object through it.
 */
package ai.bellalin.sdk

import org.json.JSONObject

/**
 * Publisher data the SDK keeps for the app: extras and the publisher-provided id (PPID).
 */
object BellalinSdk {
    @Volatile
    private var extras: JSONObject? = null

    @Volatile
    private var ppid: String? = null

    /**
     * A copy, so a caller that edits it (the test suite's user data screen drops its own key)
     * leaves the SDK's extras as they were set.
     */
    @JvmStatic
    fun getExtras(): JSONObject? = extras?.let { JSONObject(it.toString()) }

    @JvmStatic
    fun setExtras(extras: JSONObject?) {
        this.extras = extras
    }

    @JvmStatic
    fun getPPID(): String? = ppid

    @JvmStatic
    fun setPPID(ppid: String?) {
        this.ppid = ppid
    }
}
