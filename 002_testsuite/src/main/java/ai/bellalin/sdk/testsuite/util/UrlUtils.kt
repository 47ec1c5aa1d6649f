package ai.bellalin.sdk.testsuite.util

import ai.bellalin.core.KeyValueStore
import ai.bellalin.core.ContextProvider

object UrlUtils {
    const val KEY_DEVICE_ID = "x-device-id"
    const val KEY_TESTSUITE_REQ = "x-testsuite-req"
    const val KEY_APP_ID = "app-id"


    private const val BASE_URL = "https://ts.adhost.example"
    private const val API_TEST_SUITE = "/test-suite"
    private var keyValueStore: KeyValueStore? = null

    private fun getTestEnvironment(): String? {
        // The store opens only once it is available. If getContext() gives null, it stays null and is
        // retried on the next call.
        if (keyValueStore == null) {
            ContextProvider.getContext()?.let { context ->
                keyValueStore = KeyValueStore.open(context, "bellalin-demo-app-details")
            }
        }
        val environment: Any? = keyValueStore?.get("demo_env","")

        if (environment is String && environment.isNotEmpty())
            return BASE_URL.replace(".adhost", ".$environment.adhost")
        else
            return null
    }

    fun getTestSuiteAPIURL(): String = (getTestEnvironment() ?: BASE_URL) + API_TEST_SUITE


}
