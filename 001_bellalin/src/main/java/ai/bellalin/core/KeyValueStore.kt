/*
 * Reads values from one private preferences file of the app, opened by name. get reads the whole
 * map on each call and falls back to the default for a missing key.
 */
package ai.bellalin.core

import android.content.Context
import android.content.SharedPreferences

/**
 * A key-value store over one SharedPreferences file of the app.
 */
class KeyValueStore private constructor(private val preferences: SharedPreferences) {

    /**
     * The value stored under [key], whatever its type, or [default] when there is none.
     */
    fun get(key: String, default: Any?): Any? = preferences.all[key] ?: default

    companion object {
        /**
         * Opens the store kept in the private SharedPreferences file [name] of [context].
         */
        fun open(context: Context, name: String): KeyValueStore {
            // Wraps the file that SharedPreferences gives for name, so the same name always
            // reaches the same file.
            return KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }
}
