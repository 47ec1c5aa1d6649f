/*
 * Opens a screen from a JSON payload and marks SDK requests as test suite requests while that
 * screen lives. launch turns the JSON into a string extra. onCreate parses it back, using an empty
 * object when the extra is missing, and calls finish when the object has no keys. It then sets the
 * layout, adds the flag to the SDK's extras and asks the view model to fetch data. onDestroy
 * removes the flag again.
 */
package ai.bellalin.sdk.testsuite

import ai.bellalin.common.utils.Logger
import ai.bellalin.sdk.BellalinSdk
import ai.bellalin.sdk.testsuite.util.UrlUtils
import ai.bellalin.sdk.testsuite.viewmodel.SdkTestSuiteViewModel
import ai.bellalin.sdk.testsuite.viewmodel.TestSuiteViewModelFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject

/**
 * This class encapsulates functionality of test suite and provides
 * single point of entry using [launch] function.
 * Marks SDK requests as test suite requests while it is alive.
 */
class SdkTestSuiteActivity : AppCompatActivity() {

    private lateinit var sdkData: JSONObject

    /**
     * Built through the factory on first access, which happens in onCreate after the flag is set.
     */
    private val sdkTestSuiteViewModel: SdkTestSuiteViewModel by lazy {
        ViewModelProvider(this, TestSuiteViewModelFactory()).get(SdkTestSuiteViewModel::class.java)
    }

    companion object {
        val TAG: String = SdkTestSuiteActivity::class.java.simpleName

        const val KEY_DATA = "data"

        fun launch(context: Context?, data: JSONObject) {
            val intent = Intent(context, SdkTestSuiteActivity::class.java)
            intent.putExtra(KEY_DATA, data.toString())
            // NEW_TASK lets a non-activity context start this activity, and the screen stays out
            // of recents.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            context?.startActivity(intent)
        }
    }

    /**
     * Removes only the test suite key, then writes the extras back so other keys are kept.
     */
    private fun deleteTestSuiteRequests() {
        val extras = BellalinSdk.getExtras()
        if (extras != null && extras.has(UrlUtils.KEY_TESTSUITE_REQ))
            extras.remove(UrlUtils.KEY_TESTSUITE_REQ)
        BellalinSdk.setExtras(extras)
    }

    private fun setTestSuiteRequests() {
        // Starts from an empty object when the SDK has no extras yet.
        val extras = BellalinSdk.getExtras() ?: JSONObject()
        extras.put(UrlUtils.KEY_TESTSUITE_REQ, true)
        BellalinSdk.setExtras(extras)
    }

    private fun validateData() {
        Logger.iLog(TAG, "[validateData] sdkData length : ${sdkData.length()}")
        if (sdkData.length() == 0) finish()
    }

    private fun getData() {
        sdkData =
            if (intent != null && intent.hasExtra(KEY_DATA)) JSONObject(intent.getStringExtra(KEY_DATA)
                .toString()) else JSONObject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getData()
        validateData()
        setContentView(R.layout.activity_sdk_test_suite)
        setTestSuiteRequests()
        sdkTestSuiteViewModel.fetchTestSuiteData()
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteTestSuiteRequests()
    }
}
