/*
 * Collects the IAB entries a consent platform stored in the app's default preferences, as one JSON
 * object.
 */
package ai.bellalin.core

import android.content.Context

import org.json.JSONObject

/**
 * Reads the consent strings a consent platform leaves in the app's default SharedPreferences.
 */
class ConsentStore private constructor() {

    /**
     * Every entry whose key starts with "IAB" (IABTCF_*, IABGPP_*, IABUSPrivacy_String), as one JSON
     * object; null when there is none or the SDK has no context yet.
     */
    fun consentData(): JSONObject? {
        // Null before initialisation has stored a context.
        val context = ContextProvider.getContext() ?: return null
        // The default SharedPreferences file is "<package>_preferences".
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val consent = JSONObject()
        // Reads every stored entry; values keep their stored type, so a number stays a number in
        // the JSON.
        for ((key, value) in preferences.all) {
            // The match is case-sensitive, so a key "iab_x" is not taken.
            if (key.startsWith("IAB")) consent.put(key, value)
        }
        // An empty object becomes null, so callers only need to test for null.
        return if (consent.length() == 0) null else consent
    }

    companion object {
        private val instance = ConsentStore()

        @JvmStatic
        fun getInstance(): ConsentStore = instance
    }
}
