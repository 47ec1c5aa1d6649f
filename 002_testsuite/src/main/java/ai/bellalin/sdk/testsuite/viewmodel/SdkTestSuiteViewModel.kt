/*
 * Loads the test-suite data for the current app and device, and exposes either that data or an
 * error message as LiveData for a screen to observe. fetchTestSuiteData first checks the app id,
 * the device id and the SDK's last recorded error. If any check fails, it posts an error, logs,
 * and stops without calling the repository. Otherwise the repository's callback posts the result
 * or the failure message. When the view model is cleared, it clears data observers and line item
 * ids on the shared interactor.
 */
package ai.bellalin.sdk.testsuite.viewmodel

import ai.bellalin.common.utils.Logger
import ai.bellalin.core.ApiError
import ai.bellalin.core.AppConfig
import ai.bellalin.core.SdkState
import ai.bellalin.prime.Interactor
import ai.bellalin.prime.InteractorProvider
import ai.bellalin.sdk.testsuite.data.TestSuiteData
import ai.bellalin.sdk.testsuite.repository.TestSuiteRepository
import ai.bellalin.sdk.testsuite.util.APICallback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class SdkTestSuiteViewModel(private val repository: TestSuiteRepository) : ViewModel() {
    /**
     * Mutable holders stay private; observers get read-only LiveData views through the getters
     * below.
     */
    private val _testSuiteLiveData = MutableLiveData<TestSuiteData>()
    private val _errorLiveData = MutableLiveData<String>()

    val testSuiteLiveData: LiveData<TestSuiteData> get() {
        return _testSuiteLiveData
    }

    val errorLiveData: LiveData<String> get() {
        return _errorLiveData
    }

    /**
     * Fetch and update the test suite data
     */
    fun fetchTestSuiteData() {
        // Work runs in viewModelScope, so it is cancelled when the view model is cleared; every
        // update uses postValue, which is allowed from any thread, including the repository
        // callback.
        viewModelScope.launch {
            val appId = AppConfig.getInstance().appId()
            val deviceId = SdkState.getInstance().deviceInfo()?.deviceId()
            // appId is tested first, so when both ids are null the message names appId; the empty
            // else branch cannot be reached under this outer check.
            if (appId == null || deviceId == null) {
                val error = when {
                    appId == null -> "AppId is null."
                    deviceId == null -> "DeviceId is null."
                    else -> ""
                }
                _errorLiveData.postValue(error)
                Logger.log(1, "[Bellalin]", "Failed to launch the TestSuite. $error")
                return@launch
            }
            // Any error the SDK already recorded blocks the fetch, even if both ids are present.
            val lastError = SdkState.getInstance().lastError()
            if (lastError != null) {
                // An exact match on this message replaces it with a manifest hint; any other error
                // message is shown as is.
                if (lastError.message == "AD_ID permission explicitly removed.") {
                    _errorLiveData.postValue("Please add the following line in your AndroidManifest.xml file: \n<uses-permission android:name=\"com.google.android.gms.permission.AD_ID\" />")
                } else {
                    _errorLiveData.postValue(lastError.message)
                }
                Logger.log(1, "[Bellalin]", "Failed to launch the TestSuite.")
                return@launch
            }

            repository.fetchTestSuiteData(appId, deviceId, object : APICallback<TestSuiteData?>{
                override fun onSuccess(data: TestSuiteData?) {
                    // Success clears an earlier error by posting null before publishing the data,
                    // and the posted data may itself be null.
                    _errorLiveData.postValue(null)
                    _testSuiteLiveData.postValue(data)
                }

                override fun onFailure(error: ApiError?) {
                    _errorLiveData.postValue(error?.message)
                    Logger.log(1, "[Bellalin]", "Failed to launch the TestSuite.")
                }

            })
        }
    }

    /**
     * Read from InteractorProvider on every access rather than stored, so it can be null.
     */
    val interactor: Interactor? get() {
        return InteractorProvider.getInteractor()
    }

    /**
     * Each cleanup call is skipped when no interactor is available.
     */
    override fun onCleared() {
        super.onCleared()
        interactor?.clearDataObservers()
        interactor?.clearLineItemIds()
    }

    companion object {
        const val TAG = "TestSuite"
    }
}
