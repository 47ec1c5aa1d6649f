/*
 * Contract for loading test suite data for an app and device, with the result or an error
 * delivered through a callback.
 */
package ai.bellalin.sdk.testsuite.repository

import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.util.APICallback

interface TestSuiteRepository {
    suspend fun fetchTestSuiteData(appId: String, deviceId: String, apiCallback: APICallback<TestSuiteData?>)
}
