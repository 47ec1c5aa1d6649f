/*
 * Keeps the app id for the whole process in one shared instance that processInit sets.
 */
package ai.bellalin.core

/**
 * The app's settings as given at initialisation.
 */
class AppConfig private constructor() {
    /**
     * Volatile because it is written during initialisation and read from fetch threads, for
     * example to build cache keys.
     */
    @Volatile
    private var appId: String? = null

    /**
     * The app id given to BellalinWrap.initialize; null before that.
     */
    fun appId(): String? = appId

    internal fun setAppId(appId: String?) {
        this.appId = appId
    }

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
