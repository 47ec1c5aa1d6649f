package ai.bellalin.core

import android.content.Context
import android.content.SharedPreferences

/**
 * A key-value store over one SharedPreferences file of the app.
 */
class a0 private constructor(private val preferences: SharedPreferences) {

    /**
     * The value stored under [key], whatever its type, or [default] when there is none.
     */
    fun a(key: String, default: Any?): Any? = preferences.all[key] ?: default

    companion object b {
        /**
         * Opens the store kept in the private SharedPreferences file [name] of [context].
         */
        fun b(context: Context, name: String): a0 {
            return a0(context.getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }
}
