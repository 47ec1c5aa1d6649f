/*
 * Keeps one application context for the SDK, set by processInit.
 */
package ai.bellalin.core

import android.content.Context

/**
 * Holds the application context that BellalinWrap.initialize was given, for the parts of the SDK
 * that are not handed one.
 */
object ContextProvider {
    @Volatile
    private var context: Context? = null

    /**
     * Null until an initialisation has accepted a configuration.
     */
    fun getContext(): Context? = context

    internal fun setContext(context: Context) {
        // Storing the application context avoids holding an Activity; the given context is used
        // when it has no application context.
        this.context = context.applicationContext ?: context
    }
}
